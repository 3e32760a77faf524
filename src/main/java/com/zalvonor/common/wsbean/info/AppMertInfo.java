/*
 * Describes a merchant entry for the app: its name, code and logo address, a message count, a
 * member card status, the highest VIP rate and a description of its code. Nothing is derived;
 * strings start empty, the count starts at 0 and the status starts false.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class AppMertInfo implements Serializable {

	private static final long serialVersionUID = 2488926114096896121L;
	private String mertName = "".intern();
	private String mertCode = "".intern();
	private String logoUrl = "".intern();
	/**
	 * The count is a long and changes only through setMsgCount.
	 */
	private long msgCount = 0;
	private boolean memberCardStatus = false;
	/**
	 * The rate is kept as a string, so parsing or formatting it is left to the caller.
	 */
	private String highVipRate = "";
	private String mertCodeDes = "";
	/**
	 * @return the msgCount
	 */
	public long getMsgCount() {
		return msgCount;
	}

	/**
	 * @param msgCount
	 *            the msgCount to set
	 */
	public void setMsgCount(long msgCount) {
		this.msgCount = msgCount;
	}

	public String getMertName() {
		return mertName;
	}

	public void setMertName(String mertName) {
		this.mertName = mertName;
	}

	public String getMertCode() {
		return mertCode;
	}

	public void setMertCode(String mertCode) {
		this.mertCode = mertCode;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public boolean getMemberCardStatus() {
		return memberCardStatus;
	}

	public void setMemberCardStatus(boolean memberCardStatus) {
		this.memberCardStatus = memberCardStatus;
	}

	public String getHighVipRate() {
		return highVipRate;
	}

	public void setHighVipRate(String highVipRate) {
		this.highVipRate = highVipRate;
	}

	/**
	 * @return the mertCodeDes
	 */
	public String getMertCodeDes() {
		return mertCodeDes;
	}

	/**
	 * @param mertCodeDes the mertCodeDes to set
	 */
	public void setMertCodeDes(String mertCodeDes) {
		this.mertCodeDes = mertCodeDes;
	}
}
