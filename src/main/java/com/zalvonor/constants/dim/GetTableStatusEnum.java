/*
 * Gives the four table filter choices a Chinese label and a string code from "0" to "3", where "3"
 * is the choice covering all tables.
 */
package com.zalvonor.constants.dim;

/**
 *  台号筛选针对的枚举
 */
public enum GetTableStatusEnum {
    OpenTable("已开台","0"),
    UnCheck("未结算台号","1"),
    NoOpenTable("未开台","2"),
    AllTable("全部台号","3");
    private String typeName;
    private String typeCode;

    private GetTableStatusEnum(String _typeName,String _typeCode){
        this.typeName=_typeName;
        this.typeCode=_typeCode;
    }


    public String getypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;

    }

}
