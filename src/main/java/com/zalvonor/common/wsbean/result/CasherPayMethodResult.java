/*
 * Result wrapper listing the payment options available at checkout. It has three on/off flags for
 * cipher, anywhere and NFC payment, and four lists of gateway, benefit-card, cash and other
 * payment ways. Each flag starts false and each list starts as an empty ArrayList, so an untouched
 * result offers no method at all. Getters return the held list itself, so a caller may fill a list
 * in place instead of calling its setter.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CustomPayWayInfo;
import com.zalvonor.common.wsbean.info.GateWayPayInfo;
import com.zalvonor.common.wsbean.info.OtherBenefitCardInfo;

import java.util.ArrayList;
import java.util.List;

public class CasherPayMethodResult extends YPRestResult {

	private static final long serialVersionUID = 1564775128536013643L;
	
	// 密码支付
	private boolean cipherPayStatus = false;
	// 随时付
	private boolean anywherePayStatus = false;

	// NFC支付 true 有NFC ,false 没有NFC
	private boolean nfcPayStatus = false;
	
	/**
	 * Gateway entries are kept apart from the two CustomPayWayInfo lists below. Those two lists
	 * share one element type and are told apart only by the field that holds them.
	 */
	private List<GateWayPayInfo> gateWayPayInfos = new ArrayList<GateWayPayInfo>();
	
	//其他支付
	private List<OtherBenefitCardInfo> vipCardInfos = new ArrayList<OtherBenefitCardInfo>();
	
	private List<CustomPayWayInfo> cashPayWayInfos = new ArrayList<CustomPayWayInfo>();
	
	private List<CustomPayWayInfo> otherPayWayInfos = new ArrayList<CustomPayWayInfo>();

	public boolean isCipherPayStatus() {
		return cipherPayStatus;
	}

	public void setCipherPayStatus(boolean cipherPayStatus) {
		this.cipherPayStatus = cipherPayStatus;
	}

	public boolean isAnywherePayStatus() {
		return anywherePayStatus;
	}

	public void setAnywherePayStatus(boolean anywherePayStatus) {
		this.anywherePayStatus = anywherePayStatus;
	}

	public boolean isNfcPayStatus() {
		return nfcPayStatus;
	}

	public void setNfcPayStatus(boolean nfcPayStatus) {
		this.nfcPayStatus = nfcPayStatus;
	}

	public List<GateWayPayInfo> getGateWayPayInfos() {
		return gateWayPayInfos;
	}

	public void setGateWayPayInfos(List<GateWayPayInfo> gateWayPayInfos) {
		this.gateWayPayInfos = gateWayPayInfos;
	}

	public List<OtherBenefitCardInfo> getVipCardInfos() {
		return vipCardInfos;
	}

	public void setVipCardInfos(List<OtherBenefitCardInfo> vipCardInfos) {
		this.vipCardInfos = vipCardInfos;
	}

	public List<CustomPayWayInfo> getCashPayWayInfos() {
		return cashPayWayInfos;
	}

	public void setCashPayWayInfos(List<CustomPayWayInfo> cashPayWayInfos) {
		this.cashPayWayInfos = cashPayWayInfos;
	}

	public List<CustomPayWayInfo> getOtherPayWayInfos() {
		return otherPayWayInfos;
	}

	public void setOtherPayWayInfos(List<CustomPayWayInfo> otherPayWayInfos) {
		this.otherPayWayInfos = otherPayWayInfos;
	}

	/**
	 * Static accessor for the serialization constant; it returns the same value on every call.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
