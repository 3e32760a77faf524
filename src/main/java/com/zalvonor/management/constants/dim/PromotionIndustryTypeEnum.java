/*
 * Enumerates promotion industry types, each with a string resource id for its label and a string
 * code; the caller resolves the text. Codes are two digits except All's "0". Others uses "00" and
 * Charity "99", so code order does not follow declaration order.
 */
package com.zalvonor.management.constants.dim;

import com.zalvonor.management.R;

public enum PromotionIndustryTypeEnum {
	All(R.string.all, "0"), FashionShoes(R.string.fashion_shoes, "01"), Diet(R.string.diet, "02"), 
	Hotel(R.string.hotel, "03"), Transportation(R.string.transportation, "04"), CosmeticAndHealthCare(R.string.cosmetic_health_care, "05"),
	AudioAndElectricalAndGiftShop(R.string.audio_electrical_gift_shop, "06"), WatchesAndJewellery(R.string.watches_jewellery, "07"),
	SupermarketAndRetails(R.string.supermarket_retails, "08"),
	Entertainment(R.string.entertainment, "09"), Others(R.string.others, "00"),Charity(R.string.charity,"99"),FlowerGift(R.string.flowergift, "10");

	private int typeNameResId;
	private String typeCode;

	private PromotionIndustryTypeEnum(int typeNameResId, String typeCode) {
		this.typeNameResId = typeNameResId;
		this.typeCode = typeCode;
	}

	public int getTypeNameResId() {
		return typeNameResId;
	}

	public String getTypeCode() {
		return typeCode;
	}
}
