/*
 * Compares a minute-precision date-time string with the current time.
 */
package com.zalvonor.management.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 管理端日期工具：沿用 common.util.DateUtil 的方法，另加与当前时间的比较
 */
public class DateUtil extends com.zalvonor.common.util.DateUtil {

    /**
     * 时间与当前时间比较（精确到分钟）
     *
     * @param dateTime yyyy-MM-dd HH:mm（后面的秒被忽略）
     * @return 0-相等，1-dateTime在当前时间之前，-1-dateTime在当前时间之后；解析失败时为0
     */
    public static int compareDateTime(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = format.parse(dateTime);
            // The current time is formatted and parsed again to drop its seconds, so a dateTime in
            // the current minute gives 0 even when 40 seconds have passed in that minute.
            Date now = format.parse(format.format(new Date()));
            if (date.getTime() < now.getTime()) {
                return 1;
            } else if (date.getTime() > now.getTime()) {
                return -1;
            }
        } catch (Exception e) {
            // A null or unparsable dateTime ends up here and returns 0, the same value as equal.
            e.printStackTrace();
        }
        return 0;
    }
}
