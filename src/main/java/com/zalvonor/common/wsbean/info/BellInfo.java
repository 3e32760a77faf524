/*
 * Holds one bell record: its keyid, the owning member code, and the bell's code and name. All four
 * strings start empty rather than null, and the accessors do no checks or conversions.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 铃铛实体类
 */
public class BellInfo implements Serializable {
	private static final long serialVersionUID = 8212440536036903649L;
	private String keyid = "".intern();
	private String memberCode = "".intern();
	private String bellCode = "".intern();
	private String bellName = "".intern();

	/**
	 * @return the bellCode
	 */
	public String getBellCode() {
		return bellCode;
	}

	/**
	 * @param bellCode
	 *            the bellCode to set
	 */
	public void setBellCode(String bellCode) {
		this.bellCode = bellCode;
	}

	public String getBellName() {
		return bellName;
	}

	public void setBellName(String bellName) {
		this.bellName = bellName;
	}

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

}
