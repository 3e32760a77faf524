/*
 * Serializable record of one entry with several groups of fields. It holds purchase, end and
 * validate dates; a game title, description and image URL; member code and name; payment amount,
 * currency and status; place and product counts; a location flag; and a check status with a back
 * reason. Every field except locateSet is a string that starts empty, so amounts and counts such
 * as payAmt or placeCount are not numeric here and callers must parse them. Each setter stores its
 * argument unchanged, null included, and no field is derived from another inside the class.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ShakeProdManageInfo implements Serializable {
    /**
     * Dates are free-form strings; buyDate, endDate and validateDate are never parsed or compared
     * here.
     */
    private String buyDate = "".intern();
    private String cityName = "".intern();
    private String endDate = "".intern();
    private String freeProd = "".intern();
    private String gameDesc = "".intern();
    private String gameImgUrl = "".intern();
    private String gameTitle = "".intern();
    private String keyid = "".intern();
    private String memberCode = "".intern();
    private String memberName = "".intern();
    /**
     * payAmt and payCurrency are separate strings, so an amount is read together with its currency
     * by whoever uses it, and no rounding or scale is applied.
     */
    private String payAmt = "".intern();
    private String payCurrency = "".intern();
    /**
     * payStatus and payStatusName are set independently. Nothing keeps the name in step with the
     * code, so changing one leaves the other as it was.
     */
    private String payStatus = "".intern();
    private String payStatusName = "".intern();
    /**
     * Counts are strings, so "3" and "03" are different values until a caller parses them.
     */
    private String placeCount = "".intern();
    private String productCount = "".intern();
    private String validateDate = "".intern();
    /**
     * The only primitive field, defaulting to false.
     */
    private boolean locateSet;
    /**
     * backReason and checkStatus are independent strings; setting one never clears or changes the
     * other.
     */
    private String backReason = "".intern();
    private String checkStatus = "".intern();

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFreeProd() {
        return freeProd;
    }

    public void setFreeProd(String freeProd) {
        this.freeProd = freeProd;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getGameImgUrl() {
        return gameImgUrl;
    }

    public void setGameImgUrl(String gameImgUrl) {
        this.gameImgUrl = gameImgUrl;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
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

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public String getPlaceCount() {
        return placeCount;
    }

    public void setPlaceCount(String placeCount) {
        this.placeCount = placeCount;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getValidateDate() {
        return validateDate;
    }

    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }

    public boolean isLocateSet() {
        return locateSet;
    }

    public void setLocateSet(boolean locateSet) {
        this.locateSet = locateSet;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }
}
