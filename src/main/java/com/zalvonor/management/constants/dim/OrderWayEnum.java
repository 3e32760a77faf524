/*
 * Enumerates four ordering modes, each pairing a Chinese display label with a string code from "0"
 * to "3" that getTypeCode returns.
 */
package com.zalvonor.management.constants.dim;

public enum OrderWayEnum {
	OnShop("在店", "0"),
	Takeaway("外卖","1"),
	PickUp("自取", "2"),
	Pack("打包","3");
	private String typeName;
	private String typeCode;
	
	private OrderWayEnum(String typeName, String typeCode) {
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
