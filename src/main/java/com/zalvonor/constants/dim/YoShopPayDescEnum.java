/*
 * Lists the online-shop payment methods, each with a resource label and a string code from "1" to
 * "10".
 */
package com.zalvonor.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.yopoint.R;

/**
 * 网店付款页的付款方式，编码 "1"~"10" 与图标 pay_01~pay_10 的顺序一致。
 * 名称在枚举加载时从资源读取一次。
 */
public enum YoShopPayDescEnum {
    /**
     * The constructor takes the label first and the code second, the reverse of TxTypeEnum and
     * VoucherUseTypeEnum. New constants must keep that order.
     */
    PayLater(CommonApplication.getContextObject().getString(R.string.payLater), "1"),// 代付
    VipCard(CommonApplication.getContextObject().getString(R.string.mvip), "2"),// 会员卡
    YopointAnywhere(CommonApplication.getContextObject().getString(R.string.report_yopointAnywhere), "3"),// anywhere支付
    CipherPay(CommonApplication.getContextObject().getString(R.string.cipherPay), "4"),// 牌密扣款
    Alipay(CommonApplication.getContextObject().getString(R.string.aliPay), "5"),// 支付宝
    WeChatPay(CommonApplication.getContextObject().getString(R.string.weChat_pay), "6"),// 微信支付
    Paypal(CommonApplication.getContextObject().getString(R.string.payPal), "7"),// paypal
    UnionInternational(CommonApplication.getContextObject().getString(R.string.unionInternational), "8"),// 银联国际
    ChinaUnionpay(CommonApplication.getContextObject().getString(R.string.cupay), "9"),// 中国银联
    /**
     * Codes are 1-based, so ordinal() + 1 gives the code. For example, InternationalUnionpay has
     * ordinal 9 and code "10".
     */
    InternationalUnionpay(CommonApplication.getContextObject().getString(R.string.unionPay_international), "10");// 国际银联卡

    private String name;
    private String typeCode;

    private YoShopPayDescEnum(String _name, String _typeCode) {
        this.name = _name;
        this.typeCode = _typeCode;
    }

    /**
     * Returns the resource label, not the constant identifier that Enum.name() gives.
     */
    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
