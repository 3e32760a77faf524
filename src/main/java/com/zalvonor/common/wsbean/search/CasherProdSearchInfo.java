/*
 * Holds the filter conditions for a cashier product query as one Serializable object. Each field
 * has a plain getter and setter with no checks, so any field a caller never sets keeps its
 * default. The page is "1", details are on, and images are off. Member code, booth, group and
 * search keywords are empty strings, and the stop-sell and sold-out flags are "0".
 */
package com.zalvonor.common.wsbean.search;

import java.io.Serializable;

/**
 * 收银查询产品信息的条件实体
 */
public class CasherProdSearchInfo implements Serializable {
    public String getReqPage() {
        return reqPage;
    }

    public void setReqPage(String reqPage) {
        this.reqPage = reqPage;
    }

    /**
     * Interning a literal returns the same pooled instance the literal already is, so this value
     * is just the string "1".
     */
    private String reqPage="1".intern();



    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    /**
     * Details are requested by default, and only setDetail(false) turns them off.
     */
    private boolean detail= true;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Member, booth, group and keyword fields start as empty strings rather than null, so reading
     * them before any set never yields null.
     */
    private String memberCode="".intern();

    public String getBoothKeyid() {
        return boothKeyid;
    }

    public void setBoothKeyid(String boothKeyid) {
        this.boothKeyid = boothKeyid;
    }

    private String boothKeyid="".intern();

    public String getGrpCode() {
        return grpCode;
    }

    public void setGrpCode(String grpCode) {
        this.grpCode = grpCode;
    }

    private String grpCode = "".intern();

    public String getStopSellFlag() {
        return stopSellFlag;
    }

    public void setStopSellFlag(String stopSellFlag) {
        this.stopSellFlag = stopSellFlag;
    }


    /**
     * Starts at "0". The code gives no meaning to other values and accepts any string.
     */
    private String stopSellFlag = "0".intern();

    public String getSearchKeyWords() {
        return searchKeyWords;
    }

    public void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
    }

    private String searchKeyWords = "".intern();

    /**
     * 是否包含图片
     */
    public boolean isProdImg() {
        return prodImg;
    }

    public void setProdImg(boolean prodImg) {
        this.prodImg = prodImg;
    }

    /**
     * Images are excluded unless setProdImg(true) is called.
     */
    private boolean prodImg = false;

    /**
     * 是否售罄
     */
    public String getSoldOutFlag() {
        return soldOutFlag;
    }

    public void setSoldOutFlag(String soldOutFlag) {
        this.soldOutFlag = soldOutFlag;
    }

    /**
     * Starts at "0", like stopSellFlag.
     */
    private String soldOutFlag ="0".intern();
}
