/*
 * Serializable record of a platform review for opening a merchant VIP: three fee flags, a review
 * status and an enabled or stopped flag. Every status is held as a string code and passed through
 * unchecked, so callers must supply the codes listed on each field.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 管理平台，开通商家的vip审核
 */
public class SysApprovalOpenVipInfo implements Serializable{
	/**
	 * Starts as the empty string rather than null, so getKeyid returns empty until a setter
	 * assigns another value.
	 */
	private String keyid="".intern();
	/**
	 * 开通费用（ 0:免费、1:收费）
	 */
	private String openFeeStatus="";
	/**
	 * 年费费用(0:免费、1:收费)
	 */
	private String yearFeeStatus="";
	/**
	 * 押金费用(0:免费、1:收费)
	 */
	private String deposteFeeStatus="";
	/**
	 * 审核状态(0:未付款、1：审核中、2：审核通过、3：驳回)
	 */
	private String checkStatus="".intern();

	/**
	 *true 停用 false 启用
	 */
	private boolean stopStatus = false;

	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getOpenFeeStatus() {
		return openFeeStatus;
	}

	public void setOpenFeeStatus(String openFeeStatus) {
		this.openFeeStatus = openFeeStatus;
	}

	public String getYearFeeStatus() {
		return yearFeeStatus;
	}

	public void setYearFeeStatus(String yearFeeStatus) {
		this.yearFeeStatus = yearFeeStatus;
	}

	public String getDeposteFeeStatus() {
		return deposteFeeStatus;
	}

	public void setDeposteFeeStatus(String deposteFeeStatus) {
		this.deposteFeeStatus = deposteFeeStatus;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	/**
	 * Accepts any string; nothing here restricts it to the four review codes listed on the field.
	 */
	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public boolean isStopStatus() {
		return stopStatus;
	}

	public void setStopStatus(boolean stopStatus) {
		this.stopStatus = stopStatus;
	}
}
