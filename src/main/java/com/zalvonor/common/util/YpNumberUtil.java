/*
 * Groups stateless numeric helpers: random numbers, decimal and currency formatting, K/M/B
 * abbreviation, card-number grouping, BigDecimal-backed arithmetic returned as strings, and an MD5
 * hex digest. calculateMoney dispatches to add, sub, mul and div. integerFormat and showCurrcyAmt
 * build on decimalFormat_2, and formatAbbreviation delegates to formartLong. decimalFormat_2 and
 * doubleFormatStr_2 turn non-positive input into "0.00" rather than showing a negative value.
 */
package com.zalvonor.common.util;

import com.zalvonor.baselibrary.util.ValidateUtil;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Random;

/**
 * 数字工具类
 */
public class YpNumberUtil {

    /**
     * Scale used by calculateMoney for division, and by div when it is given a negative scale.
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 生成一定的随机整数 包含下限，不包含上限
     *
     * @param max 上限
     * @return 随机整数  0 - max
     */
    public static int genPositiveRandomLess(int max) {
        Random random = new Random();
        // max must be positive, or Random.nextInt throws IllegalArgumentException. The result runs
        // from 0 to max - 1.
        return random.nextInt(max);
    }

    /**
     * 生成一定范围内的随机整数
     *
     * @param min -下限
     * @param max -上限
     * @return int
     */
    public static int genRandomBetween(int min, int max) {
        // Both bounds are included. With min 1 and max 6, Math.random scales to [1, 7), and the
        // cast truncates the result to 1..6.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static String genRandomBetween(int min, int max, int bit) {
        String random = "";
        for (int i = 0; i < bit; i++) {
            // Concatenates bit independent draws, so (0, 9, 4) yields four digits that may start
            // with 0. Ranges with multi-digit values give strings longer than bit, and a bit of 0
            // or less gives an empty string.
            random += genRandomBetween(min, max);
        }
        return random;
    }

    /**
     * 生成一个1-0的随机小数
     *
     * @return
     */
    public static double genPositiveRandom() {
        return Math.random();
    }

    /**
     * 四舍五入 保存x位有位小数
     *
     * @param nx 保存x位有位小数
     * @param d  double
     * @return String
     */
    public static String decimalFormat(int nx, double d) {
        String s = "";
        if (nx <= 0) {
            // An nx of 0 or less falls back to two decimals.
            s = "##0.00";
        } else {
            s = "##0.";
            for (int i = 0; i < nx; i++) {
                s = s + "0";
            }
        }
        // nx = 3 builds "##0.000". DecimalFormat rounds with its default HALF_EVEN mode and uses
        // the default locale's separators.
        DecimalFormat df = new DecimalFormat(s);
        return df.format(d);
    }

    /**
     * 格式化会员卡号（长度大于4且小于20），每4位数字中间加个空格
     *
     * @param cardCode 会员卡号
     * @return String
     */
    public static String getFormatCardCode(String cardCode) {
        // Input accepted by ValidateUtil.validateEmail is returned unchanged.
        if (ValidateUtil.validateEmail(cardCode)){
            return cardCode;
        }
        // Only lengths 5 to 19 are grouped; shorter or longer codes pass through as they are.
        if (cardCode.length() >= 20 || cardCode.length() <= 4){
            return cardCode;
        }

        int mount = cardCode.length() / 4;
        // The leading group takes 4 - length / 4 characters. Length 10 gives start 2, so
        // "1234567890" becomes "12 3456 7890", and length 16 gives start 0 and four full groups.
        // Length 14 gives start 1 and still leaves a one-character final group.
        int start = 4 - mount;
        String result = cardCode.substring(0, start);
        for (int i = 1; start < cardCode.length(); i++) {
            int temp = start + 4;
            if (temp <= cardCode.length()) {
                // The isEmpty check avoids a leading space when start is 0. A final group shorter
                // than four is cut at the end of the string.
                result += (result.isEmpty() ? "" : " ") + cardCode.substring(start, temp);
            } else {
                result += (result.isEmpty() ? "" : " ") + cardCode.substring(start, cardCode.length());
            }
            start += 4;
        }
        return result;
    }

    public static String formatAbbreviation(long number) {
        String tempstr = "";
        // Counts decimal characters, including the minus sign of a negative value.
        int length = (number + "").length();
        if (length < 4) {
            tempstr = number + "";
        } else if ((length >= 4) && (length < 7)) {
            tempstr = formartLong(1000, number, "K");// 1000:K
        } else if ((length >= 7) && (length < 10)) {
            tempstr = formartLong(1000000, number, "M");// 1000000:M
        } else if ((length >= 10)) {
            tempstr = formartLong(1000000000, number, "B");// 1000000000:B
        }
        return tempstr;
    }


