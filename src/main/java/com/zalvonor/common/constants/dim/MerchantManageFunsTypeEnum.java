/*
 * Management functions, each pairing a display label with an int code from 1 to 26.
 */
package com.zalvonor.common.constants.dim;

/**
 * @Description: 商家管理界面九宫格功能类型
 */
public enum MerchantManageFunsTypeEnum {
    /**
     * Codes run from 1 to 26 with no gaps or repeats, but labels repeat (Reports and Manger are
     * both 管理), so identify entries by code, not by label.
     */
    Cashier("收银验证", 1), Topup("充值", 2), Bill("收款码", 3), Orders("下单", 4), ServiceBell(
            "服务铃", 5), Yocloud("云点打印", 6), Reports("管理", 7), AtShopMember("在店会员", 8), Inbox(
            "信箱", 9), SettleMent("结算", 10), Chat("聊天", 11), Logout("登出", 12), ReleaseProduct(
            "发布产品", 13), ProductType("产品类型", 14), OptionManage("搭配管理", 15), FreightSet(
            "运费设置", 16), OtherSetting("其他设置", 17), WifiSet("Wi-Fi设置", 18), Manger(
            "管理", 19), TABLEMANAGE("台号管理", 20), ServiceBellSetting("服务铃设置", 21), AreaSetting(
            "区域设置", 22), StallSetting("摊位设置", 23), TimeSetting("时段设置", 24), OrderCheck(
            "查单", 25), SelfOrder("自助单", 26);

    private String typeName;
    private int typeCode;

    MerchantManageFunsTypeEnum(String typeName, int typeCode) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    /**
     * Returns the label; the accessor is spelled getypeName.
     */
    public String getypeName() {
        return typeName;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
