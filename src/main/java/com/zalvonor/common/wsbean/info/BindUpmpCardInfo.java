/*
 * Carries the values for binding a card through upmp: an operation password, a card code and the
 * supCdKeyId value. Each is a string that starts empty and has plain accessors.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * upmp 绑卡实体类
 */
public class BindUpmpCardInfo implements Serializable{

	private static final long serialVersionUID = 3124840910555932912L;
	private String optPwd = "".intern();
	private String cardCd = "".intern();
	private String supCdKeyId = "".intern();

	public String getSupCdKeyId() {
		return supCdKeyId;
	}

	public void setSupCdKeyId(String supCdKeyId) {
		this.supCdKeyId = supCdKeyId;
	}

	public String getOptPwd() {
		return optPwd;
	}

	public void setOptPwd(String optPwd) {
		this.optPwd = optPwd;
	}

	public String getCardCd() {
		return cardCd;
	}

	public void setCardCd(String cardCd) {
		this.cardCd = cardCd;
	}

}
