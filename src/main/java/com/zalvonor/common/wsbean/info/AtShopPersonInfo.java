/*
 * Records a member's presence at a shop: table number, member code, token id and an at-shop
 * status, all plain strings with getters and setters. The fields have no initializers, so each
 * reads null until set.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class AtShopPersonInfo implements Serializable {

	private static final long serialVersionUID = 8378621682487449928L;
	private String tableNo;
	private String memberCode;
	private String tokenId;
	private String atShopStatus;

	public String getTableNo() {
		return tableNo;
	}

	public void setTableNo(String tableNo) {
		this.tableNo = tableNo;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getAtShopStatus() {
		return atShopStatus;
	}

	public void setAtShopStatus(String atShopStatus) {
		this.atShopStatus = atShopStatus;
	}
}