    public static String formatAbbreviation(Double number) {
       // longValue truncates the fraction, and a null argument throws NullPointerException.
       return formatAbbreviation(number.longValue());
    }

    /**
     * long 转换化简 显示方式
     *
     * @param b    单位数值
     * @param n    转换的数字
     * @param unit 单位后缀
     */
    private static String formartLong(long b, long n, String unit) {
        // A non-positive divisor gives "0". The only callers here pass 1000, 1,000,000 or
        // 1,000,000,000.
        if (b <= 0) {
            return "0";
        }
        double quotient = ((double) n) / b;
        long wholePart = (long) quotient;
        String value = null;
        // True when the first decimal digit is nonzero. For 1500 with b = 1000, the remainder is
        // 500 and 5000 >= 1000, so the result is "1.5K". For 1050, the remainder is 50 and 500 <
        // 1000, so the result is "1K".
        if ((n % b) * 10 >= b) {
            value = String.valueOf(quotient);
            // Cuts after one decimal digit without rounding, so 1999 gives "1.9K".
            value = value.substring(0, value.lastIndexOf('.') + 2);
            value = value + unit;
        } else {
            value = wholePart + unit;
        }
        return value;
    }


    /**
     * 保留两位小数
     *
     * @param d
     * @return String
     */
    public static String decimalFormat_2(double d) {
        // Zero, negative values and NaN all fall to "0.00". String.format uses the default
        // locale's decimal separator.
        if (d > 0) {
            return String.format("%.2f", d);
        }
        return "0.00".intern();
    }

