/*
 * Serializable notice record of five strings: image URL, keyid, message content, theme and notice
 * date. Each starts as the empty string, and each setter stores its argument unchanged.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoPointNoticeInfo implements Serializable {
    private String imageUrl = "".intern();
    private String keyid = "".intern();
    private String msgContent = "".intern();
    private String msgTheme = "".intern();
    /**
     * A plain string with no date parsing, so any ordering by this field compares text unless the
     * caller parses it first.
     */
    private String noticeDate = "".intern();

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTheme() {
        return msgTheme;
    }

    public void setMsgTheme(String msgTheme) {
        this.msgTheme = msgTheme;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }
}
