/*
 * Table states coded as the strings "-1", "0" and "1". NoTable uses "-1", so codes do not match
 * ordinals.
 */
package com.zalvonor.common.constants.dim;

/**
 * 台位状态
 */
public enum TableStatusEnum {
    NoTable("无台号", "-1"), NoOpenTable("无开台数据", "0"), HasOpenTable("有开台数据", "1");

    private String typeName;
    private String typeCode;

    TableStatusEnum(String typeName, String typeCode) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    public String getypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
