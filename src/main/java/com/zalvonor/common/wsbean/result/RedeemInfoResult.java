/*
 * Returns redeemable amounts as strings with the inherited status fields. Count fields default to
 * "0" and money fields to "0.00", so an unfilled result reads as zero.
 */
package com.zalvonor.common.wsbean.result;

public class RedeemInfoResult extends YPRestResult{
	
	private static final long serialVersionUID = 1073667318952316318L;

	private String accyp = "0".intern();// 店内币积分
	
	private String yp = "0".intern();// 积分
	
	/**
	 * Unlike the fields around it, this one defaults to the empty string rather than "0", so a
	 * consumer that parses it as a number must handle "".
	 */
	private String cur = "".intern();// 店内币
	
	/**
	 * Money values default to two-decimal text, while the counts above default to plain "0".
	 */
	private String cash = "0.00".intern();// 可获取代金券值
	
	private String accAmt = "0.00".intern();//应累积返现金额

	public String getAccyp() {
		return accyp;
	}

	public void setAccyp(String accyp) {
		this.accyp = accyp;
	}

	public String getYp() {
		return yp;
	}

	public void setYp(String yp) {
		this.yp = yp;
	}

	public String getCur() {
		return cur;
	}

	public void setCur(String cur) {
		this.cur = cur;
	}

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getAccAmt() {
		return accAmt;
	}

	public void setAccAmt(String accAmt) {
		this.accAmt = accAmt;
	}
	
	
}
