/*
 * Lists promotion kinds to choose from, each with a label and a string code; All uses "-1", the
 * others run from "1" to "8" with no "2", and only All has a Chinese label.
 */
package com.zalvonor.constants.dim;

/**
 *  优惠活动选择的枚举
 */
public enum PromotionBusyTypeEnum {
    All("全部","-1"),
    YoPoint("YoPoint","1"),
    Yocash("Yocash","3"),
    MemberCard("MemberCard","4"),
    Stamp("Stamp","5"),
    Gift("Gift","6"),
    Delivery("Delivery","7"),
    WebShop("WebShop","8");
    private String typeName;
    private String typeCode;

    private PromotionBusyTypeEnum(String _typeName,String _typeCode){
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
