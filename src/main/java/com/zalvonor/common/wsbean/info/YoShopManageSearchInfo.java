/*
 * Collects the criteria for one product search in shop management: the member, the requested page,
 * a booth key, a find-all switch, a product name, a price range, a type code and a group code.
 * Every field is text, and the setters store whatever they get without checks.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoShopManageSearchInfo implements Serializable {

    private String memberCode = "".intern();
    /**
     * Starts at "1", so a search that never sets a page asks for the first one.
     */
    private String reqPage = "1";
    private String boothKeyid = "";//摊位的id
    private String findAll = "".intern();
    private String prodName = "".intern();
    /**
     * Both bounds start empty and are kept as text. Nothing checks that they are numbers or that
     * the lower bound is not above the upper.
     */
    private String priceFr = "";//价格自
    private String priceTo = "";//价格至
    private String typeCd = "";//口味
    private String grpCode = "";//graph_type_code

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getReqPage() {
        return reqPage;
    }

    public void setReqPage(String reqPage) {
        this.reqPage = reqPage;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getPriceFr() {
        return priceFr;
    }

    public void setPriceFr(String priceFr) {
        this.priceFr = priceFr;
    }

    public String getPriceTo() {
        return priceTo;
    }

    public void setPriceTo(String priceTo) {
        this.priceTo = priceTo;
    }

    public String getTypeCd() {
        return typeCd;
    }

    public void setTypeCd(String typeCd) {
        this.typeCd = typeCd;
    }

    public String getGrpCode() {
        return grpCode;
    }

    public void setGrpCode(String grpCode) {
        this.grpCode = grpCode;
    }

    public String getBoothKeyid() {
        return boothKeyid;
    }

    public void setBoothKeyid(String boothKeyid) {
        this.boothKeyid = boothKeyid;
    }

    public String getFindAll() {
        return findAll;
    }

    public void setFindAll(String findAll) {
        this.findAll = findAll;
    }
}
