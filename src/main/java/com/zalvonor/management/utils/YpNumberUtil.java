/*
 * Static helpers for random numbers, decimal and abbreviated amount formatting, card-number
 * grouping and masking, MD5 hex digests, and BigDecimal-backed arithmetic on doubles. add, sub,
 * mul, divide and div each turn their operands into strings with Double.toString, build
 * BigDecimals from them and return the result as a double string. calculateMoney picks one of
 * these by operator character. Several formatting helpers use "#0.00"-style patterns and turn
 * non-positive amounts into "0.00". The only value kept between calls is the constant division
 * scale.
 */
package com.zalvonor.management.utils;

import com.zalvonor.baselibrary.util.ValidateUtil;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Random;

public class YpNumberUtil {

    // 除法精度
    private static final int DEF_DIV_SCALE = 10;

    /**
     * Returns a value in [0, less); Random.nextInt throws IllegalArgumentException when less is
     * zero or negative.
     */
    public static int genPositiveRandomLess(int less) {
        Random rand = new Random();
        return rand.nextInt(less);
    }

    public static int genRandomBetween(int start, int end) {
        // Both ends are included: with start 1 and end 6, Math.random()*6 + 1 lies in [1, 7) and
        // the int cast yields 1 through 6.
        return (int) (Math.random() * (end - start + 1) + start);
    }

    /**
     * Joins size independent draws, so start 0, end 9 and size 4 give a four-digit string that may
     * begin with 0; a size of zero or less gives "".
     */
    public static String genRandomBetween(int start, int end, int size) {
        String result = "";
        for (int i = 0; i < size; i++) {
            result += genRandomBetween(start, end);
        }
        return result;
    }

    public static double genPositiveRandom() {
        return Math.random();
    }

    /**
     * @param num 小数位数，小于等于0时保留两位小数
     * @param param 要格式化的数字
     */
    public static String decimalFormat(int num, double param) {
        String pattern = "";
        // num 3 builds "##0.000"; DecimalFormat rounds with its default HALF_EVEN mode and uses
        // the default locale's symbols.
        if (num <= 0) {
            pattern = "##0.00";
        } else {
            pattern = "##0.";
            for (int i = 0; i < num; i++) {
                pattern += "0";
            }
        }
        DecimalFormat df = new DecimalFormat(pattern); // 控制打印出来的格式
        return df.format(param);

    }

    /**
     * 脱敏处理（默认）
     */
    public static String getFormatCardCode(String data) {
        // Email addresses and strings of 4 or fewer, or 20 or more, characters come back without
        // grouping.
        if (ValidateUtil.validateEmail(data) || data.length() >= 20 || data.length() <= 4) {
            return data;
        }
        // The leading chunk takes 4 - length/4 characters and the rest is split into
        // space-separated groups of four: 16 characters give start 0 and "1234 5678 9012 3456",
        // while 10 characters give start 2 and "12 3456 7890".
        int start = 4 - data.length() / 4;
        String result = data.substring(0, start);
        int length = start + 4;
        for (int i = 1; start < data.length(); i++) {
            if (length <= data.length()) {
                result += (result.isEmpty() ? "" : " ") + data.substring(start, length);
            } else {
                // The last group is shorter when the remaining characters don't fill four.
                result += (result.isEmpty() ? "" : " ") + data.substring(start, data.length());
            }
            start += 4;
            length = start + 4;
        }
        return result;
    }

    /**
     * 以"K" "M" "B"  形式展示大额金额
     */
    public static String formatAbbreviation(long param) {
        String format = "";
        // The character count picks the unit, and a minus sign counts as one character here.
        int len = ("" + param).length();
        if (len < 4) {
            format = "" + param;
        } else if (len < 7) {
            // Example: 1234 has four characters and goes to formartLong(1000, 1234, "K"), which
            // gives "1.2K".
            format = formartLong(1000, param, "K");
        } else if (len < 10) {
            format = formartLong(1000 * 1000, param, "M");
        } else {
            format = formartLong(1000 * 1000 * 1000, param, "B");
        }
        return format;
    }

    public static String formatAbbreviation(Double param) {
        // The fractional part is dropped before abbreviating.
        Long d = param.longValue();
        return formatAbbreviation(d.longValue());
    }

