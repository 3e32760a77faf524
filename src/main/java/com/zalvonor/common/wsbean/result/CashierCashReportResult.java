/*
 * Result bean that carries cashier cash reports as a list of CashierCashReportInfo on top of
 * YPRestResult. The list starts empty, and the getter returns that same list, not a copy.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CashierCashReportInfo;

import java.util.ArrayList;
import java.util.List;

public class CashierCashReportResult extends YPRestResult {
    private List<CashierCashReportInfo> cashReports = new ArrayList<CashierCashReportInfo>();

    public List<CashierCashReportInfo> getCashReports() {
        return cashReports;
    }

    public void setCashReports(List<CashierCashReportInfo> cashReports) {
        this.cashReports = cashReports;
    }
}
