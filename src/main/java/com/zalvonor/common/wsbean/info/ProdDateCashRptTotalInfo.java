/*
 * Holds the totals line for the product daily cashier report: summed sale quantity and summed
 * product amount, both boxed Double values that stay null until their setters run.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 产品收银日汇总报表合计信息
 *
 */
public class ProdDateCashRptTotalInfo implements Serializable {
	private static final long serialVersionUID = -112553965485657337L;

	private Double saleProdQtyTotal;
	private Double prodAmtTotal;
	
	public Double getSaleProdQtyTotal() {
		return saleProdQtyTotal;
	}
	public void setSaleProdQtyTotal(Double saleProdQtyTotal) {
		this.saleProdQtyTotal = saleProdQtyTotal;
	}
	public Double getProdAmtTotal() {
		return prodAmtTotal;
	}
	public void setProdAmtTotal(Double prodAmtTotal) {
		this.prodAmtTotal = prodAmtTotal;
	}
}
