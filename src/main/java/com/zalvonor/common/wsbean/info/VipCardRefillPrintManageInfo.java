/*
 * Serializable record for managing a member's refill stamps: member, buy date, stamp name, count
 * and total, card image, payment and review status with notes, and review date. Count and total
 * are strings and are not tied together by any arithmetic here. Only getBuyDate and getCheckedDate
 * normalise, returning "" for null and a trimmed value otherwise; all other getters return fields
 * as stored.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 会员卡重置印花，印花管理
 */
public class VipCardRefillPrintManageInfo implements Serializable{
	
	private String keyid="".intern();
	/**
	 * 会员code
	 */
	private String memberCode="".intern();
	/**
	 * 会员名字
	 */
	private String memberName="".intern();
	/**
	 * 购买时间
	 */
	private String buyDate="".intern();
	/**
	 * 印花名称
	 */
	private String refillValue="".intern();
	/**
	 * 印花数量
	 */
	private String refillCount="".intern();
	/**
	 * 总Stamp
	 */
	private String totalRefill="".intern();
	/**
	 * 印花样式
	 */
	private String cardImgUrl="".intern();
	/**
	 * 付款状态
	 */
	private String payStatus="".intern();
	/**
	 * 付款状态备注
	 */
	private String payStatusDesc="".intern();
	/**
	 * 审核状态
	 */
	private String checkedStatus="".intern();
	/**
	 * 审核时间
	 */
	private String checkedDate="".intern();
	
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * Null-safe and trimmed: setBuyDate(null) reads back as "", and surrounding spaces are
	 * removed.
	 */
	public String getBuyDate() {
		return buyDate==null?"":buyDate.trim();
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

	public String getRefillValue() {
		return refillValue;
	}

	public void setRefillValue(String refillValue) {
		this.refillValue = refillValue;
	}

	/**
	 * Stamp count kept as text; no check that it is numeric or matches totalRefill.
	 */
	public String getRefillCount() {
		return refillCount;
	}

	public void setRefillCount(String refillCount) {
		this.refillCount = refillCount;
	}

	public String getTotalRefill() {
		return totalRefill;
	}

	public void setTotalRefill(String totalRefill) {
		this.totalRefill = totalRefill;
	}

	public String getCardImgUrl() {
		return cardImgUrl;
	}

	public void setCardImgUrl(String cardImgUrl) {
		this.cardImgUrl = cardImgUrl;
	}

	/**
	 * Payment status code returned as stored; its description is kept separately in payStatusDesc.
	 */
	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayStatusDesc() {
		return payStatusDesc;
	}

	public void setPayStatusDesc(String payStatusDesc) {
		this.payStatusDesc = payStatusDesc;
	}

	public String getCheckedStatus() {
		return checkedStatus;
	}

	public void setCheckedStatus(String checkedStatus) {
		this.checkedStatus = checkedStatus;
	}

	/**
	 * Same normalisation as getBuyDate: null gives "" and other values are trimmed.
	 */
	public String getCheckedDate() {
		return checkedDate==null?"":checkedDate.trim();
	}

	public void setCheckedDate(String checkedDate) {
		this.checkedDate = checkedDate;
	}
	
	
}
