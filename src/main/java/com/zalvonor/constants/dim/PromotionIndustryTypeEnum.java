/*
 * Uses the same label resources as ProductIndustryTypeEnum but two-digit codes, so one industry
 * has a different code here, such as Diet "02" against "1". All is "0" and Others is "00"; as
 * strings these two never compare equal.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.yopoint.R;

public enum PromotionIndustryTypeEnum {
    All(R.string.all,"0"),
    FashionShoes(R.string.fashion_shoes, "01"),
    Diet(R.string.diet, "02"),
    Hotel(R.string.hotel, "03"),
    Transportation(R.string.transportation, "04"),
    CosmeticAndHealthCare(R.string.cosmetic_health_care, "05"),
    AudioAndElectricalAndGiftShop(R.string.audio_electrical_gift_shop, "06"),
    WatchesAndJewellery(R.string.watches_jewellery, "07"),
    SupermarketAndRetails(R.string.supermarket_retails, "08"),
    Entertainment(R.string.entertainment, "09"),
    Others(R.string.others, "00"),
    Charity(R.string.charity, "99"),
    FlowerGift(R.string.flowergift, "10");

    private int typeNameResId;
    private String typeCode;

    private PromotionIndustryTypeEnum(int _typeNameResId, String _typeCode) {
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
