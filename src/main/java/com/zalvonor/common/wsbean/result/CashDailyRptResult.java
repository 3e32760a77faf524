/*
 * Result bean that adds a list of CashDailyRptInfo to YPRestResult. Unlike most of the result
 * beans here, the list has no initializer, so it stays null until it is set.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CashDailyRptInfo;

import java.util.List;

public class CashDailyRptResult extends YPRestResult {
    private List<CashDailyRptInfo> cashDailyRptInfos;

    public List<CashDailyRptInfo> getCashDailyRptInfos() {
        return cashDailyRptInfos;
    }

    public void setCashDailyRptInfos(List<CashDailyRptInfo> cashDailyRptInfos) {
        this.cashDailyRptInfos = cashDailyRptInfos;
    }
}
