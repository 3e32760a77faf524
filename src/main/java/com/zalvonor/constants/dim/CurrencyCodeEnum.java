/*
 * Pairs each currency's code text, which equals the constant's name, with a string resource id for
 * its label; callers resolve the id themselves, so the enum loads without any context.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.yopoint.R;

public enum CurrencyCodeEnum {
    CNY("CNY", R.string.CURRENCY_CNY),
    MOP("MOP", R.string.CURRENCY_MOP),
    HKD("HKD", R.string.CURRENCY_HKD),
    TWD("TWD", R.string.CURRENCY_TWD),
    MYR("MYR", R.string.CURRENCY_MYR),
    USD("USD", R.string.CURRENCY_USD);

    private String typeCode;
    private int typeNameResId;

    private CurrencyCodeEnum(String typeCode, int typeNameResId) {
        this.typeCode = typeCode;
        this.typeNameResId = typeNameResId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getTypeNameResId() {
        return typeNameResId;
    }
}
