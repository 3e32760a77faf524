/*
 * Result bean that adds a list of SalesPromInfo to YPRestResult. The list starts empty and is
 * returned by reference, so changes made through the getter show in this object.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.SalesPromInfo;

import java.util.ArrayList;
import java.util.List;

public class GetSalesPromResult extends YPRestResult {
    private List<SalesPromInfo> salesPromInfos = new ArrayList<SalesPromInfo>();

    public List<SalesPromInfo> getSalesPromInfos() {
        return salesPromInfos;
    }

    public void setSalesPromInfos(List<SalesPromInfo> salesPromInfos) {
        this.salesPromInfos = salesPromInfos;
    }
}
