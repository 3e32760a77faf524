/*
 * Serializable search criteria holding three strings, grpCode, mtCode and reqPage. Each starts as
 * the interned empty string rather than null, and the setters store whatever value they receive,
 * null included.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoShopProdSearchInfo implements Serializable {
    private String grpCode = "".intern();
    private String mtCode = "".intern();
    private String reqPage = "".intern();

    public String getGrpCode() {
        return grpCode;
    }

    public void setGrpCode(String grpCode) {
        this.grpCode = grpCode;
    }

    public String getMtCode() {
        return mtCode;
    }

    public void setMtCode(String mtCode) {
        this.mtCode = mtCode;
    }

    public String getReqPage() {
        return reqPage;
    }

    public void setReqPage(String reqPage) {
        this.reqPage = reqPage;
    }
}
