/*
 * Holds totals for the option report rows as two boxed Doubles that start null. Nothing here adds
 * up any rows, so whoever fills it supplies the totals.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class OptionDateCashRptTotalInfo implements Serializable {
    private Double optAmtTotal;
    private Double saleOptQtyTotal;

    public Double getOptAmtTotal() {
        return optAmtTotal;
    }

    public void setOptAmtTotal(Double optAmtTotal) {
        this.optAmtTotal = optAmtTotal;
    }

    public Double getSaleOptQtyTotal() {
        return saleOptQtyTotal;
    }

    public void setSaleOptQtyTotal(Double saleOptQtyTotal) {
        this.saleOptQtyTotal = saleOptQtyTotal;
    }
}
