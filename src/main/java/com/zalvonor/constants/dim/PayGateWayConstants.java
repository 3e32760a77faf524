/*
 * Names payment gateway codes as public static strings and builds two insertion-ordered maps from
 * code to icon drawable id: gateWays, and yopointPayMethod for the YOPOINT_ANYWHERE,
 * CASH_ON_DELIVERY and VIP_CARD codes. LinkedHashMap keeps put order, so iterating either map
 * yields the default order set below.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.yopoint.R;

import java.util.LinkedHashMap;

/**
 * 支付公共参数
 *
 */
public class PayGateWayConstants {
    /** 银联中国 */
    public static String CUPAY = "001";
    /** 货到付款 */
    public static String CASH_ON_DELIVERY = "003";
    /** anywhere会员卡支付 */
    public static String YOPOINT_ANYWHERE = "005";
    /** 中行会员卡支付 */
    public static String CHINABANK_OF_MACAU = "006";
    /** 银联国际 */
    public static String UNION_INTERNATIONAL = "008";
    /** Paypal */
    public static String PAYPAL = "009";
    /** 支付宝 */
    public static String ALIPAY = "010";
    /** 微信支付 */
    public static String WECHAT = "011";
    /** 信用卡 */
    public static String INTER_CREDITCARD = "012";
    /** yo+会员卡支付 */
    public static String VIP_CARD = "VIP";

    //支付方法默认排序
    public static LinkedHashMap<String, Integer> gateWays = new LinkedHashMap<String, Integer>() {
        // Each map is an anonymous LinkedHashMap subclass filled by an instance initializer, so it
        // carries its own serialization id.
        private static final long serialVersionUID = -7716686735429309316L;
        {
            // Keys are read from the static fields above once, during class initialization;
            // reassigning a field later does not rekey the map. CHINABANK_OF_MACAU is put in
            // neither map.
            put(UNION_INTERNATIONAL, R.drawable.pay_union);            //银联外卡
            put(INTER_CREDITCARD, R.drawable.pay_visamaster);       //国际信用卡
            put(CUPAY, R.drawable.pay_union);
            put(PAYPAL, R.drawable.pay_paypal);
            put(ALIPAY, R.drawable.pay_zhifubao);
            put(WECHAT, R.drawable.pay_webchat);
        }
    };

    //Yopoint支付方法
    public static LinkedHashMap<String, Integer> yopointPayMethod = new LinkedHashMap<String, Integer>() {
        private static final long serialVersionUID = 4213389915436656119L;
        {
            put(YOPOINT_ANYWHERE, R.drawable.pay_anywhere);
            put(CASH_ON_DELIVERY, R.drawable.pay_cash);
            put(VIP_CARD, R.drawable.pay_vip);
        }
    };
}
