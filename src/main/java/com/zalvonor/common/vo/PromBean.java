/*
 * Carries one promotion or coupon as flat string fields for display: name, merchant name, type
 * values, dates, cash, yp and stamp values, image and currency. For product promotions it also
 * holds the product code, name, quantity, prices and sale count. The converting constructor fills
 * it from a PromotionInfo; when that info carries a VipPromProduceInfo, the product's values
 * replace several of the promotion's own. getMarketPrice is the only accessor with logic, turning
 * a blank price into "0".
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;

import java.io.Serializable;

public class PromBean implements Serializable{

	private static final long serialVersionUID = 3556123980712018498L;

	private String prodCode;
	private String prodName;
	private String prodQty;
	private String prodKeyId;
	private String mechantCode;
	private String name;
	private String name2;
	private String remark;
	private String type;
	private String typeValue;
	private String imageUrl;	// 图片
	
	private String dateFr;
	private String dateEd;
	
	private String price;
	
	private String ypValue;
	private String cashValue;
	private String stampValue;
	
	private String marketPrice;//原价
	
	private String curCode;
	private String saleQty;
	
	/**
	 * Leaves every field null, so callers fill it through the setters.
	 */
	public PromBean() {
		super();
	}

	/**
	 * 将优惠券转为促销对象
	 */
	public PromBean(PromotionInfo info) {
		// info must not be null; name comes from the promotion name and name2 from the merchant
		// name.
		this.setName(info.getPromName());
		this.setName2(info.getMertName());
		// type is read from getTypeValue and typeValue from getPromType; keep this pairing when
		// mapping either field.
		this.setType(info.getTypeValue());
		
		// 使用范围
		this.setDateFr(info.getDateFr());
		this.setDateEd(info.getDateEd());

		this.setTypeValue(info.getPromType());
		
		this.setCashValue(info.getCashValue());
		// price starts as the cash value, so a promotion without a product still has a price; the
		// product branch replaces it with the product price.
		this.setPrice(info.getCashValue());
		this.setYpValue(info.getYpValue());
		this.setStampValue(info.getStampValue());
		this.setRemark(info.getPromDesc());
		this.setMechantCode(info.getMechantCode());
		this.setProdKeyId(info.getKeyId());
		this.setImageUrl(info.getImgUrl());
		this.setCurCode(info.getCurrencyCode());
		
		//将活动商品赋值
		if(info.getVipPromProduceInfo()!=null){
			VipPromProduceInfo vipPromProduceInfo=info.getVipPromProduceInfo();
			this.setProdKeyId(vipPromProduceInfo.getProdKeyId());
			this.setDateFr(vipPromProduceInfo.getDateFr());
			this.setDateEd(vipPromProduceInfo.getDateEd());
			this.setRemark(vipPromProduceInfo.getProdDesc());
			this.setPrice(vipPromProduceInfo.getProdPrice());
			this.setImageUrl(vipPromProduceInfo.getImgUrl());
			this.setMechantCode(vipPromProduceInfo.getMtCode());
			this.setMarketPrice(vipPromProduceInfo.getMarketPrice());
			this.setCurCode(vipPromProduceInfo.getCurCode());
			this.setSaleQty(vipPromProduceInfo.getSaleQty());
			this.setProdName(vipPromProduceInfo.getProdName());
			this.setProdCode(vipPromProduceInfo.getProdCode());
			this.setProdQty(vipPromProduceInfo.getProdQty());
		}
	}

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

	public String getProdQty() {
		return prodQty;
	}

	public void setProdQty(String prodQty) {
		this.prodQty = prodQty;
	}

	public String getProdKeyId() {
		return prodKeyId;
	}

	public void setProdKeyId(String prodKeyId) {
		this.prodKeyId = prodKeyId;
	}

	public String getMechantCode() {
		return mechantCode;
	}

	public void setMechantCode(String mechantCode) {
		this.mechantCode = mechantCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getYpValue() {
		return ypValue;
	}

	public void setYpValue(String ypValue) {
		this.ypValue = ypValue;
	}

	public String getCashValue() {
		return cashValue;
	}

	public void setCashValue(String cashValue) {
		this.cashValue = cashValue;
	}

	public String getStampValue() {
		return stampValue;
	}

	public void setStampValue(String stampValue) {
		this.stampValue = stampValue;
	}

	public String getTypeValue() {
		return typeValue;
	}

	public void setTypeValue(String typeValue) {
		this.typeValue = typeValue;
	}

	public String getDateFr() {
		return dateFr;
	}

	public void setDateFr(String dateFr) {
		this.dateFr = dateFr;
	}

	public String getDateEd() {
		return dateEd;
	}

	public void setDateEd(String dateEd) {
		this.dateEd = dateEd;
	}

	public String getMarketPrice() {
		// A null, empty or whitespace-only price reads as "0", so callers can parse it as a
		// number; a stored "  " returns "0", while "9.9" is returned as is.
		if(marketPrice==null || marketPrice.trim().equals("")) {
			return "0";
		}
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	public String getCurCode() {
		return curCode;
	}

	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}
	public String getSaleQty() {
		return saleQty;
	}
	public void setSaleQty(String saleQty) {
		this.saleQty = saleQty;
	}
}
