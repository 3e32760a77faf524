/*
 * Holds a top-up result on top of the common REST result: cash value, currency code, a stopped
 * flag and a given value, all plain fields with defaults.
 */
package com.zalvonor.management.wsbean.result;

import com.zalvonor.common.wsbean.result.YPRestResult;

/**
 * 充值结果
 *
 */
public class MemberCardTxResult extends YPRestResult{

    /**
     * Defaults to "0.00" while giveValue defaults to an empty string.
     */
    private String cashValue = "0.00";

    private String curCode = "";

    private boolean stoped;

    private String giveValue = "";

    public String getCashValue() {
        return cashValue;
    }

    public void setCashValue(String cashValue) {
        this.cashValue = cashValue;
    }

    public String getCurCode() {
        return curCode;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * Named isStoped, so the bean property is stoped, spelled as the field.
     */
    public boolean isStoped() {
        return stoped;
    }

    public void setStoped(boolean stoped) {
        this.stoped = stoped;
    }

    public String getGiveValue() {
        return giveValue;
    }

    public void setGiveValue(String giveValue) {
        this.giveValue = giveValue;
    }

}
