/*
 * Result bean that adds newOptKeyid and an array of GetPoResult entries as order headers to
 * YPRestResult. The key id starts as the interned empty string, and the array starts null.
 */
package com.zalvonor.common.wsbean.result;

public class GetPosResult extends YPRestResult {
    private String newOptKeyid = "".intern();
    private GetPoResult[] orderHeaders;

    public String getNewOptKeyid() {
        return newOptKeyid;
    }

    public void setNewOptKeyid(String newOptKeyid) {
        this.newOptKeyid = newOptKeyid;
    }

    public GetPoResult[] getOrderHeaders() {
        return orderHeaders;
    }

    public void setOrderHeaders(GetPoResult[] orderHeaders) {
        this.orderHeaders = orderHeaders;
    }
}
