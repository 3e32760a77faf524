/*
 * Describes one advertisement as a serializable bean: name, description, city, picture and link
 * URLs, the member's code and name, buy and start dates, checked and play statuses, a key id and
 * two counters. String fields default to "" and the two int counters to 0, so a freshly built
 * instance reads as empty strings and zero counts. The class only stores values and computes
 * nothing from them.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class AdvManageInfo implements Serializable {
    private String adCity = "".intern();
    private String adDesc = "".intern();
    private String adName = "".intern();
    /**
     * Dates are kept as raw strings; nothing here parses them or orders buyDate against startDate,
     * so callers must agree on the format.
     */
    private String buyDate = "".intern();
    private String checkedStatus = "".intern();
    /**
     * Unlike the String fields these are primitives, so they can never be null and read 0 until
     * set.
     */
    private int clickCount;
    private int displayCount;
    private String keyid = "".intern();
    private String linkUrl = "".intern();
    private String memberCode = "".intern();
    private String memberName = "".intern();
    private String picUrl = "".intern();
    /**
     * checkedStatus and playStatus are free-form strings; this class does not restrict them to any
     * set of values.
     */
    private String playStatus = "".intern();
    private String startDate = "".intern();

    public String getAdCity() {
        return adCity;
    }

    public void setAdCity(String adCity) {
        this.adCity = adCity;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(String checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
