/*
 * Holds point-related values for a YPRestResult response: a message-id array, several long
 * counters, the text field lstTm, a wifi flag and a merchant code. Every field starts at an empty
 * or zero default, and each setter stores its argument unchanged.
 */
package com.zalvonor.common.wsbean.result;

public class GetYoPointResult extends YPRestResult {
    private static final long serialVersionUID = -2504428623923326028L;
    /**
     * Starts as a zero-length array, so callers can loop over it before any set; setMsgIds keeps
     * the reference it is given, including null.
     */
    private String[] msgIds = new String[0];
    /**
     * The counters are plain longs with no range checks, so a negative or any other value passed
     * to a setter is stored as is.
     */
    private long ypValue = 0;
    private long msgCout = 0;
    private long mtMsgCout = 0;
    private long actCdCount = 0;
    private long refilCount = 0;
    private String lstTm = "";
    private boolean hasWifi = false;
    private String merchantCode = "";

    public String[] getMsgIds() {
        return this.msgIds;
    }

    public void setMsgIds(String[] msgIds) {
        this.msgIds = msgIds;
    }

    public String getLstTm() {
        return this.lstTm;
    }

    public void setLstTm(String lstTm) {
        this.lstTm = lstTm;
    }

    public long getMtMsgCout() {
        return this.mtMsgCout;
    }

    public void setMtMsgCout(long mtMsgCout) {
        this.mtMsgCout = mtMsgCout;
    }

    public long getMsgCout() {
        return this.msgCout;
    }

    public void setMsgCout(long msgCout) {
        this.msgCout = msgCout;
    }

    public long getYpValue() {
        return this.ypValue;
    }

    public void setYpValue(long ypValue) {
        this.ypValue = ypValue;
    }

    public long getActCdCount() {
        return this.actCdCount;
    }

    public void setActCdCount(long actCdCount) {
        this.actCdCount = actCdCount;
    }

    public long getRefilCount() {
        return this.refilCount;
    }

    public void setRefilCount(long refilCount) {
        this.refilCount = refilCount;
    }

    /**
     * Named isHasWifi because JavaBeans boolean getters use the is prefix, so bean introspection
     * reports the property as hasWifi.
     */
    public boolean isHasWifi() {
        return this.hasWifi;
    }

    public void setHasWifi(boolean hasWifi) {
        this.hasWifi = hasWifi;
    }

    public String getMerchantCode() {
        return this.merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
