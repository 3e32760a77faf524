/*
 * Holds three fees, each paired with a payment-status string. All six values are strings that
 * start as "" and pass through plain getters and setters without validation; the class is
 * serializable.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * <pre>
 * Title:会员卡充值费用信息
 * Description: 会员卡充值费用信息
 *  </pre>
 */
public class MemberCardRefillFeeInfo implements Serializable {

    private static final long serialVersionUID = -2608107446097572668L;

    /**
     * Amounts are kept as text, not numbers, and no parsing or format check happens in this class.
     * Each fee's status sits in its own field and is never derived from the amount.
     */
    private String openFee = "".intern();
    private String openFeePayStatus = "".intern();
    private String yearFee = "".intern();
    private String yearFeePayStatus = "".intern();
    private String depositFee = "".intern();
    private String depositPayStatus = "".intern();

    public String getOpenFee() {
        return openFee;
    }

    public void setOpenFee(String openFee) {
        this.openFee = openFee;
    }

    public String getOpenFeePayStatus() {
        return openFeePayStatus;
    }

    public void setOpenFeePayStatus(String openFeePayStatus) {
        this.openFeePayStatus = openFeePayStatus;
    }

    public String getYearFee() {
        return yearFee;
    }

    public void setYearFee(String yearFee) {
        this.yearFee = yearFee;
    }

    public String getYearFeePayStatus() {
        return yearFeePayStatus;
    }

    public void setYearFeePayStatus(String yearFeePayStatus) {
        this.yearFeePayStatus = yearFeePayStatus;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

    public String getDepositPayStatus() {
        return depositPayStatus;
    }

    public void setDepositPayStatus(String depositPayStatus) {
        this.depositPayStatus = depositPayStatus;
    }

}
