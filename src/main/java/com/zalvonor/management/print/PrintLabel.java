/*
 * Fixed label texts for printed tickets. Each label holds a Simplified Chinese, a Traditional
 * Chinese and an English string, and getLabel picks one of them by language tag.
 */
package com.zalvonor.management.print;

public enum PrintLabel {

    TechnicalSupport("技术支持","技術支持","Technical Support")
    ,MerchantTel("商家电话","商家電話","Merchant Tel")
    ,NetelTel("联系电话","聯繫電話","Tel")
    ,Website("网址","網址","Website")
    ,Takeaway("【外卖】","【外賣】","[Takeaway]")
    ,OnShop("【来店】","【來店】","[On Shop]")
    ,PickUp("自提","自提","Pick Up")
    ,TransferVoucher("转台单","轉檯單","Transfer Voucher")
    ,Paid("已付","已付","Paid")
    ,Unpaid("未付","未付","Unpaid")
    ,WechatUser("微信用户","微信用戶","Wechat User")
    ,Tel("电话","電話","Tel")
    ,PrepaidCardRefill("会员卡充值","會員卡充值","Prepaid Card Refill")
    ,PrepaidCardRefund("收卡退款","收卡退款","Prepaid Card Refund")
    ,SelfHelpOrder("自助下单","自助下單","Self-help Order")
    ,Set("【餐】","【餐】","【SET】")
    ;

    private String zh_CN;
    private String zh_TW;
    private String us_EN;

    PrintLabel(String zh_CN, String zh_TW,String us_EN) {
        this.zh_CN = zh_CN;
        this.zh_TW = zh_TW;
        this.us_EN = us_EN;
    }

    public String getZh_TW() {
        return zh_TW;
    }

    public String getZh_CN() {
        return zh_CN;
    }

    public String getUs_EN() {
        return us_EN;
    }

    /**
     * Only the exact tags "zh-TW", "zh-CN" and "en-US" match. Any other value, including null or
     * "en", falls back to the zh_CN text. Example: Paid.getLabel("en-US") returns "Paid", while
     * Paid.getLabel("en") returns "已付".
     */
    public String getLabel(String lang){
        if("zh-TW".equals(lang)){
            return getZh_TW();
        }else if("zh-CN".equals(lang)){
            return getZh_CN();
        }else if("en-US".equals(lang)){
            return getUs_EN();
        }else{
            return getZh_CN();
        }
    }
}
