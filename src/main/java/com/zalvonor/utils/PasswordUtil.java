/*
 * Checks a password's length and characters, and whether two entries are equal.
 */
package com.zalvonor.utils;

/**
 * 密码校验
 */
public class PasswordUtil {

    private PasswordUtil() {

    }

    /**
     * 检查密码是否合法
     *
     * @param password
     * @return true：合法，false：不合法
     */
    public static boolean isPasswordAvailable(String password){
        // A null password throws NullPointerException here.
        if (password.length() < 6) {
            return false;
        }
        // Only ASCII letters and digits pass: "abc123" passes, while "abc12!" fails.
        String result = "^[\\da-zA-Z]*$";
        if (!password.matches(result)) {
            return false;
        }
        return true;
    }
    /**
     * 检查2次的密码输入是否一致
     *
     * @param password
     * @param confirmPassword
     * @return true：一致，false：不一致
     */
    public static boolean isConfirmPasswordAvailable(String password,String confirmPassword){
        // The comparison is case-sensitive. A null confirmation returns false.
        if (!password.equals(confirmPassword)) {
            return false;
        }
        return true;
    }

}
