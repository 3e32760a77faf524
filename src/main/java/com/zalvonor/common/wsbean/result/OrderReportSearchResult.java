/*
 * Returns two lists for a YPRestResult response, ReportTimesInfo entries and PayTypeInfo entries,
 * both starting as empty ArrayLists.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.PayTypeInfo;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderReportSearchResult extends YPRestResult {
    private List<ReportTimesInfo> reportTimes = new ArrayList();
    private List<PayTypeInfo> payTypeInfos = new ArrayList();

    /**
     * The getters return the stored lists themselves and the setters replace them by reference, so
     * passing null makes the matching getter return null.
     */
    public List<ReportTimesInfo> getReportTimes() {
        return this.reportTimes;
    }

    public void setReportTimes(List<ReportTimesInfo> reportTimes) {
        this.reportTimes = reportTimes;
    }

    public List<PayTypeInfo> getPayTypeInfos() {
        return this.payTypeInfos;
    }

    public void setPayTypeInfos(List<PayTypeInfo> payTypeInfos) {
        this.payTypeInfos = payTypeInfos;
    }
}
