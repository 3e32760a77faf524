/*
 * Holds three independent arrays of YpMessageInfo, for msgInfos, notifyInfos and giftInfos, all
 * sharing one element type.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YpMessageInfo;

/**
 * Message result.
 */
public class YpMessageResult extends YPRestResult {

    /**
     * All three arrays default to null and the getters return the stored arrays themselves, so a
     * caller must check for null and gets no copy.
     */
    private YpMessageInfo[] msgInfos;
    private YpMessageInfo[] notifyInfos;
    private YpMessageInfo[] giftInfos;

    public YpMessageInfo[] getMsgInfos() {
        return msgInfos;
    }

    public void setMsgInfos(YpMessageInfo[] msgInfos) {
        this.msgInfos = msgInfos;
    }

    public YpMessageInfo[] getNotifyInfos() {
        return notifyInfos;
    }

    public void setNotifyInfos(YpMessageInfo[] notifyInfos) {
        this.notifyInfos = notifyInfos;
    }

    public YpMessageInfo[] getGiftInfos() {
        return giftInfos;
    }

    public void setGiftInfos(YpMessageInfo[] giftInfos) {
        this.giftInfos = giftInfos;
    }
}
