/*
 * Extends YoShopOrderResult with three amounts, order total, discount and original amount, each
 * kept as a string that defaults to empty.
 */
package com.zalvonor.common.wsbean.result;

public class NewYoShopOrderResult extends YoShopOrderResult {
    /**
     * Nothing here computes orderTotalAmt from originalAmt and discountAmt; each value is returned
     * exactly as its setter received it.
     */
    private String orderTotalAmt = "".intern();
    private String discountAmt = "".intern();
    private String originalAmt = "".intern();

    public String getOrderTotalAmt() {
        return this.orderTotalAmt;
    }

    public void setOrderTotalAmt(String orderTotalAmt) {
        this.orderTotalAmt = orderTotalAmt;
    }

    public String getDiscountAmt() {
        return this.discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getOriginalAmt() {
        return this.originalAmt;
    }

    public void setOriginalAmt(String originalAmt) {
        this.originalAmt = originalAmt;
    }
}
