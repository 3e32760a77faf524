/*
 * Holds two string fields with non-null defaults, read and replaced through plain getters and
 * setters.
 */
package com.zalvonor.common.wsbean.result;

/**
 * 检测用户是否登录和orderKeyId检验是否正确返回结果类
 */
public class CheckUserResult extends YPRestResult {

	private static final long serialVersionUID = 1L;

	/**
     * 订单主键
     */
    private String orderKeyId = "".intern();
    /**
     * 添加订单状态
     */
    private String addOrderStatus = "0".intern();

    /**
     * Returns the empty string until setOrderKeyId is called; the setter may still store null.
     */
    public String getOrderKeyId() {
        return orderKeyId;
    }

    public void setOrderKeyId(String orderKeyId) {
        this.orderKeyId = orderKeyId;
    }

    /**
     * Defaults to the string "0" when no status has been set.
     */
    public String getAddOrderStatus() {
        return addOrderStatus;
    }

    public void setAddOrderStatus(String addOrderStatus) {
        this.addOrderStatus = addOrderStatus;
    }
}
