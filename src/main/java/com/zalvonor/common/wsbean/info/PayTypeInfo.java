/*
 * Serializable name and value pair for a pay type. Both strings start empty rather than null, and
 * the setters store whatever they get, null included.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PayTypeInfo implements Serializable {
    private String payTypeName = "".intern();
    private String payTypeValue = "".intern();

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTypeValue() {
        return payTypeValue;
    }

    public void setPayTypeValue(String payTypeValue) {
        this.payTypeValue = payTypeValue;
    }
}
