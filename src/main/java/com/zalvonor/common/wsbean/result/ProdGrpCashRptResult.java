/*
 * Holds a product-group cash report as a list of per-group rows and one totals object, beside the
 * inherited status fields.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ProdGrpCashRptInfo;
import com.zalvonor.common.wsbean.info.ProdGrpCashRptTotalInfo;

import java.util.List;

public class ProdGrpCashRptResult extends YPRestResult {
	private static final long serialVersionUID = 4203206088035570184L;
	/**
	 * Rows and totals are set independently and both default to null, so a result may carry either
	 * one without the other and readers must check each.
	 */
	private List<ProdGrpCashRptInfo> prodGrpCashRptInfos;
	private ProdGrpCashRptTotalInfo totalInfo;

	public List<ProdGrpCashRptInfo> getProdGrpCashRptInfos() {
		return prodGrpCashRptInfos;
	}

	public void setProdGrpCashRptInfos(List<ProdGrpCashRptInfo> prodGrpCashRptInfos) {
		this.prodGrpCashRptInfos = prodGrpCashRptInfos;
	}

	public ProdGrpCashRptTotalInfo getTotalInfo() {
		return totalInfo;
	}

	public void setTotalInfo(ProdGrpCashRptTotalInfo totalInfo) {
		this.totalInfo = totalInfo;
	}

}
