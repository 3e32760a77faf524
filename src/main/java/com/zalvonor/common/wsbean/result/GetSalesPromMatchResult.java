/*
 * Result bean that adds a list of SalesPromMatchInfo to YPRestResult. The list starts empty, so
 * callers can iterate it without a null check unless a setter has stored null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;

import java.util.ArrayList;
import java.util.List;

public class GetSalesPromMatchResult extends YPRestResult {
    private List<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<SalesPromMatchInfo>();

    public List<SalesPromMatchInfo> getSalesPromMatchInfos() {
        return salesPromMatchInfos;
    }

    public void setSalesPromMatchInfos(List<SalesPromMatchInfo> salesPromMatchInfos) {
        this.salesPromMatchInfos = salesPromMatchInfos;
    }
}
