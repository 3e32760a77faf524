/*
 * Holds the two strings mertCode and msgContent, both starting as "" and stored by the setters
 * without checks or length limits.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class LeaveYpMessageInfo implements Serializable {
    private String mertCode = "".intern();
    private String msgContent = "".intern();

    public String getMertCode() {
        return mertCode;
    }

    public void setMertCode(String mertCode) {
        this.mertCode = mertCode;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
