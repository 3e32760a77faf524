/*
 * Operation results, each with a label and a string code from "1" to "4".
 */
package com.zalvonor.common.constants.dim;

/**
 * @Description: 级联规格状态
 */
public enum OperateEnum {
    /**
     * Codes are strings, so compare them with equals, not ==.
     */
    SELECT("选中", "1"), DESELECT("取消选中", "2"), OUT_SELECT_NUM("超出可选数量", "3"), UN_DO(
            "不相应操作", "4");

    private String typeName;
    private String typeCode;

    OperateEnum(String typeName, String typeCode) {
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
