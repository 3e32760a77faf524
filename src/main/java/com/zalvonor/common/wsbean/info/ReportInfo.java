/*
 * Serializable report query that holds dateFrom, dateTo and txType as strings, each starting empty
 * rather than null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ReportInfo implements Serializable {
    /**
     * No parsing or ordering check happens here, so a dateFrom later than dateTo passes through
     * unchanged.
     */
    private String dateFrom = "".intern();
    private String dateTo = "".intern();
    private String txType = "".intern();

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getTxType() {
        return txType;
    }

    public void setTxType(String txType) {
        this.txType = txType;
    }
}
