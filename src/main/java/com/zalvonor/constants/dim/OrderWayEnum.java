/*
 * Gives the four ways to place an order, in shop, delivery, pickup and packing, a Chinese label
 * and a string code from "0" to "3".
 */
package com.zalvonor.constants.dim;

/**
 * Description:订单方式(在店点单，外卖/外带，自取，打包)
 * 店内：0；外卖：1；自取：2；打包：3
 */
public enum OrderWayEnum {

    OnShop("在店","0"),
    Takeaway("外卖","1"),
    PickUp("自取","2"),
    Packing("打包","3");

    private String typeName;
    private String typeCode;

    private OrderWayEnum(String _typeName,String _typeCode){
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
