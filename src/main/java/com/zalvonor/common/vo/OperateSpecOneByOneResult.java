/*
 * Carries a spec's cart quantity as text and its order total; the total starts at "0", while
 * cartNum reads null until set.
 */
package com.zalvonor.common.vo;

public class OperateSpecOneByOneResult {

    private String cartNum;

    private String orderTotalAmount = "0";

    public String getCartNum() {
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }
}
