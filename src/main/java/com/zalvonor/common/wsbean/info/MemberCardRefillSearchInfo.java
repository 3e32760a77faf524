/*
 * Carries the filter for a member-card refill query: member and branch member codes, a from/end
 * date range and a report auth token, all strings that start as "".
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MemberCardRefillSearchInfo implements Serializable {
    private String branchMemberCode = "".intern();
    /**
     * fromDate and endDate are raw strings; nothing parses them or checks that fromDate comes
     * before endDate, so an inverted or malformed range passes through unchanged.
     */
    private String endDate = "".intern();
    private String fromDate = "".intern();
    private String memberCode = "".intern();
    private String reportAuthToken = "".intern();

    public String getBranchMemberCode() {
        return branchMemberCode;
    }

    public void setBranchMemberCode(String branchMemberCode) {
        this.branchMemberCode = branchMemberCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getReportAuthToken() {
        return reportAuthToken;
    }

    public void setReportAuthToken(String reportAuthToken) {
        this.reportAuthToken = reportAuthToken;
    }
}
