/*
 * Describes one selected option of a product: its key, name, image, unit price, quantities, group
 * key and amount. It implements Serializable. Every accessor stores or returns the field as is,
 * except getOddetailKeyid, which turns null into an empty string.
 */
package com.zalvonor.common.vo;

import java.io.Serializable;

public class MertOptionVo implements Serializable{

	private String oddetailKeyid;//保存后台返回主键，选中时传给后台
	
	private String prodkeyid;
	
	private String optKeyid;
	
	private String optName;
	
	private String optUrl;
	
	/**
	 * Boxed Double, as is optAmt: both read null until set, so unboxing either into a double
	 * throws NullPointerException.
	 */
	private Double priceValue;
	
	private int optQty;//实际模拟器中商品数量
	
	private int optQtyShow;//展现在客户端界面的商品数量，如果是非数量模式则比实际multiSelectQty多，形成一对多关系 ； 数量模式则一对一
	
	private String optGrpKeyid;
	

	
	private Double optAmt;
			
	private Long prodScn;
	
	/**
	 * Free text kept beside the key and quantity fields; this class never builds or parses it.
	 */
	private String keyidAndQty;
	
	public String getOptKeyid() {
		return optKeyid;
	}

	public void setOptKeyid(String optKeyid) {
		this.optKeyid = optKeyid;
	}

	public String getProdkeyid() {
		return prodkeyid;
	}

	public void setProdkeyid(String prodkeyid) {
		this.prodkeyid = prodkeyid;
	}

	public String getOptName() {
		return optName;
	}

	public void setOptName(String optName) {
		this.optName = optName;
	}

	public String getOptUrl() {
		return optUrl;
	}

	public void setOptUrl(String optUrl) {
		this.optUrl = optUrl;
	}

	public Double getPriceValue() {
		return priceValue;
	}

	public void setPriceValue(Double priceValue) {
		this.priceValue = priceValue;
	}

	public int getOptQty() {
		return optQty;
	}

	public void setOptQty(int optQty) {
		this.optQty = optQty;
	}

	public Double getOptAmt() {
		return optAmt;
	}

	public void setOptAmt(Double optAmt) {
		this.optAmt = optAmt;
	}

	public Long getProdScn() {
		return prodScn;
	}

	public void setProdScn(Long prodScn) {
		this.prodScn = prodScn;
	}

	public String getKeyidAndQty() {
		return keyidAndQty;
	}

	public void setKeyidAndQty(String keyidAndQty) {
		this.keyidAndQty = keyidAndQty;
	}

	public int getOptQtyShow() {
		return optQtyShow;
	}

	public void setOptQtyShow(int optQtyShow) {
		this.optQtyShow = optQtyShow;
	}

	public String getOptGrpKeyid() {
		return optGrpKeyid;
	}

	public void setOptGrpKeyid(String optGrpKeyid) {
		this.optGrpKeyid = optGrpKeyid;
	}

	/**
	 * Returns "" for null so callers can send the key without a null check; any non-null value,
	 * including an empty one, passes through.
	 */
	public String getOddetailKeyid() {
		if(oddetailKeyid==null){
			return "";
		}else {
			return oddetailKeyid;
		}
	}

	public void setOddetailKeyid(String oddetailKeyid) {
		this.oddetailKeyid = oddetailKeyid;
	}
	
}
