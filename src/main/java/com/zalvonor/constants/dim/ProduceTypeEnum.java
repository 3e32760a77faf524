/*
 * Gives the three product kinds, a single item and set meals with or without specifications, a
 * Chinese label and an int code from 0 to 2.
 */
package com.zalvonor.constants.dim;

/**
 *  商品种类的枚举
 */
public enum ProduceTypeEnum {
    SINGLE_PRODUCE("单品",0),
    PACK_HAS_SPEC("有规格的套餐",1),
    PACK_NO_SPEC("无规格的套餐",2);
    private String typeName;
    private int typeCode;

    private ProduceTypeEnum(String _typeName,int _typeCode){
        this.typeName=_typeName;
        this.typeCode=_typeCode;
    }


    public String getypeName() {
        return typeName;
    }

    public int getTypeCode() {
        return typeCode;

    }

}
