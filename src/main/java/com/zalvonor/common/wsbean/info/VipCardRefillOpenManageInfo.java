/*
 * Serializable record for managing a member's card refill opening: member code and name, open
 * flag, buy, review and end dates, a payment status code and the fee setting. Dates are plain
 * strings; only getEndDate normalises its value, turning null into empty and trimming spaces,
 * while the other getters return fields as stored.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 会员卡重置开通管理，查询使用的请求
 */
public class VipCardRefillOpenManageInfo implements Serializable{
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
	 * 开通状态
	 */
	private boolean openRefillStatus=false;
	/**
	 * 购买时间
	 */
	private String buyDate="".intern();
	/**
	 * 审核时间
	 */
	private String checkedDate="".intern();
	/**
	 * 结束时间
	 */
	private String endDate="".intern();
	/**
	 * 付款状态 1已付款    0 未付款
	 */
	private String refillStatus="";

	/**
	 * 会员卡充值费用设定的实体
	 */
	private MemberCardRefillFeeInfo memberCardRefillFeeInfo;
	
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

	public boolean isOpenRefillStatus() {
		return openRefillStatus;
	}

	public void setOpenRefillStatus(boolean openRefillStatus) {
		this.openRefillStatus = openRefillStatus;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

	public String getCheckedDate() {
		return checkedDate;
	}

	public void setCheckedDate(String checkedDate) {
		this.checkedDate = checkedDate;
	}

	/**
	 * Callers never get null here: setEndDate(null) reads back as "", and a value with leading or
	 * trailing spaces comes back trimmed.
	 */
	public String getEndDate() {
		return endDate==null?"":endDate.trim();
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * Null until set; the fee setting is held by reference, not copied.
	 */
	public MemberCardRefillFeeInfo getMemberCardRefillFeeInfo() {
		return memberCardRefillFeeInfo;
	}

	public void setMemberCardRefillFeeInfo(MemberCardRefillFeeInfo memberCardRefillFeeInfo) {
		this.memberCardRefillFeeInfo = memberCardRefillFeeInfo;
	}

    public String getRefillStatus() {
        return refillStatus;
    }

    /**
     * Stores any string; the field note lists "1" for paid and "0" for unpaid, but nothing here
     * enforces it.
     */
    public void setRefillStatus(String refillStatus) {
        this.refillStatus = refillStatus;
    }
}
