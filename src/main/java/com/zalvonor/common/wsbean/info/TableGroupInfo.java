/*
 * Serializable table group: an id, a description and the owning merchant code.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class TableGroupInfo implements Serializable {
	/**
	 * Unlike memberCode, keyid and groupDesc start null rather than empty.
	 */
	private String keyid;

	private String groupDesc; 
	/**
	 * 当前商户的商户号
	 */
	private String memberCode="";

	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getGroupDesc() {
		return groupDesc;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	
}
