package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Carries a token, a user key, a table key and an order source as a serializable bean. Every field
 * starts as the empty string rather than null.
 */
public class CheckUserInfo implements Serializable {

	/**
	 * An explicit version id means serialization does not rely on the computed one, which changes
	 * whenever the class changes.
	 */
	private static final long serialVersionUID = 5377040134298423869L;

	private String tokenId = "".intern() ;
	private String userKeyId = "".intern() ;
	private String tableKeyId = "".intern() ;
	
	private String orderSource = "".intern() ;//订单来源

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId( String tokenId ) {
		this.tokenId = tokenId;
	}

	public String getUserKeyId() {
		return userKeyId;
	}

	public void setUserKeyId( String userKeyId ) {
		this.userKeyId = userKeyId;
	}
	

	public String getTableKeyId() {
		return tableKeyId;
	}

	public void setTableKeyId( String tableKeyId ) {
		this.tableKeyId = tableKeyId;
	}
	
}
