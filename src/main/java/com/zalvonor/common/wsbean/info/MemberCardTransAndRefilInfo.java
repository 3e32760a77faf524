/*
 * Holds one dated row of member-card transaction, refill, refund and income figures, each kept as
 * a string that starts as "". The class stores what the setters receive and computes nothing, so
 * the total fields are not derived from the parts beside them and can disagree with them.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MemberCardTransAndRefilInfo implements Serializable {
    /**
     * Amounts are strings rather than numbers, so any sum or comparison needs parsing first and
     * must handle fields that were never set.
     */
    private String refillCardBackAmt = "".intern();
    private String refillCardBackSendAmt = "".intern();
    /**
     * refillCardBackTotalAmt is a stored figure, not the sum of refillCardBackAmt and
     * refillCardBackSendAmt: with back 100 and back-send 20 it still reads whatever was set, "" on
     * a fresh row.
     */
    private String refillCardBackTotalAmt = "".intern();
    private String refillCardIncomeAmt = "".intern();
    private String refillCardRefundAmt = "".intern();
    private String refillCardSendAmt = "".intern();
    private String refillCardTransAmt = "".intern();
    /**
     * refillTotalAmt, refundTotalAmt and transTotalAmt are likewise set directly; no setter
     * updates them when a component changes.
     */
    private String refillTotalAmt = "".intern();
    private String refundTotalAmt = "".intern();
    /**
     * rptDate is a free-form string; this class does not parse it or tie it to any date range.
     */
    private String rptDate = "".intern();
    private String transTotalAmt = "".intern();
    /**
     * The vipCard group mirrors the refillCard income, refund, send and trans fields but lives in
     * separate fields, so the two groups never overwrite each other.
     */
    private String vipCardIncomeAmt = "".intern();
    private String vipCardRefundAmt = "".intern();
    private String vipCardSendAmt = "".intern();
    private String vipCardTransAmt = "".intern();

    public String getRefillCardBackAmt() {
        return refillCardBackAmt;
    }

    public void setRefillCardBackAmt(String refillCardBackAmt) {
        this.refillCardBackAmt = refillCardBackAmt;
    }

    public String getRefillCardBackSendAmt() {
        return refillCardBackSendAmt;
    }

    public void setRefillCardBackSendAmt(String refillCardBackSendAmt) {
        this.refillCardBackSendAmt = refillCardBackSendAmt;
    }

    public String getRefillCardBackTotalAmt() {
        return refillCardBackTotalAmt;
    }

    public void setRefillCardBackTotalAmt(String refillCardBackTotalAmt) {
        this.refillCardBackTotalAmt = refillCardBackTotalAmt;
    }

    public String getRefillCardIncomeAmt() {
        return refillCardIncomeAmt;
    }

    public void setRefillCardIncomeAmt(String refillCardIncomeAmt) {
        this.refillCardIncomeAmt = refillCardIncomeAmt;
    }

    public String getRefillCardRefundAmt() {
        return refillCardRefundAmt;
    }

    public void setRefillCardRefundAmt(String refillCardRefundAmt) {
        this.refillCardRefundAmt = refillCardRefundAmt;
    }

    public String getRefillCardSendAmt() {
        return refillCardSendAmt;
    }

    public void setRefillCardSendAmt(String refillCardSendAmt) {
        this.refillCardSendAmt = refillCardSendAmt;
    }

    public String getRefillCardTransAmt() {
        return refillCardTransAmt;
    }

    public void setRefillCardTransAmt(String refillCardTransAmt) {
        this.refillCardTransAmt = refillCardTransAmt;
    }

    public String getRefillTotalAmt() {
        return refillTotalAmt;
    }

    /**
     * Stores the given value, null included; getRefillTotalAmt then returns null instead of "".
     */
    public void setRefillTotalAmt(String refillTotalAmt) {
        this.refillTotalAmt = refillTotalAmt;
    }

    public String getRefundTotalAmt() {
        return refundTotalAmt;
    }

    public void setRefundTotalAmt(String refundTotalAmt) {
        this.refundTotalAmt = refundTotalAmt;
    }

    public String getRptDate() {
        return rptDate;
    }

    public void setRptDate(String rptDate) {
        this.rptDate = rptDate;
    }

    public String getTransTotalAmt() {
        return transTotalAmt;
    }

    public void setTransTotalAmt(String transTotalAmt) {
        this.transTotalAmt = transTotalAmt;
    }

    public String getVipCardIncomeAmt() {
        return vipCardIncomeAmt;
    }

    public void setVipCardIncomeAmt(String vipCardIncomeAmt) {
        this.vipCardIncomeAmt = vipCardIncomeAmt;
    }

    public String getVipCardRefundAmt() {
        return vipCardRefundAmt;
    }

    public void setVipCardRefundAmt(String vipCardRefundAmt) {
        this.vipCardRefundAmt = vipCardRefundAmt;
    }

    public String getVipCardSendAmt() {
        return vipCardSendAmt;
    }

    public void setVipCardSendAmt(String vipCardSendAmt) {
        this.vipCardSendAmt = vipCardSendAmt;
    }

    public String getVipCardTransAmt() {
        return vipCardTransAmt;
    }

    public void setVipCardTransAmt(String vipCardTransAmt) {
        this.vipCardTransAmt = vipCardTransAmt;
    }
}
