/*
 * Carries the details of one transaction beside the inherited status fields: codes, date and
 * value, image links, a description, star level, child count and two boolean flags. Each field is
 * filled by the caller and returned as stored, with no parsing or validation, so formats depend on
 * whoever fills it.
 */
package com.zalvonor.common.wsbean.result;

public class TransactionResult extends YPRestResult {
	private static final long serialVersionUID = -2714443971322390263L;
	/**
	 * Text fields start as "" so an unfilled result has no null strings, while the numeric-looking
	 * starLevel and childQty start as "0".
	 */
	private String mtName = "";
	private String mtCode = "";
	private String poCode = "";
	private String secCode = "";
	private String recCode = "";
	private String txCode = "";
	private String txDate = "";
	private String txValue = "";
	private String imgUrl = "";
	private String lastProm = "";
	private String mtDesc = "";
	/**
	 * Kept as strings, so a consumer that needs numbers must parse them and handle whatever text
	 * the caller stored.
	 */
	private String starLevel = "0";
	private String childQty = "0";
	private String logImgUrl = "";
	/**
	 * Both flags default to false, and with their is-prefixed getters, bean mappers expose them as
	 * hadStamp and hadCipher.
	 */
	private boolean hadStamp = false;
	private boolean hadCipher = false;
	/**
	 * Stored as text rather than a boolean and defaulting to "", so the empty string is a separate
	 * state from whatever values the caller sets.
	 */
	private String canSendMemberCard = "";

	public String getMtName() {
		return mtName;
	}

	public void setMtName(String mtName) {
		this.mtName = mtName;
	}

	public String getMtCode() {
		return mtCode;
	}

	public void setMtCode(String mtCode) {
		this.mtCode = mtCode;
	}

	public String getPoCode() {
		return poCode;
	}

	public void setPoCode(String poCode) {
		this.poCode = poCode;
	}

	public String getSecCode() {
		return secCode;
	}

	public void setSecCode(String secCode) {
		this.secCode = secCode;
	}

	public String getRecCode() {
		return recCode;
	}

	public void setRecCode(String recCode) {
		this.recCode = recCode;
	}

	public String getTxCode() {
		return txCode;
	}

	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}

	public String getTxDate() {
		return txDate;
	}

	public void setTxDate(String txDate) {
		this.txDate = txDate;
	}

	public String getTxValue() {
		return txValue;
	}

	public void setTxValue(String txValue) {
		this.txValue = txValue;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getLastProm() {
		return lastProm;
	}

	public void setLastProm(String lastProm) {
		this.lastProm = lastProm;
	}

	public String getMtDesc() {
		return mtDesc;
	}

	public void setMtDesc(String mtDesc) {
		this.mtDesc = mtDesc;
	}

	public String getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(String starLevel) {
		this.starLevel = starLevel;
	}

	public String getChildQty() {
		return childQty;
	}

	public void setChildQty(String childQty) {
		this.childQty = childQty;
	}

	public String getLogImgUrl() {
		return logImgUrl;
	}

	public void setLogImgUrl(String logImgUrl) {
		this.logImgUrl = logImgUrl;
	}

	public boolean isHadStamp() {
		return hadStamp;
	}

	public void setHadStamp(boolean hadStamp) {
		this.hadStamp = hadStamp;
	}

	public boolean isHadCipher() {
		return hadCipher;
	}

	public void setHadCipher(boolean hadCipher) {
		this.hadCipher = hadCipher;
	}

	public String getCanSendMemberCard() {
		return canSendMemberCard;
	}

	public void setCanSendMemberCard(String canSendMemberCard) {
		this.canSendMemberCard = canSendMemberCard;
	}

}
