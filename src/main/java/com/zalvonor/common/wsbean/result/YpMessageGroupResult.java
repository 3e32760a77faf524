/*
 * Groups messages into two arrays, notifyInfos and giftInfos, which are set and read
 * independently.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YpMessageInfo;

/**
 * The result of message group.
 */
public class YpMessageGroupResult extends YPRestResult {

    /**
     * Both arrays start null, so a result with only one group set still returns null for the
     * other.
     */
    private YpMessageInfo[] notifyInfos;
    private YpMessageInfo[] giftInfos;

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
