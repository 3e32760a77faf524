/*
 * Holds a page of StampPromInfo entries and the total page count, stored as text, with the
 * inherited status fields.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.StampPromInfo;

public class StampPromResult extends YPRestResult {
	private static final long serialVersionUID = 5847764585291571954L;
	/**
	 * Has package-private access and no initializer, so it is null until set, while totalPages
	 * starts as "0".
	 */
	StampPromInfo[] stampPromInfoAry;
	private String totalPages = "0";

	public StampPromInfo[] getStampPromInfoAry() {
		return stampPromInfoAry;
	}

	public void setStampPromInfoAry(StampPromInfo[] stampPromInfoAry) {
		this.stampPromInfoAry = stampPromInfoAry;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
