/*
 * Carries the fields of one cash-type transaction record as a plain bean, on top of what
 * YoPointTxInfo holds. Every String field starts as an empty string and both flags start true, so
 * a new instance answers its getters with non-null values until a setter is given null. No method
 * reads or combines fields. Callers fill the bean through the setters and read it back through the
 * getters, in any order.
 */
package com.zalvonor.common.wsbean.info;

public class YocashTxInfo extends YoPointTxInfo {

	/**
	 * Serialization version identifier; if instances are serialized, changing this value makes
	 * data written with the old value unreadable.
	 */
	private static final long serialVersionUID = 3767454807485605692L;
	
	/**
	 * All text fields default to an empty string rather than null, so callers can compare or
	 * concatenate them without a null check, unless a setter stored null.
	 */
	private String yoOdCode = "".intern();
	private String yocash = "".intern();
	private String curCd = "".intern();
	private String bkNm = "".intern();
	private String keyId = "".intern();
	private String receiveCurCode = "".intern();
	private String receiveValue = "".intern();
	private String cardType = "".intern();
	private String useStatus = "".intern();
	private String txType = "".intern();
	private String txStatus = "".intern();
	private String refundStatus = "".intern();
	private String refundRmk = "".intern();
	private String freightStatus = "".intern();

	/**
	 * Defaults to true, so an untouched record reports the cancel button as shown until a caller
	 * clears it.
	 */
	private boolean showCancel = true;//是否显示取消按钮
	/**
	 * Also defaults to true; nothing in this class derives it from txStatus or useStatus, so it
	 * holds only what a caller last set.
	 */
	private boolean canBePay = true;
	private String keloopOrderSendStatus = "".intern();//Keloop订单同步状态



	public boolean isCanBePay() {
		return canBePay;
	}

	public void setCanBePay(boolean canBePay) {
		this.canBePay = canBePay;
	}

	public String getKeyId() {
		return keyId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public String getYocash() {
		return yocash;
	}

	public void setYocash(String yocash) {
		this.yocash = yocash;
	}

	public String getCurCd() {
		return curCd;
	}

	public void setCurCd(String curCd) {
		this.curCd = curCd;
	}

	public String getBkNm() {
		return bkNm;
	}

	public void setBkNm(String bkNm) {
		this.bkNm = bkNm;
	}

	public String getYoOdCode() {
		return yoOdCode;
	}

	public void setYoOdCode(String yoOdCode) {
		this.yoOdCode = yoOdCode;
	}
	
	public String getReceiveCurCode() {
		return receiveCurCode;
	}
	
	public void setReceiveCurCode(String receiveCurCode) {
		this.receiveCurCode = receiveCurCode;
	}
	

	
	public String getReceiveValue() {
		return receiveValue;
	}

	public void setReceiveValue(String receiveValue) {
		this.receiveValue = receiveValue;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(String useStatus) {
		this.useStatus = useStatus;
	}

	public String getTxType() {
		return txType;
	}

	public void setTxType(String txType) {
		this.txType = txType;
	}

	public String getTxStatus() {
		return txStatus;
	}

	public void setTxStatus(String txStatus) {
		this.txStatus = txStatus;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

	public String getRefundRmk() {
		return refundRmk;
	}

	public void setRefundRmk(String refundRmk) {
		this.refundRmk = refundRmk;
	}

	public String getFreightStatus() {
		return freightStatus;
	}

	public void setFreightStatus(String freightStatus) {
		this.freightStatus = freightStatus;
	}

	public boolean isShowCancel() {
		return showCancel;
	}

	public void setShowCancel(boolean showCancel) {
		this.showCancel = showCancel;
	}

	public String getKeloopOrderSendStatus() {
		return keloopOrderSendStatus;
	}

	public void setKeloopOrderSendStatus(String keloopOrderSendStatus) {
		this.keloopOrderSendStatus = keloopOrderSendStatus;
	}
}
