/*
 * Holds one order's data as a serializable JavaBean. The data covers contact, member, merchant and
 * shop details, money totals, print and pay status, and a list of ProductBean line items. No
 * method computes or checks anything: each getter returns the field as stored and each setter
 * replaces it. Totals such as totalAmount, subTotal or totalTaxAmount are therefore never derived
 * from productList here, and whoever fills the bean must keep them consistent. The Integer,
 * Double, String, Date and enum fields start as null, while the two boolean flags start as false.
 */
package com.zalvonor.yocloud.bean;

import com.zalvonor.yocloud.ResumeMethodEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderBean implements Serializable{

	/**
	 * Fixed version ID for Java serialization; changing it makes streams written with the old
	 * value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 2821474989230904322L;
	
	private String orderCode;
	private String contactName;
	private String contactTelNo;
	private String contactAddress;
	/**
	 * The Integer and Double fields stay null until set, so callers doing arithmetic on them must
	 * handle null before unboxing.
	 */
	private Integer totalQty;
	private Double totalAmount;
	private String currency;
	private Date createDate;
	private Double deliverAmount;
	private String deliverStatus;
	private String memberName;
	private String memberTel;
	private String printStatus;
	private String deskNo;
	private String remark;
	/**
	 * Line items for the order; the setter stores the caller's list reference and the getter hands
	 * back that same reference.
	 */
	private List<ProductBean> productList;
	private String merchantName;
	private String createBy;
	private String qrCode;
	private Double totalDiscAmount;
	private Double totalTaxAmount;
	private Double serviceAmount;
	
	private String barCode;
	
	private String payStatus;
	/**
	 * Primitive flags that default to false. Their accessors use the boolean bean form
	 * isSingleCut/setSingleCut and isTakeway/setTakeway, so bean tools see the properties as
	 * singleCut and takeway.
	 */
	private boolean isSingleCut;
	private boolean isTakeway;
	/**
	 * Kept as a String, unlike the Double discount amounts around it; it is written through
	 * setMemberDiscAmount and read through getMemberDisc.
	 */
	private String memberDisc;
	private Double diyDiscAmount;
	private String orderFrom;
	/**
	 * Counts such as headCount and printTimes are held as Strings, so no numeric parsing or range
	 * check happens on them here.
	 */
	private String headCount;
	private String printBy;
	private String printTimes;
	private String telNo;
	private String shopAddress;
	private String promotionalText;
	private String cashier;
	private Double realAmount;
	/**
	 * otherAmount and returnAmount are Strings while realAmount and subTotal are Double, and the
	 * bean does no conversion between the two forms.
	 */
	private String otherAmount;
	private String returnAmount;
	private String region;
	private String queueNo;
	private Double subTotal;
	private ResumeMethodEnum resumeMethodEnum;
	/**
	 * Extra text fields for food orders, stored and returned as given with no validation; each is
	 * null until set.
	 */
	private String foodQueueNo;
	private String foodPositionNo;
	private String foodMerTelNo;
	private String foodNetelNameTw;
	private String foodNetelNameEn;
	private String foodNetelTelNo;
	private String foodNetelUrl;
	
	
	
	public String getFoodQueueNo() {
		return foodQueueNo;
	}
	public void setFoodQueueNo(String foodQueueNo) {
		this.foodQueueNo = foodQueueNo;
	}
	public String getFoodPositionNo() {
		return foodPositionNo;
	}
	public void setFoodPositionNo(String foodPositionNo) {
		this.foodPositionNo = foodPositionNo;
	}
	public String getFoodMerTelNo() {
		return foodMerTelNo;
	}
	public void setFoodMerTelNo(String foodMerTelNo) {
		this.foodMerTelNo = foodMerTelNo;
	}
	public String getFoodNetelNameTw() {
		return foodNetelNameTw;
	}
	public void setFoodNetelNameTw(String foodNetelNameTw) {
		this.foodNetelNameTw = foodNetelNameTw;
	}
	public String getFoodNetelNameEn() {
		return foodNetelNameEn;
	}
	public void setFoodNetelNameEn(String foodNetelNameEn) {
		this.foodNetelNameEn = foodNetelNameEn;
	}
	public String getFoodNetelTelNo() {
		return foodNetelTelNo;
	}
	public void setFoodNetelTelNo(String foodNetelTelNo) {
		this.foodNetelTelNo = foodNetelTelNo;
	}
	public String getFoodNetelUrl() {
		return foodNetelUrl;
	}
	public void setFoodNetelUrl(String foodNetelUrl) {
		this.foodNetelUrl = foodNetelUrl;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getContactTelNo() {
		return contactTelNo;
	}
	public void setContactTelNo(String contactTelNo) {
		this.contactTelNo = contactTelNo;
	}
	public String getContactAddress() {
		return contactAddress;
	}
	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}
	/**
	 * Returns the stored count without summing the quantities in productList; null if it was never
	 * set.
	 */
	public Integer getTotalQty() {
		return totalQty;
	}
	
	public void setTotalQty(Integer totalQty) {
		this.totalQty = totalQty;
	}
	/**
	 * Not recomputed from subTotal, the discount, tax or service amounts; the value passed to
	 * setTotalAmount is exactly what comes back.
	 */
	public Double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Double getDeliverAmount() {
		return deliverAmount;
	}
	public void setDeliverAmount(Double deliverAmount) {
		this.deliverAmount = deliverAmount;
	}
	public String getDeliverStatus() {
		return deliverStatus;
	}
	public void setDeliverStatus(String deliverStatus) {
		this.deliverStatus = deliverStatus;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberTel() {
		return memberTel;
	}
	public void setMemberTel(String memberTel) {
		this.memberTel = memberTel;
	}
	public String getPrintStatus() {
		return printStatus;
	}
	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}
	public String getDeskNo() {
		return deskNo;
	}
	public void setDeskNo(String deskNo) {
		this.deskNo = deskNo;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Returns the stored list itself, or null if none was set; unlike the getters in
	 * ProductAttachBean, no empty default is substituted.
	 */
	public List<ProductBean> getProductList() {
		return productList;
	}
	/**
	 * Keeps the caller's list reference, so later changes made through that list are visible
	 * through getProductList.
	 */
	public void setProductList(List<ProductBean> productList) {
		this.productList = productList;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public String getCreateBy() {
		return createBy;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public String getQrCode() {
		return qrCode;
	}
	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
	public Double getTotalDiscAmount() {
		return totalDiscAmount;
	}
	public void setTotalDiscAmount(Double totalDiscAmount) {
		this.totalDiscAmount = totalDiscAmount;
	}
	public Double getTotalTaxAmount() {
		return totalTaxAmount;
	}
	public void setTotalTaxAmount(Double totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}
	public Double getRealAmount() {
		return realAmount;
	}
	public void setRealAmount(Double realAmount) {
		this.realAmount = realAmount;
	}
	public Double getServiceAmount() {
		return serviceAmount;
	}
	public void setServiceAmount(Double serviceAmount) {
		this.serviceAmount = serviceAmount;
	}
	public String getBarCode() {
		return barCode;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public boolean isSingleCut() {
		return isSingleCut;
	}
	public void setSingleCut(boolean isSingleCut) {
		this.isSingleCut = isSingleCut;
	}
	public boolean isTakeway() {
		return isTakeway;
	}
	public void setTakeway(boolean isTakeway) {
		this.isTakeway = isTakeway;
	}
	public String getMemberDisc() {
		return memberDisc;
	}
	/**
	 * Writes memberDisc, the field that getMemberDisc reads back.
	 */
	public void setMemberDiscAmount(String memberDisc) {
		this.memberDisc = memberDisc;
	}
	public Double getDiyDiscAmount() {
		return diyDiscAmount;
	}
	public void setDiyDiscAmount(Double diyDiscAmount) {
		this.diyDiscAmount = diyDiscAmount;
	}
	public String getOrderFrom() {
		return orderFrom;
	}
	public void setOrderFrom(String orderFrom) {
		this.orderFrom = orderFrom;
	}
	public String getHeadCount() {
		return headCount;
	}
	public void setHeadCount(String headCount) {
		this.headCount = headCount;
	}
	public String getPrintBy() {
		return printBy;
	}
	public void setPrintBy(String printBy) {
		this.printBy = printBy;
	}
	public String getPrintTimes() {
		return printTimes;
	}
	public void setPrintTimes(String printTimes) {
		this.printTimes = printTimes;
	}
	public String getTelNo() {
		return telNo;
	}
	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}
	public String getShopAddress() {
		return shopAddress;
	}
	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}
	public String getPromotionalText() {
		return promotionalText;
	}
	public void setPromotionalText(String promotionalText) {
		this.promotionalText = promotionalText;
	}
	public String getCashier() {
		return cashier;
	}
	public void setCashier(String cashier) {
		this.cashier = cashier;
	}
	public String getOtherAmount() {
		return otherAmount;
	}
	public void setOtherAmount(String otherAmount) {
		this.otherAmount = otherAmount;
	}
	public String getReturnAmount() {
		return returnAmount;
	}
	public void setReturnAmount(String returnAmount) {
		this.returnAmount = returnAmount;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getQueueNo() {
		return queueNo;
	}
	public void setQueueNo(String queueNo) {
		this.queueNo = queueNo;
	}
	public Double getSubTotal() {
		return subTotal;
	}
	public void setSubTotal(Double subTotal) {
		this.subTotal = subTotal;
	}
	/**
	 * Returns null until setResumeMethodEnum has been called with a value.
	 */
	public ResumeMethodEnum getResumeMethodEnum() {
		return resumeMethodEnum;
	}
	public void setResumeMethodEnum(ResumeMethodEnum resumeMethodEnum) {
		this.resumeMethodEnum = resumeMethodEnum;
	}
	
	
}
