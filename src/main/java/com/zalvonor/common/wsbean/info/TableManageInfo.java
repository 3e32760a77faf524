/*
 * Serializable payload used when opening a table from the front end: key, merchant, per-head
 * amounts, the eatByHimself flag and currency code.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 前台开台调用的实体---因为该实体只在开单的时候需要用到
 */
public class TableManageInfo implements Serializable{
	/**
	 * 主键ID
	 */
	private String keyid;
	/**
	 * 当前商户的商户号
	 */
	private String memberCode;
	
	/**
	 * Unlike TableInfo, the amounts here start null and their getters return them as stored, with
	 * no "0" fallback.
	 */
	private String adultAmt;
	
	private String childAmt;

	private boolean eatByHimself;

	/**
	 * 币种代码
	 */
	private String currencyCode="".intern();
	
	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getAdultAmt() {
		return adultAmt;
	}

	public void setAdultAmt(String adultAmt) {
		this.adultAmt = adultAmt;
	}

	public String getChildAmt() {
		return childAmt;
	}

	public void setChildAmt(String childAmt) {
		this.childAmt = childAmt;
	}

	public boolean isEatByHimself() {
		return eatByHimself;
	}

	public void setEatByHimself(boolean eatByHimself) {
		this.eatByHimself = eatByHimself;
	}

	/**
	 * Currency code is the only string field here that starts empty rather than null.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
