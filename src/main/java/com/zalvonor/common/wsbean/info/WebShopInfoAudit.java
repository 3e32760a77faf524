/*
 * Serializable audit record pairing city, country, creation-date and keyid strings with a nested
 * WebShopInfo and a boolean checkStatus. Strings start empty, the nested object starts null, and
 * the flag starts false.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class WebShopInfoAudit implements Serializable {
    private String cityCode = "".intern();
    private String cityName = "".intern();
    private String countryCode = "".intern();
    private String createDate = "".intern();
    private String keyid = "".intern();
    /**
     * Starts null, so readers must check it before going through it. A WebShopInfo passed to the
     * setter is shared, not copied.
     */
    private WebShopInfo webShopInfo;
    /**
     * A boolean here, unlike the string checkStatus in ShakeProdManageInfo and
     * SysManageApprovalInfo; it defaults to false.
     */
    private boolean checkStatus;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public WebShopInfo getWebShopInfo() {
        return webShopInfo;
    }

    public void setWebShopInfo(WebShopInfo webShopInfo) {
        this.webShopInfo = webShopInfo;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
