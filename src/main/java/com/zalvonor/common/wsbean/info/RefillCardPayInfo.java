/*
 * Serializable refill-card payment bean with five string fields: auth token, member code, order
 * header key id, refill code and txvalue. Each starts empty rather than null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class RefillCardPayInfo implements Serializable {
    private String authToken = "".intern();
    private String memberCode = "".intern();
    private String orderHeaderKeyid = "".intern();
    private String refillcode = "".intern();
    /**
     * txvalue is text with no numeric parse or sign check here, so callers that convert it must
     * handle empty or malformed input.
     */
    private String txvalue = "".intern();

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getOrderHeaderKeyid() {
        return orderHeaderKeyid;
    }

    public void setOrderHeaderKeyid(String orderHeaderKeyid) {
        this.orderHeaderKeyid = orderHeaderKeyid;
    }

    public String getRefillcode() {
        return refillcode;
    }

    public void setRefillcode(String refillcode) {
        this.refillcode = refillcode;
    }

    public String getTxvalue() {
        return txvalue;
    }

    public void setTxvalue(String txvalue) {
        this.txvalue = txvalue;
    }
}
