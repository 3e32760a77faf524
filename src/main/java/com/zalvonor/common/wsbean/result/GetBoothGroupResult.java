/*
 * Holds a list of BoothGroupInfo entries, starting as an empty ArrayList.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.BoothGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GetBoothGroupResult extends YPRestResult {
	private List<BoothGroupInfo> boothGroupInfos = new ArrayList<BoothGroupInfo>();

	public List<BoothGroupInfo> getBoothGroupInfos() {
		return boothGroupInfos;
	}

	/**
	 * Replaces the list reference instead of copying entries; passing null makes the getter return
	 * null.
	 */
	public void setBoothGroupInfos(List<BoothGroupInfo> boothGroupInfos) {
		this.boothGroupInfos = boothGroupInfos;
	}

}
