/*
 * Describes one order line item as a serializable bean. It holds the product code and names,
 * quantity, amounts and price, a list of ProductAttachBean add-ons, and a nested list of
 * ProductBean entries in pbList. Only setQty validates its input; every other setter stores its
 * argument as given and every getter returns the stored value, null included.
 */
package com.zalvonor.yocloud.bean;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable{

	private static final long serialVersionUID = -7840494364524652939L;
	
	private String prodCode;
	private String prodName;
	private Integer qty;
	private Double optAmt;
	private Double amount;
	private List<ProductAttachBean> attachList;
	private String prodAliasName;
	private String remark;
	private String disc;
	private Double price;
	private boolean printLabel;
	/**
	 * Nested line items of the same type, so a product can hold sub-products to any depth; stored
	 * by reference and null until set.
	 */
	private List<ProductBean> pbList;
	
	private String prodType;
	private String tcAmountShow;
	/**
	 * Starts as true, unlike printLabel, which as a plain boolean starts as false.
	 */
	private boolean isCut = true;
	public String getProdCode() {
		return prodCode;
	}
	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}
	public String getProdName() {
		return prodName;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	/**
	 * Returns null until setQty succeeds; after that the value is at least 1, because setQty
	 * rejects anything lower.
	 */
	public Integer getQty() {
		return qty;
	}
	/**
	 * Throws a checked Exception for zero or negative input and leaves the old qty unchanged.
	 * Passing null fails with a NullPointerException when qty is unboxed for the comparison. For
	 * example, setQty(0) throws and setQty(2) stores 2.
	 */
	public void setQty(Integer qty) throws Exception {
		if(qty<=0){
			throw new Exception("*****************Product qty. must be bigger than zero.***********************");
		}
		this.qty = qty;
	}
	public Double getOptAmt() {
		return optAmt;
	}
	public void setOptAmt(Double optAmt) {
		this.optAmt = optAmt;
	}
	public Double getAmount() {
		return amount;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public List<ProductAttachBean> getAttachList() {
		return attachList;
	}
	public void setAttachList(List<ProductAttachBean> attachList) {
		this.attachList = attachList;
	}
	public String getProdAliasName() {
		return prodAliasName;
	}
	public void setProdAliasName(String prodAliasName) {
		this.prodAliasName = prodAliasName;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getDisc() {
		return disc;
	}
	public void setDisc(String disc) {
		this.disc = disc;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public boolean isPrintLabel() {
		return printLabel;
	}
	public void setPrintLabel(boolean printLabel) {
		this.printLabel = printLabel;
	}
	public List<ProductBean> getPbList() {
		return pbList;
	}
	public void setPbList(List<ProductBean> pbList) {
		this.pbList = pbList;
	}
	public String getProdType() {
		return prodType;
	}
	public void setProdType(String prodType) {
		this.prodType = prodType;
	}
	public String getTcAmountShow() {
		return tcAmountShow;
	}
	public void setTcAmountShow(String tcAmountShow) {
		this.tcAmountShow = tcAmountShow;
	}
	public boolean isCut() {
		return isCut;
	}
	public void setCut(boolean isCut) {
		this.isCut = isCut;
	}
}
