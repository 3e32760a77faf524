/*
 * Adds a product group code to the inherited report search criteria; unlike most string fields in
 * this package it defaults to null, not an empty string.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.wsbean.search.ReportSearchInfo;

public class ProdGrpSearchInfo extends ReportSearchInfo {
	private static final long serialVersionUID = 1400840901398750650L;
    private String prodGrpCode;

	public String getProdGrpCode() {
		return prodGrpCode;
	}

	public void setProdGrpCode(String prodGrpCode) {
		this.prodGrpCode = prodGrpCode;
	}

}
