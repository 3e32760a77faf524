/*
 * Serializable search filter for transactions: a page number, a transaction type, a from/to date
 * pair, and member and person codes. Strings start empty and pageNo starts at 0. Values are stored
 * as given, with no date-order or page-range check.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class SearchTxInfo implements Serializable {
    /**
     * Primitive int, so an unset page number reads as 0 rather than null.
     */
    private int pageNo;
    private String transType = "".intern();
    private String dateFrom = "".intern();
    private String dateTo = "".intern();
    private String memberCode = "".intern();
    private String personCode = "".intern();

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }
}
