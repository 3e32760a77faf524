/*
 * Serializable record for one card entry with thirteen string fields and a hasOpened flag that
 * defaults to false. Twelve of the strings default to "" and cshV defaults to "0.00". Accessors
 * pass values through unchanged, so setting null makes the matching getter return null rather than
 * the default.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoCashInfo implements Serializable {

	private static final long serialVersionUID = -6367601825637526268L;

	private String mbNm = "";			//商户名称
	private String cardNm = "";			//礼品卡名称
	private String cardCd = "";			//卡号
	/**
	 * Held as text, so "0.00" is a string default and any sum or comparison needs the value parsed
	 * first.
	 */
	private String cshV = "0.00";		//卡面值
	private String curCd = "";			//币种码
	private String bankNm = "";			//银行名称
	private String cdImgUrl = "";		//封面图 URL
	private String scdImgUrl = "";		//背面图 URL
	/**
	 * This and pcshKey are separate strings; the class keeps no link between them, and setting one
	 * leaves the other untouched.
	 */
	private String cshKey = "";			//礼品卡交易流水号
	private String pcshKey = "";		//预约礼品卡流水号
	private String preSet = "";			//预置密码
	private String wayCd = "";			//交易流水
	private String bindInfo = "";		//拓展字段
	private boolean hasOpened = false;  //是否已开通

	public String getBindInfo() {
		return bindInfo;
	}
	public void setBindInfo(String bindInfo) {
		this.bindInfo = bindInfo;
	}
	public String getCurCd() {
		return curCd;
	}
	public void setCurCd(String curCd) {
		this.curCd = curCd;
	}
	public String getBankNm() {
		return bankNm;
	}
	public void setBankNm(String bankNm) {
		this.bankNm = bankNm;
	}
	public String getCdImgUrl() {
		return cdImgUrl;
	}
	public void setCdImgUrl(String cdImgUrl) {
		this.cdImgUrl = cdImgUrl;
	}
	public String getCshKey() {
		return cshKey;
	}
	public void setCshKey(String cshKey) {
		this.cshKey = cshKey;
	}
	public String getCshV() {
		return cshV;
	}
	public void setCshV(String cshV) {
		this.cshV = cshV;
	}
	public String getScdImgUrl() {
		return scdImgUrl;
	}
	public void setScdImgUrl(String scdImgUrl) {
		this.scdImgUrl = scdImgUrl;
	}
	public String getMbNm() {
		return mbNm;
	}
	public void setMbNm(String mbNm) {
		this.mbNm = mbNm;
	}
	public String getCardNm() {
		return cardNm;
	}
	public void setCardNm(String cardNm) {
		this.cardNm = cardNm;
	}
	public String getCardCd() {
		return cardCd;
	}
	public void setCardCd(String cardCd) {
		this.cardCd = cardCd;
	}
	public String getPreSet() {
		return preSet;
	}
	public void setPreSet(String preSet) {
		this.preSet = preSet;
	}
	public String getWayCd() {
		return wayCd;
	}
	public void setWayCd(String wayCd) {
		this.wayCd = wayCd;
	}
	public String getPcshKey() {
		return pcshKey;
	}
	public void setPcshKey(String pcshKey) {
		this.pcshKey = pcshKey;
	}
	/**
	 * JavaBeans introspection accepts a get-prefixed getter for a boolean, so the property is
	 * still named hasOpened.
	 */
	public boolean getHasOpened() {
		return hasOpened;
	}
	public void setHasOpened(boolean hasOpened) {
		this.hasOpened = hasOpened;
	}
}
