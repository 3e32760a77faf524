/*
 * Serializable freight entry holding a key id, a fee value and an area description; each getter
 * returns the field exactly as last set, or null before any setter call.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class FreightInfo implements Serializable{
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits
     * to the class.
     */
    private static final long serialVersionUID = -8333197745557984068L;

    private String freKeyId;

    private String feeValue;

    private String areaDesc;

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    public String getFreKeyId() {
        return freKeyId;
    }

    public void setFreKeyId(String freKeyId) {
        this.freKeyId = freKeyId;
    }
}
