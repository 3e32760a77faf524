/*
 * Wraps a string in single quotes after turning each quote inside it into a space, e.g. it's
 * becomes 'it s'.
 */
package com.zalvonor.utils;

public class StringParameterUtil {


    private StringParameterUtil() {
    }

    public static String packString(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("'");
        sb.append(str.replaceAll("'", " "));
        sb.append("'");
        return sb.toString();
    }


}
