/*
 * Result bean that adds a single TableInfo to YPRestResult. The TableInfo is null until it is set.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.TableInfo;

public class GetTableInfoResult extends YPRestResult {
    private TableInfo tableInfo;

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }
}
