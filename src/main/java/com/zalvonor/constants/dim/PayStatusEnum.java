/*
 * Pairs each payment status code with a string resource id and looks the label up through
 * CommonApplication's context on every getTypeName call, so the label follows the current
 * configuration and loading the enum needs no context.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.yopoint.R;

public enum PayStatusEnum {
    UNPAID("0", R.string.checkorder_not_settled),//未支付

    PAID("1", R.string.enum_issettle),// 已支付

    BACK("2", R.string.enum_cacel),// 撤销/放弃支付

    PAYLATER("3", R.string.enum_payLater),// 稍后支付

    PAYDEALING("4", R.string.enum_deal),//支付处理中

    PAYFAIDED("5", R.string.enum_failed),//支付失败

    /**
     * Code "6" is unused, so PAYCANCEL's ordinal 6 differs from its code "7".
     */
    PAYCANCEL("7", R.string.enum_paycancel),//支付取消

    PAYREFUND("8", R.string.enum_refund);//退款

    private String typeCode;
    private int typeNameResId;

    private PayStatusEnum(String _typeCode, int _typeNameResId) {
        this.typeCode = _typeCode;
        this.typeNameResId = _typeNameResId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return CommonApplication.getContextObject().getString(typeNameResId);
    }
}
