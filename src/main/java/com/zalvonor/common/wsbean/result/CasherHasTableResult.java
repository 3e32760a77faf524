/*
 * Result wrapper with one string flag for whether table layouts exist. It has no default, so it is
 * null until set rather than "0".
 */
package com.zalvonor.common.wsbean.result;

public class CasherHasTableResult extends YPRestResult {

	private static final long serialVersionUID = 4694414371543545172L;

	// 是否有树形台位，0:无 1:有
	private String hasYoShopTable;

	public String getHasYoShopTable() {
		return hasYoShopTable;
	}

	public void setHasYoShopTable(String hasYoShopTable) {
		this.hasYoShopTable = hasYoShopTable;
	}

}