    /**
     * 根据参数算法 计算结果
     *
     * @param fstValue     第一个值
     * @param scValue     第二个值
     * @param algoParam 算法类型
     * @return 0.00
     */
    public static String calculateMoney(double fstValue, double scValue, char algoParam) throws Exception {
        String result = "";
        try {
            // Each operator's helper converts through BigDecimal; for example, '+' with 0.1 and
            // 0.2 gives "0.3".
            switch (algoParam) {
                case '+':
                    result = add(fstValue, scValue);
                    break;
                case '-':
                    result = sub(fstValue, scValue);
                    break;
                case '*':
                    result = mul(fstValue, scValue);
                    break;
                case '/':
                    result = div(fstValue, scValue, DEF_DIV_SCALE);
                    break;
                default:
                    // This exception, and any other one such as division by zero in div, is
                    // printed and rethrown to the caller.
                    throw new Exception("计算错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }


    /**
     * 保留整数部分
     *
     * @param d
     * @return String
     */
    public static String integerFormat(double d) {
        // Rounds to two decimals before cutting, so 12.999 becomes "13.00" and then "13".
        // Non-positive input gives "0".
        String num = decimalFormat_2(d);
        int index = num.lastIndexOf('.');
        // If the locale's separator is not a dot, index is -1 and the formatted text is returned
        // whole.
        if (index > 0) {
            return num.substring(0, index);
        }
        return num;
    }


    /**
     * 商户手续费校验，空值返回0，否则原样返回
     *
     * @param feeRate
     * @return
     */
    public static String mertFeeRateFormat(String feeRate) {
        // Null or empty becomes "0". Other text is returned as it is even when the number check
        // below fails, since the parse results are discarded and errors are only printed.
        if (feeRate == null || "".equals(feeRate)) {
            feeRate = "0";
        } else {
            try {
                if (feeRate.indexOf(".") == -1) {
                    Integer.parseInt(feeRate);
                } else {
                    Double.parseDouble(feeRate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return feeRate;
    }


    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static String sub(double v1, double v2) {
        // Going through Double.toString gives the short decimal form (0.1 stays 0.1), not the
        // binary expansion that new BigDecimal(double) would keep.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The result goes back through double, so String.valueOf may use exponent form: values of
        // 10,000,000 or more, or below 0.001, print like "1.0E7".
        return String.valueOf(b1.subtract(b2).doubleValue());
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static String mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // mul(5000, 2000) returns "1.0E7", for the reason given in sub.
        return String.valueOf((b1.multiply(b2)).doubleValue());

    }


    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static String add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return String.valueOf(b1.add(b2).doubleValue());
    }


    /**
     * 提供（相对）精确的除法运算， 当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String div(double v1, double v2, int scale) {
        if (scale < 0) {
            // A negative scale falls back to 10 places.
            scale = DEF_DIV_SCALE;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        // Uses ROUND_HALF_UP, so div(2, 3, 2) gives 0.67. A zero v2 throws ArithmeticException.
        return String.valueOf(b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue());

    }

    /**
     * 保留两位小数并带千分位
     * @param mAmount
     * @return
     */
    public static String formatIpay88PayAmount(double mAmount){
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // Groups thousands, so 1234567.891 gives "1,234,567.89". Separators follow the default
        // locale, and negative values keep their sign.
        return df.format(mAmount);
    }

    public static String getNumber(String txt){
        // Deletes every character that is not an ASCII digit: "A1-2b3" gives "123".
        return txt.replaceAll("[^0-9]","");
    }

    public static String MD5(String str,int bit) {
        MessageDigest msgDigest = null;
        String newstr = "";

        try {
            msgDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text is hashed according to
            // that charset.
            msgDigest.update(str.getBytes());
            byte[] bytes = msgDigest.digest();

            StringBuffer buffer=new StringBuffer("");
            for (int offset = 0; offset < bytes.length; offset++) {
                // Bytes are signed in Java; adding 256 maps -1 to 255. Values under 16 get a
                // leading 0, so each byte becomes two hex digits and the full digest is 32
                // characters.
                int i = bytes[offset];
                if (i < 0){
                    i += 256;
                }
                if (i < 16){
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(i));
            }
            newstr = buffer.toString();
            if (bit == 16) {
                // A bit of 16 keeps the middle 16 hex characters, indexes 8 to 23; any other bit
                // returns all 32.
                newstr = newstr.substring(8, 24);
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return newstr;
    }

    /**
     * 会员号显示用「xxxx6789」
     * @param no
     * @return
     */
    public static String strShow4x(String no) {
        // Same masking as NumberUtil.strShow4x.
        if (ValidateUtil.validateEmpty(no)) {
            return "";
        }
        if (no.length() > 4) {
            return "xxxx" + no.substring(no.length() - 4, no.length());
        }
        return no;
    }

    /**
     * 两位小数
     * @param str
     * @return
     */
    public static String numFormat_2(String str) {
        String temp = "0.00";
        try {
            if (ValidateUtil.validateNumber(str)) {
                Double digit = Double.valueOf(str);
                DecimalFormat df = new DecimalFormat("#0.00");
                temp = df.format(digit);
            } else {
                // Text that fails the number check is returned unchanged, unlike
                // NumberUtil.strNumberFormat_2, which returns "0.00". A parse exception leaves
                // "0.00".
                temp = str;
            }
        } catch (Exception e) {
        }
        return temp;
    }

    public static String doubleFormatStr_2(double digit){
        // Zero and negative values show as "0.00".
        if (digit > 0) {
            try {
                DecimalFormat df = new DecimalFormat("#0.00");
                return df.format(digit);
            } catch (Exception e) {
                return "0.00";
            }
        } else {
            return "0.00";
        }
    }


    public static String showCurrcyAmt(double amt) {
        String result = decimalFormat_2(amt);
        // Goes through decimalFormat_2, so 12.5 gives " ($ 12.50)" and negative values give " ($
        // 0.00)". The result starts with a space.
        return showCurrcyAmt(result);
    }

    public static String showCurrcyAmt(String amt) {
        return " ($ " + amt + ")";
    }

    /**
     * 小数点转化为整数显示
     * @param digit
     * @return
     */
    public static String doubleToIntStr(Double digit) {
        if (digit == null || digit == 0) {
            return "0";
        }
        return digit.intValue() + "";
    }

    /**
     * 字符串转化为整数
     * @param str
     * @return
     */
    public static String toIntStr(String str) {
        if (ValidateUtil.validateEmpty(str)) {
            return "0";
        }
        // Parses as a double and truncates, so "12.7" gives "12". Non-numeric text throws
        // NumberFormatException.
        return Double.valueOf(str).intValue()+"";
    }

    /**
     * 去掉末尾全为0的小数部分，如「12.00」显示为「12」
     */
    public static String stripTrailingZeros(String str) {
        // Removes a fraction only when it is all zeros: "12.00" gives "12", "12.50" is unchanged,
        // and a bare trailing dot is kept.
        return str.replaceAll("\\.0+$", "");
    }

    public static String checkNullReturnDefault(String str) {
        if(str==null){
            return "";
        }
        return str;
    }

    /**
     * 商品数量:推荐数量
     * @return
     */
    public static int gameCount(double qty, double feeAmount) {
        int tempCount = 0;
        if (qty >0 && feeAmount > 0) {
            // Truncates feeAmount / qty, so 10 and 3 give 3. A qty or feeAmount of 0 or less gives
            // 0.
            tempCount = (int) (feeAmount / qty);
        }
        return tempCount;
    }
}
