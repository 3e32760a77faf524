/*
 * Holds one report row for an option: code, name and three boxed Double values that all start
 * null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class OptionDateCashRptInfo implements Serializable {
    private Double optAmt;
    private String optionCode = "".intern();
    private String optionName = "".intern();
    /**
     * Quantities are Doubles, not ints, so they may hold fractions, and an unset value is null
     * rather than 0.
     */
    private Double saleOptQty;
    private Double saleOrderQty;

    /**
     * Null when unset; unboxing it into a primitive double throws NullPointerException.
     */
    public Double getOptAmt() {
        return optAmt;
    }

    public void setOptAmt(Double optAmt) {
        this.optAmt = optAmt;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public Double getSaleOptQty() {
        return saleOptQty;
    }

    /**
     * Stored as given; nothing checks that it is non-negative.
     */
    public void setSaleOptQty(Double saleOptQty) {
        this.saleOptQty = saleOptQty;
    }

    public Double getSaleOrderQty() {
        return saleOrderQty;
    }

    public void setSaleOrderQty(Double saleOrderQty) {
        this.saleOrderQty = saleOrderQty;
    }
}
