/*
 * Rounds money amounts to cents, half up.
 */
package com.zalvonor.management.utils;

import java.math.BigDecimal;

/**
 * 收银金额处理
 */
public class PosNumberUtil {

    private PosNumberUtil() {
    }

    /**
     * 金额四舍五入保留两位小数，如 12.345 为 12.35
     */
    public static double ypRound(double amount) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 12.345 rounds to 12.35
        // rather than going by its binary value.
        return BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
