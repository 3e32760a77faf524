/*
 * Serializable query holding a noticeType and a tokenid. Both start as the interned empty string,
 * and the setters store whatever they receive.
 */
package com.zalvonor.common.wsbean.search;

import java.io.Serializable;

public class YoPointNoticeSearchInfo implements Serializable {
    private String noticeType = "".intern();
    private String tokenid = "".intern();

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }
}
