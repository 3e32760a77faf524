/*
 * Carries the outcome of a payment lookup beside the inherited status fields: payment and order
 * identifiers, amounts, dates, card values and a combined-payment flag. Each value is a plain
 * string or boolean that the caller fills in, and the class parses, formats and checks nothing.
 */
package com.zalvonor.common.wsbean.result;

public class PayCodeResult extends YPRestResult {
	/**
	 * Each string field starts as the empty string, because "".intern() returns the same pooled
	 * instance as the literal, so an unfilled field reads as "" rather than null.
	 */
	private String payCode = "".intern();
	private String payDate = "".intern();
	private String payStatus = "".intern();
	private String orderCode = "".intern();
	private String orderKeyId = "".intern();
	
	private String curCode = "".intern();
	/**
	 * Amounts and dates are kept as text, so any number format, currency or rounding is whatever
	 * the caller stored.
	 */
	private String payAmt = "".intern();
	private String txDate = "".intern();
	
	private String cardBalance = "".intern();
	private String cardValue = "".intern();
	private String cardValueTotal = "".intern();
	private String vipCardDiscValue = "".intern();

	// 是否混合支付 true混合支付 false非混合支付
	private boolean isCombPay = false;
	// 订单金额
	private String orderAmt = "".intern();

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderKeyId() {
		return orderKeyId;
	}

	public void setOrderKeyId(String orderKeyId) {
		this.orderKeyId = orderKeyId;
	}

	public String getCurCode() {
		return curCode;
	}

	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	public String getPayAmt() {
		return payAmt;
	}

	public void setPayAmt(String payAmt) {
		this.payAmt = payAmt;
	}

	public String getTxDate() {
		return txDate;
	}

	public void setTxDate(String txDate) {
		this.txDate = txDate;
	}

	public String getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(String cardBalance) {
		this.cardBalance = cardBalance;
	}

	public String getCardValue() {
		return cardValue;
	}

	public void setCardValue(String cardValue) {
		this.cardValue = cardValue;
	}

	public String getCardValueTotal() {
		return cardValueTotal;
	}

	public void setCardValueTotal(String cardValueTotal) {
		this.cardValueTotal = cardValueTotal;
	}

	public String getVipCardDiscValue() {
		return vipCardDiscValue;
	}

	public void setVipCardDiscValue(String vipCardDiscValue) {
		this.vipCardDiscValue = vipCardDiscValue;
	}

	/**
	 * This getter and setter follow the JavaBeans boolean pattern, so bean-based mappers see a
	 * property named combPay, not isCombPay.
	 */
	public boolean isCombPay() {
		return isCombPay;
	}

	public void setCombPay(boolean isCombPay) {
		this.isCombPay = isCombPay;
	}

	public String getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}

}
