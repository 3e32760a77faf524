/*
 * Returns one eagerly created PrintUtil from getInstance and formats the current time through a
 * single shared SimpleDateFormat.
 */
package com.zalvonor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintUtil {
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    private static PrintUtil mPrintUtil = new PrintUtil();
    /**
     * HH is a 24-hour field, so afternoon hours print as 13 to 23.
     */
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final int reCount = 3;

    public static PrintUtil getInstance(){
        return mPrintUtil;
    }

    public static String dateFormatStr(){
        return sdf.format(new Date());
    }




}
