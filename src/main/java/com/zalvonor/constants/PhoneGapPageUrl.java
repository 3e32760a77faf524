/*
 * Holds the page names passed when jumping to PhoneGap pages. Matching is by exact string, and the
 * styles differ: most names are lowercase and hyphenated, but "prepaidVouch" is camel case and
 * both VIP card names mix case. A caller must use the constants as they stand.
 */
package com.zalvonor.constants;

/**
 * 跳转到PhoneGap界面的路径
 */
public class PhoneGapPageUrl {

    /**
     * Name of the main PhoneGap page.
     */
    public static final String MAIN = "main";

    /**
     * Page for member card consumption.
     */
    public static final String MEM_CONSUME = "memcard-consume";

    /**
     * Page for inbox messages.
     */
    public static final String INBOX_MESSAGE = "inbox-message";

    // 代金券转赠
    public static final String PREPAID = "prepaidVouch";

    // 展示大图
    public static final String VIEW_IMAGE = "view-image";

    // 搜读
    public static final String YP_ANYWHERE = "ypanywhere";

    // 用户消费
    public static final String PERSON_CONSUME = "person-consume";

    // yocash明细
    public static final String TX_YOCASH_DETAIL = "tx-yocash-detail";

    // 交易详情
    public static final String TX_CODPO_DETAIL = "tx-codpo-detail";

    // 活动特卖 、积分换购详情
    public static final String PROMOTION_DETAIL = "promotion-detail";

    // 积分换购
    public static final String YOFUNGIFT = "yofungift";

    // 大转盘，盖章(抽奖)
    public static final String LUCKYSHAKE = "lucky-shake";

    // 店铺商品
    public static final String YOSHOP_PRODUCT = "yoshop-product";

    //拼音库
    public static final String GETPINY = "getpiny";

    // 【朋友赠送】领取赠品
    public static final String GETGIFTBYSHARE = "getgiftbyshare";

    //选择赠品方式
    public static final String SELGIFWAY = "selgiftway";

    //SNS分享设置
    public static final String SNS_SETTINGS = "sns-settings";

    // 百度地图
    public static final String BAIDU_MAP = "baidu-map";

    //谷歌地图
    public static final String GOOGLE_MAP = "google-map";
    //添加VIP卡
    public static final String  ADD_VIPCARD="merchant-add-vipCard";

    //VIP卡储值
    public static final String  VIPCARD_TOPUP="merchant-vipCard-topUp";
}
