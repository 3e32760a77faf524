/*
 * Carries one product group's row of the daily cashier summary report, identified by the group's
 * name instead of a product name and code, with the same sale, coupon and refund figures as the
 * per-product row. Every figure is a boxed Double that starts as null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 产品类收银日汇总报表信息
 *
 */
public class ProdGrpCashRptInfo implements Serializable {
	/**
	 * Pinned so serialized instances stay readable across compatible changes to the class.
	 */
	private static final long serialVersionUID = 8828207295335085651L;
	private String prodGroupName;
    /**
     * Null, not zero, until setSaleProdQty is called; unboxing it directly would throw
     * NullPointerException.
     */
    private Double saleProdQty;
	private Double saleOrderQty;
	private Double poValue;
	private Double optAmt;
	private Double matchAmt;
	private Double prodAmt;
	private Double couponAmt;
	private Double refundValue;
	private Double refundOrderQty;
	private Double refundProdQty;
	
	public String getProdGroupName() {
		return prodGroupName;
	}
	public void setProdGroupName(String prodGroupName) {
		this.prodGroupName = prodGroupName;
	}
	public Double getSaleProdQty() {
		return saleProdQty;
	}
	public void setSaleProdQty(Double saleProdQty) {
		this.saleProdQty = saleProdQty;
	}
	public Double getSaleOrderQty() {
		return saleOrderQty;
	}
	public void setSaleOrderQty(Double saleOrderQty) {
		this.saleOrderQty = saleOrderQty;
	}
	public Double getPoValue() {
		return poValue;
	}
	public void setPoValue(Double poValue) {
		this.poValue = poValue;
	}
	public Double getOptAmt() {
		return optAmt;
	}
	public Double getMatchAmt() {
		return matchAmt;
	}
	public Double getProdAmt() {
		return prodAmt;
	}
	public Double getCouponAmt() {
		return couponAmt;
	}
	public Double getRefundValue() {
		return refundValue;
	}
	public Double getRefundOrderQty() {
		return refundOrderQty;
	}
	public Double getRefundProdQty() {
		return refundProdQty;
	}
}
