/*
 * Holds the totals line for the product group daily report: total sale quantity and total product
 * amount as boxed Double values, each null until its setter runs.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 产品分类日汇总报表
 *
 */
public class ProdGrpCashRptTotalInfo implements Serializable {
	private static final long serialVersionUID = -3058533904451351621L;
	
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
