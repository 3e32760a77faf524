/*
 * Number and string helpers for display: random values, decimal and currency formatting, K/M/B and
 * k abbreviations, card-number grouping and masking, MD5 hex digests, and money arithmetic. add,
 * sub, mul and div pass each double through its decimal string into BigDecimal, then return the
 * result as a double string. calculateMoney picks one of them by an operator char. Several
 * formatters reuse decimalFormat_2 or div, so their rules for non-positive values and rounding
 * carry over.
 */
package com.zalvonor.utils;

import com.zalvonor.baselibrary.util.ValidateUtil;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Random;

public class YpNumberUtil {

    /**
     * 产生一个正的比输入参数小的随机数，返回值可能为auto_num-1
     * @param auto_num
     * @return
     */
    public static int genPositiveRandomLess(int auto_num) {
        // nextInt returns 0 to auto_num - 1, so 0 is possible; an auto_num of zero or less throws
        // IllegalArgumentException.
        Random rd = new Random();
        return rd.nextInt(auto_num);
    }

    public static int genRandomBetween(int min, int max) {
        // Scaling [0,1) by the span width and adding min gives the inclusive range for a
        // non-negative min; e.g. min 3 and max 5 give [3,6), which truncates to 3, 4 or 5.
        int ret = (int) (Math.random() * (max - min + 1) + min);
        return ret;
    }

    public static String genRandomBetween(int min, int max, int times) {
        String rlt = "";

        for (int i = 0; i < times; i++) {
            // Each draw is appended as decimal text, so 0..9 with times 4 gives a four-character
            // string; a times of zero or less returns "".
            rlt += (int) (Math.random() * (max - min + 1) + min);
        }
        return rlt;
    }

    public static double genPositiveRandom() {
        return Math.random();
    }

    /**
     * 按指定小数位数格式化数字
     * @param sourceFormat 结果小数点后显示的位数，小于等于0时显示2位
     * @return 格式化后的字符串
     */
    public static String decimalFormat(int sourceFormat, double num) {
        // The pattern becomes "##0." followed by one zero per decimal place; e.g. 3 gives
        // "##0.000", which formats 3.14159 as "3.142" with no grouping.
        String strScon = "##0.";
        if (sourceFormat <= 0) {
            strScon = "##0.00";
        } else {
            for (int i = 0; i < sourceFormat; i++) {
                strScon += "0";
            }
        }
        DecimalFormat df = new DecimalFormat(strScon);
        return df.format(num);
    }

    /**
     * 截取银行卡号
     *
     * @param cardId
     * @return
     */
    public static String getFormatCardCode(String cardId) {
        // The input is returned unchanged when ValidateUtil.validateEmail accepts it.
        if (ValidateUtil.validateEmail(cardId)) {
            return cardId;
        } else {
            if (cardId.length() < 20 && cardId.length() > 4) {
                // The first group takes the remainder so that the rest split into groups of four.
                // For length 10, end is 2, giving "12 3456 7890"; for lengths 16 to 19, end is 0
                // and the isEmpty check avoids a leading space.
                int end = 4 - cardId.length() / 4;
                String cCard = cardId.substring(0, end);
                for (int i = 1; end < cardId.length(); i++) {
                    if ((end + 4) <= cardId.length()) {
                        String b = cardId.substring(end, end + 4);
                        cCard += (cCard.isEmpty() ? "" : " ") + b;
                    } else {
                        String b = cardId.substring(end, cardId.length());
                        cCard += (cCard.isEmpty() ? "" : " ") + b;
                    }
                    end += 4;
                }
                return cCard;
            } else {
                return cardId;
            }
        }
    }

    public static String formatAbbreviation(long input) {
        String rlt = "" + input;

        int len = rlt.length();
        // Bands are chosen by the digit count of the decimal string: 1234 has 4 digits and goes to
        // K, and 1234567 has 7 and goes to M.
        if (len < 4) {
            rlt = "" + input;
        } else if (len < 7) {
            rlt = formartLong(1000, input, "K");
        } else if (len < 10) {
            rlt = formartLong(1000000, input, "M");
        } else {
            rlt = formartLong(1000000000, input, "B");
        }

        return rlt;
    }

    public static String formatAbbreviation(Double input) {
        // longValue drops the fraction before abbreviating; a null Double throws
        // NullPointerException.
        return formatAbbreviation(input.longValue());
    }

    private static String formartLong(long divisor, long data, String postfix) {
        String rlt = "0";

        if (divisor > 0) {
            double res = data / (double) divisor;

            long intRes = (long) res;

            // Tests whether the first decimal digit is non-zero. For 1234 and 1000, 2340 >= 1000,
            // so "1.234" is cut after one decimal to "1.2K"; for 1050, 500 < 1000, so the result
            // is "1K". Extra digits are truncated, not rounded.
            if ((data % divisor) * 10 >= divisor) {
                String tmpRlt = data / (double) divisor + "";
                rlt = tmpRlt.substring(0, tmpRlt.lastIndexOf('.') + 2) + postfix;
            } else {
                rlt = intRes + postfix;
            }
        }

        return rlt;
    }

