/*
 * Represents a product option with a quantity, keeping price and quantity as text plus numeric
 * views that parse them. copy duplicates the option's fields into a new instance, and
 * getPriceValueD and getQtyInt turn the text into numbers, falling back to 0 whenever
 * ValidateUtil.validateNumber rejects it.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.Serializable;

public class ProduceOptionInfo implements Serializable {

    private static final long serialVersionUID = -8333197745557984068L;

    private String optKeyid = "".intern();
	
	private String optName = "".intern();
	
	private String optCode = "".intern();
	
	private String optUrl = "".intern();
	
	/**
	 * Text price, default "0.00"; read numerically through getPriceValueD.
	 */
	private String priceValue = "0.00".intern();
	
	private String qty = "0".intern();
	
	private String prodscn = "".intern();
	
	private String isCustomAdition = "".intern();
	
	private String detailKeyid = "".intern();

    public String getIsCustomAdition() {
		return isCustomAdition;
	}

	public void setIsCustomAdition(String isCustomAdition) {
		this.isCustomAdition = isCustomAdition;
	}

	public String getOptKeyid() {
		return optKeyid;
	}

	public void setOptKeyid(String optKeyid) {
		this.optKeyid = optKeyid;
	}

	public String getOptName() {
		return optName;
	}

	public void setOptName(String optName) {
		this.optName = optName;
	}

	public String getOptCode() {
		return optCode;
	}

	public void setOptCode(String optCode) {
		this.optCode = optCode;
	}

	public String getOptUrl() {
		return optUrl;
	}

	public void setOptUrl(String optUrl) {
		this.optUrl = optUrl;
	}

	public String getPriceValue() {
		return priceValue;
	}

	public void setPriceValue(String priceValue) {
		this.priceValue = priceValue;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getProdscn() {
		return prodscn;
	}

	public void setProdscn(String prodscn) {
		this.prodscn = prodscn;
	}
	
	public String getDetailKeyid() {
		return detailKeyid;
	}

	public void setDetailKeyid(String detailKeyid) {
		this.detailKeyid = detailKeyid;
	}

	/**
	 * Builds a new instance and sets key, name, code, URL, price, quantity and prodscn from this
	 * one; the strings are immutable, so sharing them leaves the two objects independent of each
	 * other.
	 */
	public ProduceOptionInfo copy(){
		ProduceOptionInfo pri = new ProduceOptionInfo();
		pri.setOptKeyid(this.getOptKeyid());
		pri.setOptName(this.getOptName());
		pri.setOptCode(this.getOptCode());
		pri.setOptUrl(this.getOptUrl());
		pri.setPriceValue(this.getPriceValue());
		pri.setQty(this.getQty());
		pri.setProdscn(this.getProdscn());
		return pri;
	}
	
	/**
	 * Parses the price only after ValidateUtil.validateNumber accepts it, so rejected text yields
	 * 0 rather than a NumberFormatException.
	 */
	public double getPriceValueD(){
		if(ValidateUtil.validateNumber(this.getPriceValue())){
			return Double.parseDouble(this.getPriceValue());
		}else{
			return 0;
		}
	}
	/**
	 * Quantity as an int, 0 when the validator rejects the text; if it accepts text
	 * Integer.parseInt cannot read, such as "2.5", NumberFormatException propagates to the caller.
	 */
	public int getQtyInt(){
		if(ValidateUtil.validateNumber(this.getQty())){
			return Integer.parseInt(this.getQty());
		}else{
			return 0;
		}
	}
}
