/*
 * Static checks on input strings and text fields, plus a watcher that limits decimal input. Most
 * checks trim the text and match one of the precompiled patterns. The numeric range checks first
 * require validateNumber, so parseDouble only ever sees signed decimal text. The CharSequence and
 * EditText overloads delegate to the String versions. validateEmpty and validatePureDigits return
 * true when the input fails, unlike the others.
 */
package com.zalvonor.baselibrary.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入校验工具类
 * <br/>数字、邮箱、IP等格式的判断，null 一律视为不通过（validateEmpty 视为空）
 */
public class ValidateUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    //数字，可带符号和小数，如 "12"、"-0.5"、"2.50"
    private static final Pattern NUMBER = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");
    /**
     * Leading zeros are allowed, but one non-zero digit is required: "007" passes, while "0" and
     * "000" fail.
     */
    private static final Pattern POSITIVE_INTEGER = Pattern.compile("^0*[1-9]\\d*$");
    private static final Pattern IPV4 = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    //小数点后最多保留位数
    private static final int DECIMAL_DIGITS = 2;

    private ValidateUtil() {
    }

    /**
     * 字符串是否为空（null 或去掉前后空格后为空）
     */
    public static boolean validateEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 文字是否为空
     */
    public static boolean validateEmpty(CharSequence str) {
        return str == null || validateEmpty(str.toString());
    }

    /**
     * 输入框内容是否为空
     */
    public static boolean validateEmpty(EditText editText) {
        return editText == null || validateEmpty(editText.getText());
    }

    /**
     * 是否为数字（整数或小数，可带正负号）
     */
    public static boolean validateNumber(String str) {
        return str != null && NUMBER.matcher(str.trim()).matches();
    }

    /**
     * 是否为大于0的数字
     */
    public static boolean validateOverZero(String str) {
        if (!validateNumber(str)) {
            return false;
        }
        // Cannot throw here, because validateNumber has already required digits with an optional
        // sign and fraction.
        return Double.parseDouble(str.trim()) > 0;
    }

    /**
     * 输入框内容是否为大于0的数字
     */
    public static boolean validateLargeThanZero(EditText editText) {
        return editText != null && validateOverZero(editText.getText().toString());
    }

    /**
     * 是否为0或正整数
     */
    public static boolean validateZeroAndPositiveInteger(String str) {
        // An empty or all-space string fails because at least one digit is needed; "0" and "00"
        // pass.
        return str != null && DIGITS.matcher(str.trim()).matches();
    }

    /**
     * 是否为正整数（不含0）
     */
    public static boolean validatePositiveInteger(String str) {
        return str != null && POSITIVE_INTEGER.matcher(str.trim()).matches();
    }

    /**
     * 验证码等是否不全是数字字符：为空或含非数字字符时返回true（与validateEmpty一样，true表示校验不通过）
     */
    public static boolean validatePureDigits(String str) {
        // Unlike the other checks, this one does not trim, so " 123" returns true.
        return str == null || !DIGITS.matcher(str).matches();
    }

    /**
     * 是否为0到100之间（含）的数字，如税率、折扣
     */
    public static boolean validateZeroToHundred(String str) {
        if (!validateNumber(str)) {
            return false;
        }
        double value = Double.parseDouble(str.trim());
        // Both ends are inclusive: "0" and "100.0" pass, "100.01" fails.
        return value >= 0 && value <= 100;
    }

    /**
     * 邮箱格式是否正确
     */
    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * IPv4地址格式是否正确，如 192.168.1.100
     */
    public static boolean ipCheck(String ip) {
        return ip != null && IPV4.matcher(ip.trim()).matches();
    }

    /**
     * 时间段是否合法：开始、结束均为 HH:mm（时0-23，分0-59），且开始早于结束
     */
    public static boolean validateTimeIsAvail(String startTime, String endTime) {
        // For example, "09:30" and "18:00" give 570 and 1080, so the result is true; equal times
        // give false.
        int start = toMinutes(startTime);
        int end = toMinutes(endTime);
        if (start < 0 || end < 0) {
            return false;
        }
        return start < end;
    }

    /**
     * HH:mm 转为当天的分钟数，格式不对时返回 -1
     */
    private static int toMinutes(String time) {
        if (validateEmpty(time)) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        // Any part with a sign, a space or no characters is rejected by validatePureDigits. The
        // two-character limit rejects "123:00" and keeps parseInt to small values. A trailing
        // colon such as "09:" splits into one part and also fails.
        if (parts.length != 2 || validatePureDigits(parts[0]) || validatePureDigits(parts[1])
                || parts[0].length() > 2 || parts[1].length() > 2) {
            return -1;
        }
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        if (hour > 23 || minute > 59) {
            return -1;
        }
        return hour * 60 + minute;
    }

    /**
     * 富文本是否没有内容：去掉标签、&nbsp; 和空白后为空
     */
    public static boolean validateHtmlEmpty(String html) {
        if (validateEmpty(html)) {
            return true;
        }
        // 图片等非文字内容也算有内容
        if (html.toLowerCase().contains("<img")) {
            return false;
        }
        // Removes everything between < and >, then turns &nbsp; into a space that validateEmpty
        // trims, so "<p>&nbsp;</p>" counts as empty.
        String text = html.replaceAll("<[^>]*>", "").replaceAll("&nbsp;", " ");
        return validateEmpty(text);
    }

    /**
     * 限制输入框的小数位数（最多两位），单独输入 "." 时补为 "0."
     */
    public static void decimalPlaces(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The insert triggers afterTextChanged again, so this pass returns and the next
                // pass sees "0.".
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf(".");
                // For example, "12.345" has its dot at 2 and length 6, giving three fraction
                // digits; deleting from 5 leaves "12.34".
                if (dot >= 0 && text.length() - 1 - dot > DECIMAL_DIGITS) {
                    s.delete(dot + DECIMAL_DIGITS + 1, text.length());
                }
            }
        });
    }
}
