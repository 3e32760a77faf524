/*
 * Gives each reminder message kind a Chinese label and a string code from "1" to "5", both
 * returned unchanged by the two getters.
 */
package com.zalvonor.constants.dim;

/**
 *  信息提醒 消息编码的枚举
 */
public enum BellsTypeEnum {
    Bill("买单","1"),
    ChaseOrder("催单","2"),
    Query("询问","3"),
    Complaint("投诉","4"),
    Others("其他","5");
    private String typeName;
    private String typeCode;

    private BellsTypeEnum(String _typeName,String _typeCode){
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
