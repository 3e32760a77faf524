/*
 * Formats numbers and number strings for display: masking all but the last four characters,
 * producing two-decimal strings and producing truncated integers.
 */
package com.zalvonor.common.util;

import com.zalvonor.baselibrary.util.ValidateUtil;

import java.text.DecimalFormat;

/**
 * 数字工具类
 */
public class NumberUtil {

    public static String strShow4x(String no) {
        if (ValidateUtil.validateEmpty(no)) {
            return "";
        }
        if (no.length() > 4) {
            // "12345678" becomes "xxxx5678"; strings of four or fewer characters are returned
            // unmasked.
            return "xxxx" + no.substring(no.length() - 4, no.length());
        }
        return no;
    }

    public static String doubleTwoDecimalFormat(Double digit) {
        if (digit == null || digit == 0) {
            return "0.00";
        }
        // "#0.00" keeps at least one integer digit, so 0.5 gives "0.50". Null and zero
        // short-circuit to "0.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(digit);
    }

    public static String doubleToIntStr(Double digit) {
        if (digit == null || digit == 0) {
            return "0";
        }
        // intValue truncates toward zero: 2.9 gives "2", and -2.9 gives "-2".
        return digit.intValue() + "";
    }

    /**
     * 格式化数字字符串型并保留两位小数
     *
     * @param s
     * @return String
     */
    public static String strNumberFormat_2(String s) {
        String temp = "0.00";
        if (ValidateUtil.validateNumber(s)) {
            temp = decimalFormat_2(Double.valueOf(s));
        }
        return temp;
    }

    /**
     * 保留两位小数
     *
     * @param d
     * @return String
     */
    public static String decimalFormat_2(double d) {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", d);
    }
}
