/*
 * Formats numbers and numeric strings for display, and masks a string to its last four characters.
 * The formatting methods that take a Double treat null and zero alike and return a fixed zero
 * result. The methods differ in rounding and locale: the DecimalFormat and String.format calls
 * follow the device's default locale, while twoDecimalPlaces pins Locale.US so its output can be
 * parsed back.
 */
package com.zalvonor.management.utils;

import com.zalvonor.baselibrary.util.ValidateUtil;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字工具类
 */
public class NumberUtil {

    /**
     * 将字符串转换4位再前显示xxxx
     *
     * @param str
     * @return
     */
    public static String strShow4x(String str) {
        if (ValidateUtil.validateEmpty(str)) {
            return "";
        }

        // Any string longer than four characters gets the same fixed "xxxx" prefix whatever its
        // length, so "123456789" becomes "xxxx6789". Strings of four characters or fewer are
        // returned unmasked.
        if (str.length() > 4) {
            return "xxxx" + str.substring(str.length() - 4, str.length());
        } else {
            return str;
        }
    }

    /**
     * 保留两位小数点
     *
     * @param dou
     * @return
     */
    public static String doubleTwoDecimalFormat(Double dou) {
        if (!(dou == null || dou == 0)) {
            DecimalFormat df = new DecimalFormat("#0.00");
            return df.format(dou);
        }
        return "0.00";
    }

    /**
     * 没有小数点
     *
     * @param dou
     * @return
     */
    public static String doubleToIntStr(Double dou) {
        if (!(dou == null || dou == 0)) {
            // intValue truncates toward zero, so 2.9 gives "2" and -2.9 gives "-2".
            return dou.intValue() + "";
        }
        return "0";
    }

    /**
     * 字符串转换 保留2位小数
     */
    public static String strNumberFormat_2(String str) {
        if (ValidateUtil.validateNumber(str)) {
            return decimalFormat_2(Double.valueOf(str));
        } else {
            return "0.00";
        }
    }

    /**
     * 数字转化 保留2位小数
     */
    public static String decimalFormat_2(double dou) {
        // For example, 1.5 gives "1.50".
        return String.format("%.2f", dou);
    }


    /**
     * 保留两位小数点
     *
     * @param dou
     * @return
     */
    public static float twoDecimalPlaces(Double dou) {
        if (!(dou == null || dou == 0)) {
            // The US symbols keep the decimal separator a '.', which Float.parseFloat needs; for
            // example, 3.14159 becomes "3.14" and then 3.14f.
            DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            return Float.parseFloat(df.format(dou));
        }
        return 0.00f;
    }

}
