/*
 * Repeats PayGateWayConstants with final code constants, adds TAIFENG as "007", and builds the
 * same two insertion-ordered maps from code to drawable id, whose iteration order is the default
 * listing order. The maps are public, static and mutable, so a change made by one caller is seen
 * by all.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.yopoint.R;

import java.util.LinkedHashMap;

/**
 * 支付公共参数
 *
 */
public class PayGateWayDim {
    /** 银联中国 */
    public static final String CUPAY = "001";
    /** 货到付款 */
    public static final String CASH_ON_DELIVERY = "003";
    /** anywhere会员卡支付 */
    public static final String YOPOINT_ANYWHERE = "005";
    /** 中行会员卡支付 */
    public static final String CHINABANK_OF_MACAU = "006";
    /** 银联国际*/
    public static final String UNION_INTERNATIONAL = "008";
    /** Paypal */
    public static final String PAYPAL = "009";
    /** 支付宝 */
    public static final String ALIPAY = "010";
    /** 微信支付 */
    public static final String WECHAT = "011";
    /** 信用卡 */
    public static final String INTER_CREDITCARD = "012";
    /** yo+会员卡支付 */
    public static final String VIP_CARD = "VIP";
    /** 钛丰支付 */
    public static String TAIFENG = "007";

    //支付方法默认排序
    public static LinkedHashMap<String, Integer> gateWays = new LinkedHashMap<String, Integer>() {
        private static final long serialVersionUID = -7716686735429309316L;
        {
            // TAIFENG is put first, so it leads the order; it is the only non-final key field, and
            // its value at class initialization is the key used.
            put(TAIFENG, R.drawable.pay_taifeng);
            // Keys are literals equal to the constants above rather than references to them; "008"
            // and "001" share the pay_union icon.
            put("008", R.drawable.pay_union);            //银联外卡
            put("012", R.drawable.pay_visamaster);       //国际信用卡
            put("001", R.drawable.pay_union);
            put("009", R.drawable.pay_paypal);
            put("010", R.drawable.pay_zhifubao);
            put("011", R.drawable.pay_webchat);
        }
    };

    //Yopoint支付方法
    public static LinkedHashMap<String, Integer> yopointPayMethod = new LinkedHashMap<String, Integer>() {
        private static final long serialVersionUID = 4213389915436656119L;
        {
            put("005", R.drawable.pay_anywhere);
            put("003", R.drawable.pay_cash);
            put("VIP", R.drawable.pay_vip);
        }
    };
}
