/*
 * Holds the values for binding a cashier to a merchant: the merchant code, a phone code and a
 * phone password, all strings that start empty and have plain accessors.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class CasherBindMertInfo implements Serializable {

	private String mertCode = "".intern();
	private String phoneCode = "".intern();
	private String phonePwd = "".intern();

	public String getMertCode() {
		return mertCode;
	}

	public void setMertCode(String mertCode) {
		this.mertCode = mertCode;
	}

	public String getPhoneCode() {
		return phoneCode;
	}

	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}

	public String getPhonePwd() {
		return phonePwd;
	}

	public void setPhonePwd(String phonePwd) {
		this.phonePwd = phonePwd;
	}

}
