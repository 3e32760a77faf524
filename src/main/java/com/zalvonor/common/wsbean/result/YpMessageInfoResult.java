/*
 * Pairs one YpMessageInfo with an array of YpDetailMesgInfo entries, each set through its own
 * setter.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YpDetailMesgInfo;
import com.zalvonor.common.wsbean.info.YpMessageInfo;

/**
 * Message result.
 */
public class YpMessageInfoResult extends YPRestResult {

    /**
     * msgInfo starts null while responseMsgInfos starts as an empty array, so only the message
     * needs a null check before use.
     */
    private YpMessageInfo msgInfo;

    private YpDetailMesgInfo[] responseMsgInfos = new YpDetailMesgInfo[0];

    public YpMessageInfo getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(YpMessageInfo msgInfo) {
        this.msgInfo = msgInfo;
    }

    public YpDetailMesgInfo[] getResponseMsgInfos() {
        return responseMsgInfos;
    }

    public void setResponseMsgInfos(YpDetailMesgInfo[] responseMsgInfos) {
        this.responseMsgInfos = responseMsgInfos;
    }
}
