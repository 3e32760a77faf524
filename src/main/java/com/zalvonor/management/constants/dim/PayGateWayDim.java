/*
 * Defines payment gateway codes plus "VIP" for the member card, and two ordered maps from code to
 * drawable icon. The numeric codes match those of the same-named PayDescEnum constants, for
 * example ALIPAY and Alipay are both "010".
 */
package com.zalvonor.management.constants.dim;

import com.zalvonor.management.R;

import java.util.LinkedHashMap;

public class PayGateWayDim {
    public static final String CUPAY = "001";
    public static final String YOPOINT_ANYWHERE = "005";
    public static final String UNION_INTERNATIONAL = "008";
    public static final String PAYPAL = "009";
    public static final String ALIPAY = "010";
    public static final String WECHAT = "011";
    public static final String INTER_CREDITCARD = "012";
    public static final String CASH_ON_DELIVERY = "003";
    public static final String VIP_CARD = "VIP";

    /**
     * The anonymous subclass fills the map in an instance initializer when the class loads, and
     * LinkedHashMap keeps insertion order. Iteration therefore runs union international,
     * Visa/Master, UnionPay, PayPal, Alipay, WeChat, not the order the constants are declared;
     * both union codes share one icon.
     */
    public static LinkedHashMap<String, Integer> gateWays = new LinkedHashMap<String, Integer>() {
        private static final long serialVersionUID = -7716686735429309316L;

        {
            put(UNION_INTERNATIONAL, R.drawable.pay_union);
            put(INTER_CREDITCARD, R.drawable.pay_visamaster);
            put(CUPAY, R.drawable.pay_union);
            put(PAYPAL, R.drawable.pay_paypal);
            put(ALIPAY, R.drawable.pay_zhifubao);
            put(WECHAT, R.drawable.pay_webchat);
        }
    };

    /**
     * A separate map for the anywhere method, cash on delivery and the VIP card; "VIP" is not one
     * of the codes in PayDescEnum.
     */
    public static LinkedHashMap<String, Integer> yopointPayMethod = new LinkedHashMap<String, Integer>() {

        private static final long serialVersionUID = 4213389915436656119L;

        {
            put(YOPOINT_ANYWHERE, R.drawable.pay_anywhere);
            put(CASH_ON_DELIVERY, R.drawable.pay_cash);
            put(VIP_CARD, R.drawable.pay_vip);
        }
    };
}
