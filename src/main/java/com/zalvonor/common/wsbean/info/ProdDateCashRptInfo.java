/*
 * Carries one product's row of a daily cashier summary report as a serializable bean: product name
 * and code, sale quantities and amounts, coupon amount and refund figures. Numeric fields are
 * boxed Double, so each starts as null rather than 0, and callers must handle null before unboxing
 * or summing them.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 产品收银日汇总报表信息
 *
 */
public class ProdDateCashRptInfo implements Serializable {
	/**
	 * Pinned so instances serialized earlier can still be deserialized after compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = -5717648745364229376L;
	private String prodName;
	private String prodCode;
	/**
	 * Quantities are held as Double like the amounts, so fractional values can be represented and
	 * all figures share one numeric type.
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
	
	public String getProdName() {
		return prodName;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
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
    /**
     * @return the prodCode
     */
    public String getProdCode() {
        return prodCode;
    }
    /**
     * @param prodCode the prodCode to set
     */
    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

}
