/*
 * Bundles the inputs for a discount calculation query: an auth token, the merchant code, the mtway
 * key id and the order key id. The fields start null and are read and written only through plain
 * accessors.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class CalcDiscountSearchInfo implements Serializable {

	private static final long serialVersionUID = -7276657380203220077L;
	private String authToken;
	private String mertCode;
	private String mtwayKeyId;
	private String orderKeyId;

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String getMertCode() {
		return mertCode;
	}

	public void setMertCode(String mertCode) {
		this.mertCode = mertCode;
	}

	public String getMtwayKeyId() {
		return mtwayKeyId;
	}

	public void setMtwayKeyId(String mtwayKeyId) {
		this.mtwayKeyId = mtwayKeyId;
	}

	public String getOrderKeyId() {
		return orderKeyId;
	}

	public void setOrderKeyId(String orderKeyId) {
		this.orderKeyId = orderKeyId;
	}

}
