/*
 * Serializable result that carries two order-code strings. Both start as the empty string, so a
 * fresh instance returns non-null codes until a setter stores null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PayResponseInfo implements Serializable {
    private String paypalOrderCode = "".intern();
    private String ypOrderCode = "".intern();

    public String getPaypalOrderCode() {
        return paypalOrderCode;
    }

    public void setPaypalOrderCode(String paypalOrderCode) {
        this.paypalOrderCode = paypalOrderCode;
    }

    public String getYpOrderCode() {
        return ypOrderCode;
    }

    public void setYpOrderCode(String ypOrderCode) {
        this.ypOrderCode = ypOrderCode;
    }
}
