/*
 * Result wrapper reporting which payment kinds a checkout supports, as one boolean per kind plus
 * an alias for the other-payment list. All flags start false and the alias starts empty, so an
 * untouched result reports no supported kind.
 */
package com.zalvonor.common.wsbean.result;

public class CasherPayTypeResult extends YPRestResult {

	// 现金支付状态 true:有 false:无
	private boolean moneyPayStatus = false;
	// 随时付
	private boolean anywherePayStatus = false;
	// 支付宝
	private boolean alipayStatus = false;
	// 微信
	private boolean wechatPayStatus = false;
	// 是否包含其它支付方式
	private boolean otherPayStatus = false;

	// NFC支付 true 有NFC ,false 没有NFC
	private boolean nfcPayStatus = false;

	/**
	 * Union-pay state, written by two setters, setUnionPayStatu and setUnionPayStatus, that both
	 * store to this same field; either call changes what isUnionPayStatus returns.
	 */
	private boolean unionPayStatus = false;
	// 其它支付列表的别名；
	private String otherPayAlias = "".intern();

	// 密码支付
	private boolean cipherPayStatus = false;

	public boolean isMoneyPayStatus() {
		return moneyPayStatus;
	}

	public void setMoneyPayStatus(boolean moneyPayStatus) {
		this.moneyPayStatus = moneyPayStatus;
	}

	public boolean isAnywherePayStatus() {
		return anywherePayStatus;
	}

	public void setAnywherePayStatus(boolean anywherePayStatus) {
		this.anywherePayStatus = anywherePayStatus;
	}

	public boolean isAlipayStatus() {
		return alipayStatus;
	}

	public void setAlipayStatus(boolean alipayStatus) {
		this.alipayStatus = alipayStatus;
	}

	public boolean isWechatPayStatus() {
		return wechatPayStatus;
	}

	public void setWechatPayStatus(boolean wechatPayStatus) {
		this.wechatPayStatus = wechatPayStatus;
	}

	/**
	 * Only a flag; the alias in otherPayAlias is kept separately and is not cleared when this is
	 * set to false.
	 */
	public boolean isOtherPayStatus() {
		return otherPayStatus;
	}

	public void setOtherPayStatus(boolean otherPayStatus) {
		this.otherPayStatus = otherPayStatus;
	}

	public boolean isCipherPayStatus() {
		return cipherPayStatus;
	}

	public void setCipherPayStatus(boolean cipherPayStatus) {
		this.cipherPayStatus = cipherPayStatus;
	}

	public boolean isNfcPayStatus() {
		return nfcPayStatus;
	}

	public void setNfcPayStatus(boolean nfcPayStatus) {
		this.nfcPayStatus = nfcPayStatus;
	}

	public boolean isUnionPayStatus() {
		return unionPayStatus;
	}

	/**
	 * Same effect as setUnionPayStatus below; whichever of the two is called last decides the
	 * stored value.
	 */
	public void setUnionPayStatu(boolean unionPayStatus) {
		this.unionPayStatus = unionPayStatus;
	}

	public void setUnionPayStatus(boolean unionPayStatus) {
		this.unionPayStatus = unionPayStatus;
	}

	public String getOtherPayAlias() {
		return otherPayAlias;
	}

	public void setOtherPayAlias(String otherPayAlias) {
		this.otherPayAlias = otherPayAlias;
	}
}
