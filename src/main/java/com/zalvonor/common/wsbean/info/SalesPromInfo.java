/*
 * Serializable record of one sales promotion's settings: dates, counts, amounts and codes held as
 * strings, a list of present products, and two boolean flags. Every string field starts as the
 * empty string, and every setter stores its argument unchanged, so nothing is parsed or validated
 * here. Callers that need numbers from chooseCount, disAmt or orderPrice must convert them
 * themselves. setPresentProds keeps the list it receives rather than a copy.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesPromInfo implements Serializable {
    /**
     * Dates are plain strings with no enforced format, so begDate and endDate are never parsed or
     * compared inside this class.
     */
    private String begDate = "".intern();
    private String chooseCount = "".intern();
    private String disAmt = "".intern();
    private String endDate = "".intern();
    private String keyid = "".intern();
    private String orderPrice = "".intern();
    /**
     * Not initialised, so getPresentProds returns null until setPresentProds is called. After that
     * the getter hands out the same ArrayList, so changes made by callers show up here.
     */
    private ArrayList<YoShopProduceInfo> presentProds;
    private String promCode = "".intern();
    private String promName = "".intern();
    private String promType = "".intern();
    /**
     * Primitive flags excludeStatus and promStatus both default to false on construction.
     */
    private boolean excludeStatus;
    private boolean promStatus;
    private String memberCode = "".intern();

    public String getBegDate() {
        return begDate;
    }

    public void setBegDate(String begDate) {
        this.begDate = begDate;
    }

    public String getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(String chooseCount) {
        this.chooseCount = chooseCount;
    }

    public String getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(String disAmt) {
        this.disAmt = disAmt;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public ArrayList<YoShopProduceInfo> getPresentProds() {
        return presentProds;
    }

    public void setPresentProds(ArrayList<YoShopProduceInfo> presentProds) {
        this.presentProds = presentProds;
    }

    public String getPromCode() {
        return promCode;
    }

    public void setPromCode(String promCode) {
        this.promCode = promCode;
    }

    public String getPromName() {
        return promName;
    }

    public void setPromName(String promName) {
        this.promName = promName;
    }

    public String getPromType() {
        return promType;
    }

    public void setPromType(String promType) {
        this.promType = promType;
    }

    public boolean isExcludeStatus() {
        return excludeStatus;
    }

    public void setExcludeStatus(boolean excludeStatus) {
        this.excludeStatus = excludeStatus;
    }

    public boolean isPromStatus() {
        return promStatus;
    }

    public void setPromStatus(boolean promStatus) {
        this.promStatus = promStatus;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
