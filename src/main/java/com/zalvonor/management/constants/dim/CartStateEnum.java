/*
 * Enumerates three cart states, each pairing a Chinese display label with a numeric string code
 * that getTypeCode returns.
 */
package com.zalvonor.management.constants.dim;

public enum CartStateEnum {
	order("下单", "1"), cart("购物车", "2"),change("结算","3");

	private String typeName;
	private String typeCode;

	private CartStateEnum(String typeName, String typeCode) {
		this.typeName = typeName;
		this.typeCode = typeCode;
	}

	public String getypeName() {
		return this.typeName;
	}

	public String getTypeCode() {
		return this.typeCode;
	}
}
