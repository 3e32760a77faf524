/*
 * Holds the conditions for an order query on top of those inherited from ReportSearchInfo: order
 * code, order source, payment way, pay status and the requested page.
 */
package com.zalvonor.common.wsbean.search;

/**
 * 订单条件
 */
public class OrderSearchInfo extends ReportSearchInfo {
    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    private String paymentWay;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }


    private String orderCode;
    private String orderSource;
    /**
     * Only the page has a default, "1". Order code, source, pay status and payment way stay null
     * until a setter is called.
     */
    private String reqPage = "1".intern();
    private String payStatus;

    public String getReqPage() {
        return reqPage;
    }

    public void setReqPage(String reqPage) {
        this.reqPage = reqPage;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }


}
