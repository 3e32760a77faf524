/*
 * Reports member-card and refill-card totals for a YPRestResult response: monetary values are kept
 * as preformatted strings defaulting to "0.00", two counts are Long values defaulting to 0, and a
 * list holds branch merchants. No total here is computed from its parts; each getter returns
 * exactly what its setter last stored.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MerchantChildInfo;

import java.util.ArrayList;
import java.util.List;

public class MemberCardTransAndRefillTotalResult extends YPRestResult {
    /**
     * Amounts are strings, so this class does no arithmetic or rounding; a value such as "12.5"
     * comes back as "12.5", not padded to two decimals.
     */
    private String accountBalanceAmt = "0.00";
    /**
     * Boxed Long rather than long, so setRefillCardCount and setVipCardCount accept null, and a
     * caller that unboxes the getter's result would then get a NullPointerException.
     */
    private Long refillCardCount = 0L;
    private String vipCardIncomeAmt = "0.00";
    private String vipCardSendAmt = "0.00";
    private String refillCardIncomeAmt = "0.00";
    private String refillCardSendAmt = "0.00";
    /**
     * transTotalAmt is not derived from vipCardTransAmt and refillCardTransAmt; with the defaults
     * all three read "0.00", but setting only one part leaves the total at "0.00".
     */
    private String transTotalAmt = "0.00";
    private String vipCardTransAmt = "0.00";
    private String refillCardTransAmt = "0.00";
    /**
     * As with the transaction total, refundTotalAmt is stored independently of vipCardRefundAmt
     * and refillCardRefundAmt.
     */
    private String refundTotalAmt = "0.00";
    private String vipCardRefundAmt = "0.00";
    private String refillCardRefundAmt = "0.00";
    private String refillCardBalanceAmt = "0.00";
    /**
     * refillCardBackTotalAmt likewise has no code link to refillCardBackAmt or
     * refillCardBackSendAmt.
     */
    private String refillCardBackTotalAmt = "0.00";
    private String refillCardBackAmt = "0.00";
    private Long vipCardCount = 0L;
    /**
     * Starts as an empty ArrayList; getBranchMerchants returns that same list, so adding to it
     * changes this result.
     */
    private List<MerchantChildInfo> branchMerchants = new ArrayList();
    private String refillCardBackSendAmt = "0.00";
    /**
     * refillTotalAmt is set directly rather than summed from the refill-card income or send
     * amounts.
     */
    private String refillTotalAmt = "0.00";

    public List<MerchantChildInfo> getBranchMerchants() {
        return this.branchMerchants;
    }

    /**
     * Stores the caller's list by reference; passing null makes getBranchMerchants return null
     * instead of the initial empty list.
     */
    public void setBranchMerchants(List<MerchantChildInfo> branchMerchants) {
        this.branchMerchants = branchMerchants;
    }

    public String getRefillTotalAmt() {
        return this.refillTotalAmt;
    }

    public void setRefillTotalAmt(String refillTotalAmt) {
        this.refillTotalAmt = refillTotalAmt;
    }

    public String getVipCardIncomeAmt() {
        return this.vipCardIncomeAmt;
    }

    public void setVipCardIncomeAmt(String vipCardIncomeAmt) {
        this.vipCardIncomeAmt = vipCardIncomeAmt;
    }

    public String getVipCardSendAmt() {
        return this.vipCardSendAmt;
    }

    public void setVipCardSendAmt(String vipCardSendAmt) {
        this.vipCardSendAmt = vipCardSendAmt;
    }

    public String getRefillCardIncomeAmt() {
        return this.refillCardIncomeAmt;
    }

    public void setRefillCardIncomeAmt(String refillCardIncomeAmt) {
        this.refillCardIncomeAmt = refillCardIncomeAmt;
    }

    public String getRefillCardSendAmt() {
        return this.refillCardSendAmt;
    }

    public void setRefillCardSendAmt(String refillCardSendAmt) {
        this.refillCardSendAmt = refillCardSendAmt;
    }

    public String getTransTotalAmt() {
        return this.transTotalAmt;
    }

    public void setTransTotalAmt(String transTotalAmt) {
        this.transTotalAmt = transTotalAmt;
    }

    public String getVipCardTransAmt() {
        return this.vipCardTransAmt;
    }

    public void setVipCardTransAmt(String vipCardTransAmt) {
        this.vipCardTransAmt = vipCardTransAmt;
    }

    public String getRefillCardTransAmt() {
        return this.refillCardTransAmt;
    }

    public void setRefillCardTransAmt(String refillCardTransAmt) {
        this.refillCardTransAmt = refillCardTransAmt;
    }

    public String getRefundTotalAmt() {
        return this.refundTotalAmt;
    }

    public void setRefundTotalAmt(String refundTotalAmt) {
        this.refundTotalAmt = refundTotalAmt;
    }

    public String getVipCardRefundAmt() {
        return this.vipCardRefundAmt;
    }

    public void setVipCardRefundAmt(String vipCardRefundAmt) {
        this.vipCardRefundAmt = vipCardRefundAmt;
    }

    public String getRefillCardRefundAmt() {
        return this.refillCardRefundAmt;
    }

    public void setRefillCardRefundAmt(String refillCardRefundAmt) {
        this.refillCardRefundAmt = refillCardRefundAmt;
    }

    public String getAccountBalanceAmt() {
        return this.accountBalanceAmt;
    }

    /**
     * Stored independently of refillCardBalanceAmt; neither value is computed from the other.
     */
    public void setAccountBalanceAmt(String accountBalanceAmt) {
        this.accountBalanceAmt = accountBalanceAmt;
    }

    public Long getVipCardCount() {
        return this.vipCardCount;
    }

    public void setVipCardCount(Long vipCardCount) {
        this.vipCardCount = vipCardCount;
    }

    public Long getRefillCardCount() {
        return this.refillCardCount;
    }

    public void setRefillCardCount(Long refillCardCount) {
        this.refillCardCount = refillCardCount;
    }

    public String getRefillCardBalanceAmt() {
        return this.refillCardBalanceAmt;
    }

    public void setRefillCardBalanceAmt(String refillCardBalanceAmt) {
        this.refillCardBalanceAmt = refillCardBalanceAmt;
    }

    public String getRefillCardBackTotalAmt() {
        return this.refillCardBackTotalAmt;
    }

    public void setRefillCardBackTotalAmt(String refillCardBackTotalAmt) {
        this.refillCardBackTotalAmt = refillCardBackTotalAmt;
    }

    public String getRefillCardBackAmt() {
        return this.refillCardBackAmt;
    }

    public void setRefillCardBackAmt(String refillCardBackAmt) {
        this.refillCardBackAmt = refillCardBackAmt;
    }

    public String getRefillCardBackSendAmt() {
        return this.refillCardBackSendAmt;
    }

    public void setRefillCardBackSendAmt(String refillCardBackSendAmt) {
        this.refillCardBackSendAmt = refillCardBackSendAmt;
    }
}
