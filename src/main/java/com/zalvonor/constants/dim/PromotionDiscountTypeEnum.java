/*
 * Labels each way a merchant promotion asset is obtained and gives it a string code. DiscountStamp
 * ("6") and DiscountStamp2 ("5") share one label, so a label does not pick out a single constant;
 * only the codes are unique.
 */
package com.zalvonor.constants.dim;

/**
 * Description:商户活动资产获取方式
 */
public enum PromotionDiscountTypeEnum {
    Promtype1("现金+优惠点", "0"),

    DiscountYopoint("优惠点", "1"),

    DiscountYocash("现金券", "7"),

    DiscountCard("会员卡", "8"),

    DiscountStamp("印花","6"),

    DiscountStamp2("印花","5"),

    Promtype10("YoPoint换印花","10"),

    AnywhereDiscount("Anywhere支付打折","12"),

    DiscountTicket("特惠券", "-2");

    private String typeName;
    private String typeCode;

    public String getTypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    private PromotionDiscountTypeEnum(String _typeName, String _typeCode) {
        this.typeName = _typeName;
        this.typeCode = _typeCode;
    }

}
