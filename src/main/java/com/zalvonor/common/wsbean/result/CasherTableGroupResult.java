/*
 * Result wrapper for a list of table groups. The list starts as an empty ArrayList that the getter
 * returns directly, so callers can add entries in place.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.TableGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class CasherTableGroupResult extends YPRestResult {

	private List<TableGroupInfo> tableGroupInfos = new ArrayList<TableGroupInfo>();

	public List<TableGroupInfo> getTableGroupInfos() {
		return tableGroupInfos;
	}

	public void setTableGroupInfos(List<TableGroupInfo> tableGroupInfos) {
		this.tableGroupInfos = tableGroupInfos;
	}

}
