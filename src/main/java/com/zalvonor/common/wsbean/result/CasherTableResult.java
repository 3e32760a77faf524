/*
 * Result bean that adds a list of TableInfo to YPRestResult. The list starts empty, and the getter
 * returns the stored list itself rather than a copy.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.TableInfo;

import java.util.ArrayList;
import java.util.List;

public class CasherTableResult extends YPRestResult {
    private List<TableInfo> tableInfos = new ArrayList<TableInfo>();

    public List<TableInfo> getTableInfos() {
        return tableInfos;
    }

    public void setTableInfos(List<TableInfo> tableInfos) {
        this.tableInfos = tableInfos;
    }
}
