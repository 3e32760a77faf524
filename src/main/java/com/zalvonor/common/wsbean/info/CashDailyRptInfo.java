/*
 * Adds a receivable amount and a report date to the payment-channel takings inherited from
 * BaseCashRptInfo.
 */
package com.zalvonor.common.wsbean.info;

public class CashDailyRptInfo extends BaseCashRptInfo {
    /**
     * Null until set, like the inherited amounts, while reportDate starts as "".
     */
    private Double receivableAmt;
    private String reportDate = "".intern();

    public Double getReceivableAmt() {
        return receivableAmt;
    }

    public void setReceivableAmt(Double receivableAmt) {
        this.receivableAmt = receivableAmt;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
