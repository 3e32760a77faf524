/*
 * Has the same industries and codes as ProductIndustryTypeEnum without an All entry, so values()
 * holds twelve constants and each code names one industry; Diet is "1" in both.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.yopoint.R;

/**
 * Description:注册时填写的行业类型
 */
public enum PromotionRegistIndustryTypeEnum {
    FashionShoes(R.string.fashion_shoes, "0"),
    Diet(R.string.diet, "1"),
    Hotel(R.string.hotel, "2"),
    Transportation(R.string.transportation, "3"),
    CosmeticAndHealthCare(R.string.cosmetic_health_care, "4"),
    AudioAndElectricalAndGiftShop(R.string.audio_electrical_gift_shop, "5"),
    WatchesAndJewellery(R.string.watches_jewellery, "6"),
    SupermarketAndRetails(R.string.supermarket_retails, "7"),
    Entertainment(R.string.entertainment, "8"),
    Others(R.string.others, "9"),
    Charity(R.string.charity, "99"),
    /**
     * FlowerGift's "10" follows Charity's "99", so values() is not sorted by code.
     */
    FlowerGift(R.string.flowergift, "10");


    private int typeNameResId;
    private String typeCode;

    private PromotionRegistIndustryTypeEnum(int _typeNameResId, String _typeCode) {
        this.typeNameResId = _typeNameResId;
        this.typeCode = _typeCode;
    }

    public int getTypeNameResId() {
        return typeNameResId;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
