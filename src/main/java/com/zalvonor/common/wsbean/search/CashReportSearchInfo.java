/*
 * Holds the conditions for a cash report query: the page to request, a report auth token and an
 * order type. These sit beside the fields inherited from ReportSearchInfo.
 */
package com.zalvonor.common.wsbean.search;

/**
 * 营业统计查询传输类
 */
public class CashReportSearchInfo extends ReportSearchInfo{
    public String getReqPage() {
        return reqPage;
    }

    public void setReqPage(String reqPage) {
        this.reqPage = reqPage;
    }

    /**
     * Paging starts at page "1" unless a caller sets another value. The other two fields stay null
     * until they are set.
     */
    private String reqPage = "1";

    public String getReportAuthToken() {
        return reportAuthToken;
    }

    public void setReportAuthToken(String reportAuthToken) {
        this.reportAuthToken = reportAuthToken;
    }

    private String reportAuthToken;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    private String orderType;
}
