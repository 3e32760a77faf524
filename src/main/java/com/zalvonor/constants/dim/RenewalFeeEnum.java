/*
 * Gives the two renewal fee states a string code, "1" or "2", and a string resource id that the
 * caller resolves into the label.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.yopoint.R;

/**
 * 续费费用状态
 */
public enum RenewalFeeEnum {
    AlreadyPaid("1", R.string.enum_alreadypaid),// 已付款

    Exempt("2", R.string.enum_exempt);// 免年费

    private String typeCode;
    private int typeNameResId;

    private RenewalFeeEnum(String _typeCode, int _typeNameResId) {
        this.typeCode = _typeCode;
        this.typeNameResId = _typeNameResId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getTypeNameResId() {
        return typeNameResId;
    }
}
