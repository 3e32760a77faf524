/*
 * Carries a list of VipPromOrderMertInfo entries with the inherited status fields. The list starts
 * empty, and the getter hands back the same list, so it can be filled in place.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.VipPromOrderMertInfo;

import java.util.ArrayList;
import java.util.List;

public class VipPromOrderResult extends YPRestResult {

	private List<VipPromOrderMertInfo> vipPromOrderMertInfos = new ArrayList<VipPromOrderMertInfo>();

	public List<VipPromOrderMertInfo> getVipPromOrderMertInfos() {
		return vipPromOrderMertInfos;
	}

	public void setVipPromOrderMertInfos(
			List<VipPromOrderMertInfo> vipPromOrderMertInfos) {
		this.vipPromOrderMertInfos = vipPromOrderMertInfos;
	}

}
