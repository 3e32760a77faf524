/*
 * Wraps a list of TableGroupInfo in a REST result; the list starts as null, not empty, until
 * setTableGroupInfos is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.TableGroupInfo;

import java.util.List;

public class GetTableGroupResult  extends YPRestResult {
    private List<TableGroupInfo> tableGroupInfos ;

    public List<TableGroupInfo> getTableGroupInfos() {
        return tableGroupInfos;
    }

    public void setTableGroupInfos(List<TableGroupInfo> tableGroupInfos) {
        this.tableGroupInfos = tableGroupInfos;
    }
}
