/*
 * Result bean that adds one double discount value to YPRestResult. The value reads 0.0 until it is
 * set.
 */
package com.zalvonor.common.wsbean.result;

public class DiscountResult extends YPRestResult {
    private double discountValue;

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }
}
