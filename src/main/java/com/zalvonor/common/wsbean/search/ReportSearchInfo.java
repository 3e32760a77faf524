/*
 * Serializable report query holding a start day, an end day, a merchant code, a sort property name
 * and a sort flag. Each string starts as the interned empty string, and the setters store their
 * argument unchanged.
 */
package com.zalvonor.common.wsbean.search;

import java.io.Serializable;

public class ReportSearchInfo implements Serializable {
    private String endDay = "".intern();
    private String merchantCode = "".intern();
    /**
     * This is a primitive flag, so it has no unset state. It reads false until setSortByASC(true)
     * is called.
     */
    private boolean sortByASC;
    private String sortPropertyName = "".intern();
    private String startDay = "".intern();

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public boolean isSortByASC() {
        return sortByASC;
    }

    public void setSortByASC(boolean sortByASC) {
        this.sortByASC = sortByASC;
    }

    public String getSortPropertyName() {
        return sortPropertyName;
    }

    public void setSortPropertyName(String sortPropertyName) {
        this.sortPropertyName = sortPropertyName;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }
}
