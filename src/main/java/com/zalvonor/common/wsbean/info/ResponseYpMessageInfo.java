/*
 * Serializable pair of strings, feedMsgKeyid and msgContent. Both start as the empty string, and
 * each setter replaces its field as given, null included.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ResponseYpMessageInfo implements Serializable {
    private String feedMsgKeyid = "".intern();
    private String msgContent = "".intern();

    public String getFeedMsgKeyid() {
        return feedMsgKeyid;
    }

    public void setFeedMsgKeyid(String feedMsgKeyid) {
        this.feedMsgKeyid = feedMsgKeyid;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
