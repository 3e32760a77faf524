/*
 * Holds a product-by-date cash report as a list of row entries plus one totals object, alongside
 * the inherited status fields.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ProdDateCashRptInfo;
import com.zalvonor.common.wsbean.info.ProdDateCashRptTotalInfo;

import java.util.List;

public class ProdDateCashRptResult extends YPRestResult {
	private static final long serialVersionUID = 5095209602075884860L;
	/**
	 * Both fields start null until set, unlike the result classes that default to empty lists, so
	 * readers must check for null before iterating or reading totals.
	 */
	private List<ProdDateCashRptInfo> prodDateCashRpts;
	private ProdDateCashRptTotalInfo totalInfo;

	
	public List<ProdDateCashRptInfo> getProdDateCashRpts() {
		return prodDateCashRpts;
	}

	public void setProdDateCashRpts(List<ProdDateCashRptInfo> prodDateCashRpts) {
		this.prodDateCashRpts = prodDateCashRpts;
	}

	public ProdDateCashRptTotalInfo getTotalInfo() {
		return totalInfo;
	}

	public void setTotalInfo(ProdDateCashRptTotalInfo totalInfo) {
		this.totalInfo = totalInfo;
	}

}
