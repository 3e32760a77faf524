/*
 * Returns detail messages in an array that starts empty, and the getter hands out that array
 * itself, so writes to it change this result.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YpDetailMesgInfo;

/**
 * Msg result.
 */
public class YpDetailMsgResult extends YPRestResult {
    private YpDetailMesgInfo[] msgInfos = new YpDetailMesgInfo[0];

    public YpDetailMesgInfo[] getMsgInfos() {
        return msgInfos;
    }

    public void setMsgInfos(YpDetailMesgInfo[] msgInfos) {
        this.msgInfos = msgInfos;
    }
}
