/*
 * Gives the three merchant page kinds a Chinese label and a string code from "1" to "3", read back
 * through the two getters.
 */
package com.zalvonor.constants.dim;

/**
 *  商户主页、 在店页、 YO+店
 */
public enum MerchantPageTypeEnum {
    MainPage("商户主页","1"),
    InShopPage("在店页","2"),
    YoShopPage("YO+店","3");

    private String typeName;
    private String typeCode;
    private MerchantPageTypeEnum(String _typeName,String _typeCode){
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
