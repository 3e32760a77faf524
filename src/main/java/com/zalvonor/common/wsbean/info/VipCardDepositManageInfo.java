/*
 * Serializable row for one deposit entry: buy date, deposit value, keyid, member code and name,
 * and pay status. All are strings that start empty and are stored unchanged by their setters.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class VipCardDepositManageInfo implements Serializable {
    private String buyDate = "".intern();
    /**
     * The amount is held as text, so a value such as "100.00" stays that string here and must be
     * parsed before any arithmetic.
     */
    private String depositValue = "".intern();
    private String keyid = "".intern();
    private String memberCode = "".intern();
    private String memberName = "".intern();
    private String payStatus = "".intern();

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getDepositValue() {
        return depositValue;
    }

    public void setDepositValue(String depositValue) {
        this.depositValue = depositValue;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
