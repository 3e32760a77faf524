/*
 * Carries one page of an order report beside the status fields inherited from YPRestResult: the
 * order headers, the total amount and count as text, and paging counters. The caller sets every
 * value, and nothing is computed here.
 */
package com.zalvonor.common.wsbean.result;

import java.util.ArrayList;
import java.util.List;

public class OrderRptResult extends YPRestResult {

	private String orderTotalAmt = "0.00";
	private int totalPages = 0;
	private int currentPage = 1;
	/**
	 * Starts as an empty list, not null, and the getter returns this same list, so callers can
	 * fill it in place; passing null to the setter makes the getter return null.
	 */
	private List<GetPoResult> orderHeaders = new ArrayList<GetPoResult>();
	private String orderCount = "0";

	public String getOrderTotalAmt() {
		return orderTotalAmt;
	}

	public void setOrderTotalAmt(String orderTotalAmt) {
		this.orderTotalAmt = orderTotalAmt;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public List<GetPoResult> getOrderHeaders() {
		return orderHeaders;
	}

	public void setOrderHeaders(List<GetPoResult> orderHeaders) {
		this.orderHeaders = orderHeaders;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}
}
