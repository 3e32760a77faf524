/*
 * Serializable query bean for a promotion search. It holds the text filters busTp, city, mertIds,
 * mertName and type, the exceptMertChildren flag and a page number.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PromotionQueryInfo implements Serializable {
    private String busTp = "".intern();
    private String city = "".intern();
    /**
     * Primitive flag, so an unset value reads false.
     */
    private boolean exceptMertChildren;
    /**
     * mertIds is a single string; nothing here splits it, so any list format inside it is left to
     * callers.
     */
    private String mertIds = "".intern();
    private String mertName = "".intern();
    /**
     * pageNo is a primitive int that reads 0 until set, and no range check stops a negative page.
     */
    private int pageNo;
    private String type = "".intern();

    public String getBusTp() {
        return busTp;
    }

    public void setBusTp(String busTp) {
        this.busTp = busTp;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isExceptMertChildren() {
        return exceptMertChildren;
    }

    public void setExceptMertChildren(boolean exceptMertChildren) {
        this.exceptMertChildren = exceptMertChildren;
    }

    public String getMertIds() {
        return mertIds;
    }

    public void setMertIds(String mertIds) {
        this.mertIds = mertIds;
    }

    public String getMertName() {
        return mertName;
    }

    public void setMertName(String mertName) {
        this.mertName = mertName;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
