/*
 * Static helpers that build random strings from one shared SecureRandom and return a device
 * identifier, falling back to a random UUID when ANDROID_ID cannot be read.
 */
package com.zalvonor.common.util;

import android.provider.Settings;

import com.zalvonor.common.CommonApplication;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * 随机串、设备标识
 */
public class IdUtil {

    private static final String CHARS_AND_NUMBERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final String NUMBERS = "0123456789";
    private static final SecureRandom random = new SecureRandom();

    private IdUtil() {
    }

    /**
     * 指定长度的随机字母数字串
     */
    public static String getCharAndNumr(int length) {
        // Each character is drawn uniformly from 62 letters and digits; length 0 gives an empty
        // string.
        return random(CHARS_AND_NUMBERS, length);
    }

    /**
     * 指定长度的随机数字串
     */
    public static String getRandomStr(int length) {
        return random(NUMBERS, length);
    }

    /**
     * 设备标识：取系统的 ANDROID_ID，取不到时用随机 UUID
     */
    public static String getDeviceUUID() {
        String androidId = null;
        try {
            // Any exception from the lookup is printed and then treated like a missing id.
            androidId = Settings.Secure.getString(CommonApplication.getContextObject().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (androidId == null || "".equals(androidId)) {
            // A fresh 32-character hex UUID on every call, so this fallback is not stable from one
            // call to the next.
            return UUID.randomUUID().toString().replace("-", "");
        }
        return androidId;
    }

    private static String random(String chars, int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }
}
