/*
 * Serializable holder for two string inputs, a merchant code and a requested page. Both start as
 * the empty string, so the getters return "" rather than null until a setter stores something
 * else, null included.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ReportTimesSearchInfo implements Serializable {
    private String merchantCode = "".intern();
    private String reqPage = "".intern();

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getReqPage() {
        return reqPage;
    }

    public void setReqPage(String reqPage) {
        this.reqPage = reqPage;
    }
}
