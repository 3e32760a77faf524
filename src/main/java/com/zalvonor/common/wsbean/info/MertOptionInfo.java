/*
 * Carries one option's data as a serializable bean, with its text fields plus a status flag and an
 * optional byte array. String fields start empty, optStatus starts false and optUrlByte starts
 * null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MertOptionInfo implements Serializable {
    private String keyid = "".intern();
    private String optCode = "".intern();
    private String optName = "".intern();
    private String optUrl = "".intern();
    /**
     * Price is text and is never parsed here.
     */
    private String priceValue = "".intern();
    /**
     * Primitive flag: it reads false until set, so an unset status looks the same as an explicit
     * false.
     */
    private boolean optStatus;
    private String memberCode = "".intern();
    /**
     * Kept apart from optUrl; setting one does not update the other.
     */
    private byte[] optUrlByte;

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getOptCode() {
        return optCode;
    }

    public void setOptCode(String optCode) {
        this.optCode = optCode;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public String getOptUrl() {
        return optUrl;
    }

    public void setOptUrl(String optUrl) {
        this.optUrl = optUrl;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public boolean isOptStatus() {
        return optStatus;
    }

    public void setOptStatus(boolean optStatus) {
        this.optStatus = optStatus;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this object's data
     * too.
     */
    public byte[] getOptUrlByte() {
        return optUrlByte;
    }

    /**
     * Keeps the caller's array reference without copying, so later writes to that array show
     * through this bean.
     */
    public void setOptUrlByte(byte[] optUrlByte) {
        this.optUrlByte = optUrlByte;
    }
}
