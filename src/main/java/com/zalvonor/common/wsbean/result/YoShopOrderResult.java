/*
 * Carries an order's identifiers and amount breakdown back to the caller, on top of what
 * YPRestResult holds. Every amount is a String, not a number, and the defaults differ: payAmt,
 * autoService, gateWayDiscAmt, packingFee and vipDiscAmt start at "0.00", the other amounts start
 * empty, and orderCode starts null. The class does no arithmetic, so nothing ties the amounts to
 * each other, and any totals come from whoever calls the setters.
 */
package com.zalvonor.common.wsbean.result;

import java.io.Serializable;

public class YoShopOrderResult extends YPRestResult implements Serializable {

	private static final long serialVersionUID = 4623594339681860388L;

	/**
	 * The only field without an initializer, so getOrderCode returns null until it is set.
	 */
	private String orderCode;

	private String isCod = "";

	/**
	 * String literals are already interned, so intern() here returns the same empty instance the
	 * literal gives, and the field simply starts as an empty string.
	 */
	private String mtCode = "".intern();

	private String mtName = "".intern();

	// 当前应付金额
	private String payAmt = "0.00";

	private String poKeyId = "".intern();

	private String curCode = "".intern();

	// 初始订单金额
	private String initAmt = "".intern();

	// 订单总金额
	private String orderAmt = "".intern();

	// 税额
	private String taxAmt = "".intern();

	// 商家服务费
	private String serviceFeeAmt = "".intern();

	// 手工折扣
	private String discAmt = "".intern();

	/**
	 * Starts at "0.00" like payAmt, while serviceFeeAmt, declared before it, starts empty.
	 */
	private String autoService = "0.00".intern();

	// 运费
	private String freightAmt = "".intern();

	/**
	 * 交易日期
	 */
	private String txDate = "".intern();

	/**
	 * true 堂食 false 外卖
	 */
	private boolean eatOrder = false;

	// 自动优惠（菜品优惠）
	private String autoDiscAmt = "".intern();

	// 订单流水号
	private String callNo = "".intern();

	// 网关优惠
	private String gateWayDiscAmt = "0.00".intern();

	// 外卖费
	private String packingFee = "0.00".intern();

	// vip专享优惠
	private String vipDiscAmt = "0.00".intern();

	public String getIsCod() {
		return isCod;
	}

	public void setIsCod(String isCod) {
		this.isCod = isCod;
	}

	public String getMtCode() {
		return mtCode;
	}

	public void setMtCode(String mtCode) {
		this.mtCode = mtCode;
	}

	public String getMtName() {
		return mtName;
	}

	public void setMtName(String mtName) {
		this.mtName = mtName;
	}

	public String getPayAmt() {
		return payAmt;
	}

	public void setPayAmt(String payAmt) {
		this.payAmt = payAmt;
	}

	public String getPoKeyId() {
		return poKeyId;
	}

	public void setPoKeyId(String poKeyId) {
		this.poKeyId = poKeyId;
	}

	public String getCurCode() {
		return curCode;
	}

	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	public String getInitAmt() {
		return initAmt;
	}

	public void setInitAmt(String initAmt) {
		this.initAmt = initAmt;
	}

	public String getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(String taxAmt) {
		this.taxAmt = taxAmt;
	}

	public String getServiceFeeAmt() {
		return serviceFeeAmt;
	}

	public void setServiceFeeAmt(String serviceFeeAmt) {
		this.serviceFeeAmt = serviceFeeAmt;
	}

	public String getDiscAmt() {
		return discAmt;
	}

	public void setDiscAmt(String discAmt) {
		this.discAmt = discAmt;
	}

	public String getFreightAmt() {
		return freightAmt;
	}

	public void setFreightAmt(String freightAmt) {
		this.freightAmt = freightAmt;
	}

	public String getTxDate() {
		return txDate;
	}

	public void setTxDate(String txDate) {
		this.txDate = txDate;
	}

	public String getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}

	public boolean isEatOrder() {
		return eatOrder;
	}

	public void setEatOrder(boolean eatOrder) {
		this.eatOrder = eatOrder;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getAutoDiscAmt() {
		return autoDiscAmt;
	}

	public void setAutoDiscAmt(String autoDiscAmt) {
		this.autoDiscAmt = autoDiscAmt;
	}

	public String getCallNo() {
		return callNo;
	}

	public void setCallNo(String callNo) {
		this.callNo = callNo;
	}

	public String getPackingFee() {
		return packingFee;
	}

	public void setPackingFee(String packingFee) {
		this.packingFee = packingFee;
	}

	public String getAutoService() {
		return autoService;
	}

	public void setAutoService(String autoService) {
		this.autoService = autoService;
	}

	public String getGateWayDiscAmt() {
		return gateWayDiscAmt;
	}

	public void setGateWayDiscAmt(String gateWayDiscAmt) {
		this.gateWayDiscAmt = gateWayDiscAmt;
	}

	public String getVipDiscAmt() {
		return vipDiscAmt;
	}

	public void setVipDiscAmt(String vipDiscAmt) {
		this.vipDiscAmt = vipDiscAmt;
	}
}
