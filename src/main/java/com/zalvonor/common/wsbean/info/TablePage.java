/*
 * Serializable wrapper around one list of TableInfo that starts empty. The getter returns that
 * list itself, so callers may append to it directly, and the setter may replace it, even with
 * null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TablePage implements Serializable {
    private List<TableInfo> tableInfos = new ArrayList<TableInfo>();

    public List<TableInfo> getTableInfos() {
        return tableInfos;
    }

    public void setTableInfos(List<TableInfo> tableInfos) {
        this.tableInfos = tableInfos;
    }
}
