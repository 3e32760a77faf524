/*
 * Carries a list of ShakeProdManageInfo entries with the inherited status fields; the list is null
 * until the setter runs, and the getter returns the same reference it was given.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ShakeProdManageInfo;

import java.util.List;

public class ShakeProdManageResult extends YPRestResult{

	private List<ShakeProdManageInfo> shakeProdManageInfos;

	public List<ShakeProdManageInfo> getShakeProdManageInfos() {
		return shakeProdManageInfos;
	}

	public void setShakeProdManageInfos(
			List<ShakeProdManageInfo> shakeProdManageInfos) {
		this.shakeProdManageInfos = shakeProdManageInfos;
	}
	
	
}
