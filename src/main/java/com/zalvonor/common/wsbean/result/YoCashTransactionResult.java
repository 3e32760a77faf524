/*
 * Carries the fields of a cash transaction result on top of what YPRestResult holds, each stored
 * as a String with a plain getter and setter pair. No field has an initializer, so every getter
 * returns null until its setter is called, and no setter checks or converts its argument.
 */
package com.zalvonor.common.wsbean.result;

public class YoCashTransactionResult extends YPRestResult {


	/**
	 * payV, localV and discountV are Strings rather than numbers, so any arithmetic on them needs
	 * parsing by the caller, and a value never set is null, which BigDecimal's String constructor
	 * rejects.
	 */
	private String payV;
	private String payCur;
	private String localV;
	private String localCur;
	private String typeValue;
	private String payPwd;
	private String txKeyid;
	private String language;
	private String personMemberCode;
	private String discountV;
	/**
	 * Like the other fields, wxOpenId is stored and returned exactly as given, with no format
	 * check.
	 */
	private String wxOpenId;

	public String getPayV() {
		return payV;
	}

	public void setPayV(String payV) {
		this.payV = payV;
	}

	public String getPayCur() {
		return payCur;
	}

	public void setPayCur(String payCur) {
		this.payCur = payCur;
	}

	public String getLocalV() {
		return localV;
	}

	public void setLocalV(String localV) {
		this.localV = localV;
	}

	public String getLocalCur() {
		return localCur;
	}

	public void setLocalCur(String localCur) {
		this.localCur = localCur;
	}

	public String getTypeValue() {
		return typeValue;
	}

	public void setTypeValue(String typeValue) {
		this.typeValue = typeValue;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

	public String getTxKeyid() {
		return txKeyid;
	}

	public void setTxKeyid(String txKeyid) {
		this.txKeyid = txKeyid;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}


	public String getPersonMemberCode() {
		return personMemberCode;
	}

	public void setPersonMemberCode(String personMemberCode) {
		this.personMemberCode = personMemberCode;
	}

	public String getDiscountV() {
		return discountV;
	}

	public void setDiscountV(String discountV) {
		this.discountV = discountV;
	}

	public String getWxOpenId() {
		return wxOpenId;
	}

	public void setWxOpenId(String wxOpenId) {
		this.wxOpenId = wxOpenId;
	}
}
