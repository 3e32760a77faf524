/*
 * Gives the two member card kinds, company and personal, a Chinese label and the string code "12"
 * or "13".
 */
package com.zalvonor.constants.dim;

/**
 *  会员卡返回值的的枚举
 *
 */
public enum MemberTypeEnum {
    MerchantWebShopMember("公司","12"),
    MerchantWebShopPersonalMember("个人","13");
    private String typeName;
    private String typeCode;

    private MemberTypeEnum(String _typeName,String _typeCode){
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
