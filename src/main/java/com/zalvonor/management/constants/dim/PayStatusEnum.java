/*
 * Enumerates payment settlement states, each pairing a string code with a string resource id.
 * Codes run from "0" to "8" with "6" unused. getTypeName resolves the label on every call through
 * CommonApplication's context, so the text follows the current locale.
 */
package com.zalvonor.management.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.management.R;

/**
 * 支付结算状态
 */
public enum PayStatusEnum {
	UNPAID("0", R.string.checkorder_not_settled), PAID("1", R.string.enum_issettle), BACK("2",
			R.string.enum_cacel),PAYLATER("3", R.string.enum_payLater),PAYDEALING("4", R.string.enum_deal)
			,PAYFAIDED("5",R.string.enum_failed),PAYCANCEL("7",R.string.enum_paycancel)
			,PAYREFUND("8",R.string.enum_refund);

	private String typeCode;
	private int typeNameResId;

	private PayStatusEnum(String typeCode, int typeNameResId) {
		this.typeCode = typeCode;
		this.typeNameResId = typeNameResId;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public String getTypeName() {
		return CommonApplication.getContextObject().getString(typeNameResId);
	}
}
