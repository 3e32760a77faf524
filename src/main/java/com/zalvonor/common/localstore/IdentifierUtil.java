/*
 * Builds a text ID from the current time, formatted to hundredths of a second, with a random
 * fraction from Math.random appended.
 */
package com.zalvonor.common.localstore;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IdentifierUtil {

    private IdentifierUtil() {

    }

    public static String createID() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS");
        Date date = new Date();
        String uniqueId;

        uniqueId = formatter.format(date) + Math.random() % 100;

        return uniqueId;
    }
}
