/*
 * Lists payment methods, pairing a localized label with the code a payment is recorded under. Each
 * label is read once from string resources through BaseActivity.context when the enum class is
 * first initialized. That context must therefore be set before any constant is touched, and a
 * later language change does not alter the labels.
 */
package com.zalvonor.management.constants.dim;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

public enum PayDescEnum {
    UnionPay(BaseActivity.context.getString(R.string.report_unionPay), "001"),
    CashonDelivery(BaseActivity.context.getString(R.string.report_CashonDelivery), "003"),
    YopointAnywhere(BaseActivity.context.getString(R.string.report_yopointAnywhere), "005"),
    ChinaBankOfMacau(BaseActivity.context.getString(R.string.report_chinaBankOfMacau), "006"),
    UnionInternational(BaseActivity.context.getString(R.string.report_unionInternational), "008"),
    Paypal(BaseActivity.context.getString(R.string.report_paypal), "009"),
    Alipay(BaseActivity.context.getString(R.string.report_Alipay), "010"),
    WeChatPay(BaseActivity.context.getString(R.string.report_WeChatPay), "011"),
    VisaMasterCard(BaseActivity.context.getString(R.string.report_VisaMasterCard), "012"),
    /**
     * Unlike the three-digit gateway codes, the card and cipher entries use one-digit codes "2" to
     * "4", so lookups must compare exact strings.
     */
    VipCard(BaseActivity.context.getString(R.string.mvip), "2"),
    PrepareCard(BaseActivity.context.getString(R.string.report_PrepareCard), "3"),
    CipherPay(BaseActivity.context.getString(R.string.cipherPay), "4"),
	Cash(BaseActivity.context.getString(R.string.cash), "013");
    private PayDescEnum(String name, String typeCode) {
        this.name = name;
        this.typeCode = typeCode;
    }

    private String name;
    private String typeCode;

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