    public static String decimalFormat_2(double num) {
        // Zero, negative numbers and NaN all give "0.00"; positive values are rounded to two
        // places in the default locale.
        if (num > 0) {
            return String.format("%.2f", num);
        } else {
            return "0.00".intern();
        }
    }

    public static String calculateMoney(double param1, double param2, char op)
            throws Exception {
        String rlt = "";
        // An unknown operator or a division by zero raises an exception, which is printed and then
        // rethrown to the caller.
        try {
            switch (op) {
                case '+':
                    rlt = add(param1, param2);
                    break;
                case '-':
                    rlt = sub(param1, param2);
                    break;
                case '*':
                    rlt = mul(param1, param2);
                    break;
                case '/':
                    rlt = div(param1, param2, DEF_DIV_SCALE);
                    break;
                default:
                    throw new Exception("计算错误");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
        return rlt;
    }

    /**
     * 只保留整数，不要小数
     *
     * @param amount
     * @return
     * @return String
     */
    public static String integerFormat(double amount) {
        // Goes through decimalFormat_2, so rounding happens before the cut: 12.999 gives "13.00"
        // and then "13", and any value of zero or less gives "0".
        String rlt = decimalFormat_2(amount);

        int idx = rlt.lastIndexOf('.');
        if (idx > 0) {
            rlt = rlt.substring(0, idx);
        }

        return rlt;
    }

    public static String mertFeeRateFormat(String rate) {

        String returnRate = "0";
        double rateDouble;
        // Null or empty input gives "0".
        if (rate == null || "".equals(rate)) {
            return "0";
        }
        try {
            if (rate.indexOf(".") == -1) {
                rateDouble = Integer.parseInt(rate);
                returnRate = rateDouble + "";
            } else {
                rateDouble = Double.parseDouble(rate);
                returnRate = rateDouble + "";
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return rate;
    }

    public static String sub(double v1, double v2) {
        // Building from Double.toString keeps the short decimal form. add(0.1, 0.2) yields "0.3",
        // where plain double addition gives 0.30000000000000004; results of 1e7 or more print in E
        // notation.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double ret = b1.subtract(b2).doubleValue();
        return String.valueOf(ret);
    }

    public static String mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double ret = b1.multiply(b2).doubleValue();
        return String.valueOf(ret);
    }

    public static String add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double ret = b1.add(b2).doubleValue();
        return String.valueOf(ret);
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     * @param scale  表示表示需要精确到小数点以后几位。小于0时按10位处理
     * @return 两个参数的商
     */
    public static String div(double v1, double v2, int scale) {
        // A negative scale falls back to 10 places. Rounding is HALF_UP, so div(2, 3, 2) gives
        // "0.67"; a v2 of zero throws ArithmeticException.
        if (scale < 0) {
            scale = 10;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double ret = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        return String.valueOf(ret);
    }

    /**
     * The scale calculateMoney uses for '/'.
     */
    private static final int DEF_DIV_SCALE = 10;

    public static String formatIpay88PayAmount(double amount) {
        // Grouped with two decimals, e.g. 1234567.5 gives "1,234,567.50", using the default
        // locale's symbols.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(amount);
    }


    /**
     * 只获取字符串中的数值部分
     * @param strContent
     * @return
     */
    public static String getNumber(String strContent) {
        // Every non-digit is removed, including the sign and the decimal point, so "-12.5" becomes
        // "125".
        strContent = strContent.replaceAll("[^0-9]", "");
        return strContent;

    }

    public static String MD5(String src, int size) {
        String password = "";
        // 生成一个MD5加密计算摘要
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that encoding.
            md.update(src.getBytes());

            byte[] b = md.digest();

            // 将摘要转换为小写十六进制字符串
            StringBuffer localStringBuffer = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                int i = b[offset];
                // Maps a signed byte to 0..255; values below 16 get a leading zero, so every byte
                // gives two hex characters, 32 in all.
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    localStringBuffer.append("0");
                }
                localStringBuffer.append(Integer.toHexString(i));
            }
            password = localStringBuffer.toString();

            // A size of 16 keeps the middle characters 8 to 23; any other size returns all 32. If
            // MD5 is unavailable, the result is "".
            if (size == 16) {
                password = password.substring(8, 24);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return password;
    }



    /**
     * 显示最后4位字符串
     * @param strCardNo
     * @return
     */
    public static String strShow4x(String strCardNo) {
        if (ValidateUtil.validateEmpty(strCardNo)) {
            return "";
        } else {
            if (strCardNo.length() > 4) {
                // "1234567890" becomes "xxxx7890"; strings of four characters or fewer are
                // returned unchanged.
                return "xxxx"
                        + strCardNo.substring(strCardNo.length() - 4, strCardNo.length());
            } else {
                return strCardNo;
            }
        }
    }

    public static String numFormat_2(String strNum) {
        String strNFmt = "0.00";
        Double numNow;
        try {
            // Values that ValidateUtil.validateNumber rejects are returned as given. If parsing
            // throws, strNFmt keeps its initial "0.00".
            if (ValidateUtil.validateNumber(strNum)) {
                numNow = Double.valueOf(strNum);
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");

                strNFmt = decimalFormat.format(numNow);// format
            } else {
                strNFmt = strNum;
            }
        } catch (Exception e) {
            // 解析失败时返回 "0.00"
        }
        return strNFmt;
    }

    /**
     * 控制小数点后2位
     * @param num
     * @return
     */
    public static String doubleFormatStr_2(double num){
        String rlt;
        try {
            // BigDecimal(double) uses the exact binary value, so 2.675, stored slightly below,
            // rounds to "2.67". NaN or infinity throws here, which gives "0.00".
            BigDecimal bg = new BigDecimal(num);
            double f1 = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();

            DecimalFormat df = new DecimalFormat("#0.00");
            rlt = df.format(f1);

        } catch (Exception e) {
            rlt = "0.00";
        }
        return rlt;
    }

    /**
     * 显示币种金额
     * @param amt
     * @return
     */
    public static String showCurrcyAmt(double amt) {
        // Because of decimalFormat_2, any amount of zero or less shows as " ($ 0.00)".
        return showCurrcyAmt(decimalFormat_2(amt));
    }
    public static String showCurrcyAmt(String amt) {
        return " ($ " + amt + ")";
    }


    /**
     * 数字转字符串
     * @param dbValue
     * @return
     */
    public static String doubleToIntStr(Double dbValue){
        String  strInt = "0";
        // Null and zero give "0"; otherwise intValue truncates toward zero, so 3.9 gives "3" and
        // -3.9 gives "-3".
        if(null != dbValue  && 0 != dbValue){
            strInt = dbValue.intValue() + "";
        }
        return strInt;
    }

    /**
     * 字符串转整数字符串
     * @param str
     * @return
     */
    public static String toIntStr(String str) {
        if(ValidateUtil.validateEmpty(str)){
            return "0";
        }else{
            // "12.7" gives "12"; non-numeric text throws NumberFormatException.
            Double dbValue = Double.valueOf(str);
            return dbValue.intValue() + "";
        }

    }

    /**
     * 去掉小数点后面的0
     * @param strNum
     * @return
     */
    public static String stripTrailingZeros(String strNum) {
        // Only a fraction made entirely of zeros is removed: "12.00" becomes "12", while "12.50"
        // is left as it is.
        strNum = strNum.replaceAll("\\.0+$", "");
        return strNum;
    }

    /**
     * 将金额由数字转换为带k的字符串
     * @param strNum
     * @return
     */
    public static String conversionKBynumber(String strNum) {
        String tempString = "";
        if (ValidateUtil.validateEmpty(strNum)) {
            // Empty input returns "0". A value of zero or less falls through all branches and is
            // returned as given.
            strNum = "0";
        } else {
            Double a = Double.valueOf(strNum);//12345.67.22   1234567  123456.7
            if (0 < a && a < 1000) {
                int b = a.intValue();
                return String.valueOf(b);
            } else if (1000 <= a && a < 10000) {
                // 1234 is divided to "1.234" and cut to one decimal, giving "1.2k".
                String b = div(a, 1000, 10);
                if (b.indexOf(".") != -1) {
                    b = b.substring(0, b.indexOf(".") + 2);
                }
                tempString = b + "k";
                return tempString;
            } else if (10000 <= a) {
                String b = div(a, 1000, 10);
                if (b.indexOf(".") != -1) {
                    // Two decimals are kept, so 12345.67 gives "12.34k"; Math.min covers short
                    // fractions, e.g. 10000 gives "10.0k".
                    b = b.substring(0, Math.min(b.indexOf(".") + 3, b.length()));
                }
                tempString = b + "k";
                return tempString;
            }

        }
        return strNum;
    }

    /**
     *检查传入字符串是否为null，如果是null则返回空字符""， 否则返回原始字符串本身
     * @param strNum
     * @return
     */
    public static String checkNullReturnDefault(String strNum) {
        if (null == strNum) {
            return "";
        }
        return strNum;
    }

    /**
     * 局数 = 总金额/挂数
     * @param gua
     * @param total
     * @return
     */
    public static int gameCount(double gua, double total) {
        int count = 0;
        // If either value is zero or less, the count is 0; otherwise the quotient is truncated, so
        // a total of 100 with a gua of 30 gives 3.
        if (gua <= 0 || total <= 0) {
            count = 0;
        } else {
            count = (int) (total / gua);
        }
        return count;
    }

}