    private static String formartLong(long format, long num, String end) {
        if (format <= 0) {
            return "0";
        }

        double quotient = (double) num / format;
        long q = (long) quotient;

        String result = "";

        // A decimal digit is shown only when the remainder is at least a tenth of the unit, and
        // that digit is cut, not rounded. 1234 leaves remainder 234, 2340 ≥ 1000, and "1.234" cut
        // after one decimal gives "1.2K". 1999 gives "1.9K". 1050 leaves 50, 500 < 1000, so the
        // result is "1K".
        if ((num % format) * 10 >= format) {
            String strQuotient = String.valueOf(quotient);
            int lastIndex = strQuotient.lastIndexOf('.');
            result = strQuotient.substring(0, lastIndex + 2) + end;
        } else {
            result = q + end;
        }

        return result;
    }

    public static String decimalFormat_2(double param) {
        // Zero and negative values both yield "0.00"; positive ones are rounded by String.format
        // in the default locale.
        if (param > 0) {
            return String.format("%.2f", param);
        } else {
            return "0.00".intern();
        }
    }

    /**
     * 两数运算
     *
     * @throws Exception
     */
    public static String calculateMoney(double num1, double num2, char oper) throws Exception {
        String finalNumber = "";
        try {
            // Division uses the 10-place scale with HALF_UP rounding. An unknown operator throws,
            // and any exception, including ArithmeticException from dividing by zero, is printed
            // and rethrown to the caller.
            switch (oper) {
                case '+':
                    finalNumber = YpNumberUtil.add(num1, num2);
                    break;
                case '-':
                    finalNumber = YpNumberUtil.sub(num1, num2);
                    break;
                case '*':
                    finalNumber = YpNumberUtil.mul(num1, num2);
                    break;
                case '/':
                    finalNumber = YpNumberUtil.div(num1, num2, DEF_DIV_SCALE);
                    break;
                default:
                    throw new Exception("计算错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return finalNumber;
    }

    public static String integerFormat(double param) {
        String str = decimalFormat_2(param);
        // Cuts at the decimal separator after two-place rounding, so 12.345 gives "12" but 12.999
        // rounds to "13.00" and gives "13"; non-positive input gives "0".
        int length = str.lastIndexOf('.');
        if (length > 0) {
            str = str.substring(0, length);
        }
        return str;
    }

    public static String mertFeeRateFormat(String param) {

        if (param == null || "".equals(param)) {
            return "0";
        }

        // The parse only checks the format. A failure is printed and the input is still returned,
        // so every non-empty value comes back as passed.
        try {
            // 仅校验数字格式，原值返回
            if (param.indexOf(".") == -1) {// 整数
                Integer.parseInt(param);
            } else {// 非整数
                Double.parseDouble(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    public static String sub(double param1, double param2) {
        // Going through Double.toString makes 0.1 the exact decimal 0.1 rather than its binary
        // expansion, so add(0.1, 0.2) returns "0.3" instead of 0.30000000000000004.
        BigDecimal data1 = new BigDecimal(Double.toString(param1));
        BigDecimal data2 = new BigDecimal(Double.toString(param2));
        return String.valueOf(data1.subtract(data2).doubleValue());
    }

    public static String mul(double param1, double param2) {
        BigDecimal data1 = new BigDecimal(Double.toString(param1));
        BigDecimal data2 = new BigDecimal(Double.toString(param2));
        return String.valueOf(data1.multiply(data2).doubleValue());
    }

    public static String add(double param1, double param2) {
        BigDecimal data1 = new BigDecimal(Double.toString(param1));
        BigDecimal data2 = new BigDecimal(Double.toString(param2));
        return String.valueOf(data1.add(data2).doubleValue());
    }

    public static String divide(double param1, double param2) {
        BigDecimal data1 = new BigDecimal(Double.toString(param1));
        BigDecimal data2 = new BigDecimal(Double.toString(param2));
        // This divide overload takes a rounding mode, not a scale: 4 is the HALF_UP constant and
        // the quotient keeps the dividend's scale. So divide(10, 3) has dividend "10.0" with scale
        // 1 and returns "3.3".
        return String.valueOf(
                data1.divide(data2, 4).doubleValue());
    }

    public static String div(double v1, double v2, int scale) {
        int val_scale = scale;
        // A negative scale falls back to the 10-place default, and the quotient is rounded HALF_UP
        // at that scale before it becomes a double.
        if (scale < 0) {
            val_scale = DEF_DIV_SCALE;
        }
        BigDecimal data1 = new BigDecimal(Double.toString(v1));
        BigDecimal data2 = new BigDecimal(Double.toString(v2));
        return String.valueOf(
                data1.divide(data2, val_scale, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 拼接IpayMoney
     */
    public static String formatIpay88PayAmount(double param) {
        // Adds thousands grouping, so 1234567.891 becomes "1,234,567.89".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return decimalFormat.format(param);
    }

    public static String getNumber(String str) {
        // Keeps only ASCII digits, so "a1-2.3" becomes "123".
        return str.replaceAll("[^0-9]", "");
    }


    public static String MD5(String param, int len) {
        String result = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The input bytes use the platform default charset.
            md.update(param.getBytes());

            byte[] b = md.digest();
            int i;
            StringBuffer buffer = new StringBuffer("");
            // Each digest byte becomes two lowercase hex characters, which gives 32 characters for
            // the 16-byte digest. Negative bytes are shifted into 0 to 255, and values below 16
            // get a leading 0.
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(i));
            }
            result = buffer.toString();
            // A len of 16 keeps the middle 16 characters (indices 8 to 23); any other len returns
            // all 32.
            if (len == 16) {
                result = result.substring(8, 24);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String strShow4x(String str) {
        if (ValidateUtil.validateEmpty(str)) {
            return "";
        } else {
            if (str.length() > 4) {
                // The prefix is always the fixed "xxxx" followed by the last four characters, so
                // "123456789" becomes "xxxx6789".
                return "xxxx" + str.substring(str.length() - 4, str.length());
            } else {
                return str;
            }
        }
    }

    public static String numFormat_2(String str) {
        String s = "0.00";
        try {
            // Numeric strings are formatted to two decimals and anything else is returned as
            // given. An exception before the assignment leaves "0.00".
            if (ValidateUtil.validateNumber(str)) {
                Double param = Double.valueOf(str);
                String pattern = "#0.00";
                DecimalFormat df = new DecimalFormat(pattern); // 控制打印出来的格式
                s = df.format(param);
            } else {
                s = str;
            }
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * 格式化提现金额
     *
     * @param param 提现金额
     * @return
     */
    public static String doubleFormatStr_2(double param) {
        String result = "0.00";
        try {
            // Only positive amounts are formatted; zero, negatives and NaN give "0.00".
            if (param > 0) {
                String pattern = "#0.00";
                DecimalFormat df = new DecimalFormat(pattern); // 控制打印出来的格式
                result = df.format(param);
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static double doubleFormat(double param) {
        Double result = 0.00;
        try {
            if (param > 0) {
                String pattern = "#0.00";
                DecimalFormat df = new DecimalFormat(pattern); // 控制打印出来的格式
                // Rounds by formatting to two decimals and parsing the text back. If the formatted
                // text doesn't parse, the catch yields 0.0.
                result = Double.parseDouble(df.format(param));
            }
        } catch (Exception e) {
            result = 0.0;
        }
        return result;
    }

    public static String showCurrcyAmt(double param) {
        return showCurrcyAmt(decimalFormat_2(param));
    }

    public static String showCurrcyAmt(String param) {
        StringBuffer stringBuffer = new StringBuffer();
        // The result starts with a space: 12.5 through the double overload gives " ($ 12.50)".
        stringBuffer.append(" ($ ").append(param).append(")");
        return stringBuffer.toString();
    }

    /**
     * 防止出现6.0000这样的桌号
     */
    public static String doubleToIntStr(Double param) {
        if (param == null || param == 0)
            return "0";
        // Truncates toward zero, so 6.0 gives "6" and 6.9 gives "6".
        return param.intValue() + "";
    }

    public static String toIntStr(String param) {
        if (ValidateUtil.validateEmpty(param))
            return "0";
        // Non-numeric text makes Double.valueOf throw NumberFormatException; "6.0000" gives "6".
        return Double.valueOf(param).intValue() + "";
    }

    /**
     * 去除浮点数后面的零
     */
    public static String stripTrailingZeros(String str) {
        // Removes only a trailing dot followed by zeros, so "6.000" becomes "6" while "6.50" stays
        // unchanged.
        String regex = "\\.0+$";
        return str.replaceAll(regex, "");
    }

    public static String checkNullReturnDefault(String param) {
        if (param == null) {
            return "";
        } else {
            return param;
        }
    }

    /**
     * 验证游戏局数
     *
     * @param unitAmt   头盘桌费
     * @param totalAmt  已消费金额
     * @return
     */
    public static int gameCount(double unitAmt, double totalAmt) {
        if (unitAmt <= 0d || totalAmt <= 0d) {
            return 0;
        } else {
            // The int cast floors the ratio, so unitAmt 30 and totalAmt 100 give 3.
            return (int) (totalAmt / unitAmt);
        }
    }

}
