/*
 * Serializable carrier of three strings, all null until set. Its fixed version id keeps the
 * serialized form compatible while the fields stay unchanged.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class VipPromSendInfo implements Serializable {
	
	private static final long serialVersionUID = -6265420509475191930L;
	
	private String tokenId;
	private String toPhonenum;
	private String orderKeyid;
	
	public String getTokenId() {
		return tokenId;
	}
	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
	public String getToPhonenum() {
		return toPhonenum;
	}
	public void setToPhonenum(String toPhonenum) {
		this.toPhonenum = toPhonenum;
	}
	public String getOrderKeyid() {
		return orderKeyid;
	}
	public void setOrderKeyid(String orderKeyid) {
		this.orderKeyid = orderKeyid;
	}
}
