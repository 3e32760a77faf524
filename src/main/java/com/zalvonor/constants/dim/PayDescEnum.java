/*
 * Names each payment method with a label read from string resources through BaseActivity.context
 * when the enum class first loads, and a string code. The three-digit codes from "001" to "012"
 * match the gateway codes in PayGateWayConstants and PayGateWayDim.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

public enum PayDescEnum {
    // 支付方式id
    UnionPay(BaseActivity.context.getString(R.string.report_unionPay), "001"),// 银联支付

    CashonDelivery(BaseActivity.context.getString(R.string.report_CashonDelivery), "003"),// 货到付款

    YopointAnywhere(BaseActivity.context.getString(R.string.report_yopointAnywhere), "005"),// anywhere支付

    ChinaBankOfMacau(BaseActivity.context.getString(R.string.report_chinaBankOfMacau), "006"),// 中国银行澳门支付

    UnionInternational(BaseActivity.context.getString(R.string.report_unionInternational), "008"),// 银联国际银行卡

    Paypal(BaseActivity.context.getString(R.string.report_paypal), "009"),// paypal贝宝支付

    Alipay(BaseActivity.context.getString(R.string.report_Alipay), "010"),// 支付宝

    WeChatPay(BaseActivity.context.getString(R.string.report_WeChatPay), "011"),// 微信支付

    VisaMasterCard(BaseActivity.context.getString(R.string.report_VisaMasterCard), "012"),// visa国际信用卡

    /**
     * VipCard, PrepareCard and CipherPay use the short codes "2", "3" and "4"; codes compare as
     * strings, so "2" never equals "002", and VipCard's code is not the gateway maps' "VIP" key.
     */
    VipCard(BaseActivity.context.getString(R.string.mvip), "2"),// 使用会员卡

    PrepareCard(BaseActivity.context.getString(R.string.report_PrepareCard), "3"),// 储值卡

    CipherPay(BaseActivity.context.getString(R.string.cipherPay), "4"),// 牌密扣款

    Cash(BaseActivity.context.getString(R.string.cash), "013");// 现金

    private String name;
    private String typeCode;

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    private PayDescEnum(String _name, String _typeCode) {
        this.name = _name;
        this.typeCode = _typeCode;
    }
}
