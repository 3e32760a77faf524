/*
 * Enumerates four table-status filters, each pairing a Chinese display label with a string code
 * from "0" to "3" that getTypeCode returns.
 */
package com.zalvonor.management.constants.dim;

public enum GetTableStatusEnum {
	OpenTable("已开台","0"),
    UnCheck("未结算台号","1"),
    NoOpenTable("未开台", "2"),
	AllTable("全部台号","3");
	private String typeName;
	private String typeCode;
	
	private GetTableStatusEnum(String typeName, String typeCode) {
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
