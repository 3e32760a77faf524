/*
 * Links the product being matched with its promotion match information, plus a record key and
 * member code. The key and member code default to empty strings, while both nested objects stay
 * null until set, so callers must check them before use.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ProdMatchInfo implements Serializable {

	private String keyid = "".intern();
	
	private String memberCode = "".intern();
	/**
	 * 促销匹配信息
	 */
	private SalesPromMatchInfo salesPromMatchInfo;
	/**
	 * 被匹配的产品
	 */
	private YoShopProduceInfo ownerProductInfo;
	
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

	public SalesPromMatchInfo getSalesPromMatchInfo() {
		return salesPromMatchInfo;
	}

	public void setSalesPromMatchInfo(SalesPromMatchInfo salesPromMatchInfo) {
		this.salesPromMatchInfo = salesPromMatchInfo;
	}

	public YoShopProduceInfo getOwnerProductInfo() {
		return ownerProductInfo;
	}

	public void setOwnerProductInfo(YoShopProduceInfo ownerProductInfo) {
		this.ownerProductInfo = ownerProductInfo;
	}
	
	
	
}
