/*
 * Bundles the data for a card refill: a payment result, an array of card infos, a default card
 * keyid and fee values kept as strings. It only stores and returns values; no method here links or
 * checks them against each other. References start null and strings start empty.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.wsbean.result.BillPaymentResult;

import java.io.Serializable;

public class MertVipCardRefillInfo implements Serializable {
    /**
     * Holds the payment result object by reference; it starts null.
     */
    private BillPaymentResult billPaymentInfo;
    /**
     * Null until set, so callers must check for null before reading its length or iterating.
     */
    private YoPointCardInfo[] cardInfos;
    /**
     * Kept as plain text; nothing here checks that it matches any entry in cardInfos.
     */
    private String defaultMemberCardKeyid = "".intern();
    /**
     * Fee and limit values are text and are never parsed or compared here, so a refill amount is
     * not checked against maxRefillValue in this class.
     */
    private String depositFee = "".intern();
    /**
     * End date kept as text with no format enforced.
     */
    private String endDate = "".intern();
    private String maxRefillValue = "".intern();
    private String openFee = "".intern();
    private String yearFee = "".intern();
    private String memberCode = "".intern();

    public BillPaymentResult getBillPaymentInfo() {
        return billPaymentInfo;
    }

    public void setBillPaymentInfo(BillPaymentResult billPaymentInfo) {
        this.billPaymentInfo = billPaymentInfo;
    }

    /**
     * Returns the stored array, not a copy, so changes made by the caller reach this object.
     */
    public YoPointCardInfo[] getCardInfos() {
        return cardInfos;
    }

    /**
     * Stores the reference as given; null is accepted and replaces any earlier array.
     */
    public void setCardInfos(YoPointCardInfo[] cardInfos) {
        this.cardInfos = cardInfos;
    }

    public String getDefaultMemberCardKeyid() {
        return defaultMemberCardKeyid;
    }

    public void setDefaultMemberCardKeyid(String defaultMemberCardKeyid) {
        this.defaultMemberCardKeyid = defaultMemberCardKeyid;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMaxRefillValue() {
        return maxRefillValue;
    }

    public void setMaxRefillValue(String maxRefillValue) {
        this.maxRefillValue = maxRefillValue;
    }

    public String getOpenFee() {
        return openFee;
    }

    public void setOpenFee(String openFee) {
        this.openFee = openFee;
    }

    public String getYearFee() {
        return yearFee;
    }

    public void setYearFee(String yearFee) {
        this.yearFee = yearFee;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
