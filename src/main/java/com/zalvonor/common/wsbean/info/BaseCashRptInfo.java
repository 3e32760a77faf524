/*
 * Stores one row of takings split by payment channel, as boxed Double amounts plus free-text
 * gateway and "other" names. The class only holds and returns values: it never sums, rounds or
 * cross-checks them, so subTotal and every channel amount are whatever the caller set.
 * CashDailyRptInfo extends it with a receivable amount and a report date, so every field here is
 * also present on each of its instances.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * The takings by payment way that the daily and the by-date cash reports share.
 */
public class BaseCashRptInfo implements Serializable {
    /**
     * Every amount field here is a boxed Double with no initializer, so it stays null until set;
     * auto-unboxing a null, as in double d = getAliPayValue(), throws NullPointerException, so
     * code summing these must check for null first.
     */
    private Double aliOnlineValue;
    private Double aliPayValue;
    private Double anyWhereValue;
    private Double bocEcrValue;
    private Double bocOnlineValue;
    private Double bocPosValue;
    /**
     * cash1Value to cash4Value are four independent slots; nothing in this class ties them to each
     * other or to the gateway names.
     */
    private Double cash1Value;
    private Double cash2Value;
    private Double cash3Value;
    private Double cash4Value;
    /**
     * couponDiff and couponValue are separate stored figures; couponDiff is not computed from
     * couponValue here.
     */
    private Double couponDiff;
    private Double couponValue;
    /**
     * Unlike the amounts, the name fields start as the empty string, so getGateWayName1 through
     * getGateWayName4 return "" rather than null on a fresh row.
     */
    private String gateWayName1 = "".intern();
    private String gateWayName2 = "".intern();
    private String gateWayName3 = "".intern();
    private String gateWayName4 = "".intern();
    /**
     * inteUnionPayValue and unionPayValue are separate channel amounts; neither includes the other
     * in this class.
     */
    private Double inteUnionPayValue;
    /**
     * macauPassPayValue and macauPassPosPayValue are stored apart, as are the three boc values
     * above; none is a total of the others.
     */
    private Double macauPassPayValue;
    private Double macauPassPosPayValue;
    private Double netPayValue;
    private Double oddValue;
    /**
     * Each otherNName has a same-numbered otherNValue, but each setter touches only its own field,
     * so a name and its value can be set independently and drift out of step.
     */
    private String other1Name = "".intern();
    private Double other1Value;
    private String other2Name = "".intern();
    private Double other2Value;
    private String other3Name = "".intern();
    private Double other3Value;
    private String other4Name = "".intern();
    private Double other4Value;
    /**
     * otherValue is a separate field from other1Value to other4Value and is not their sum here; a
     * total, if wanted, must be supplied by the caller.
     */
    private Double otherValue;
    private Double payPalValue;
    private Double pwdValue;
    /**
     * refundValue is stored as given; nothing here subtracts it from subTotal or any other field,
     * and its sign is whatever the source supplied.
     */
    private Double refundValue;
    /**
     * subTotal is set directly rather than derived, so it can disagree with the channel fields if
     * they change after it: raising weChatPayValue from 5.0 to 8.0 leaves a stored subTotal of
     * 15.0 at 15.0.
     */
    private Double subTotal;
    private Double taiFungPayValue;
    /**
     * unionCloud, unionCloudScanValue and unionCloudValue are three distinct fields with their own
     * accessors; reading one never returns another's value.
     */
    private Double unionCloud;
    private Double unionCloudScanValue;
    private Double unionCloudValue;
    private Double unionPayValue;
    private Double vipCardValue;
    /**
     * vipCardValue and vipPromValue are two independent amounts; changing one leaves the other as
     * it was.
     */
    private Double vipPromValue;
    /**
     * Note the different casing, weChat versus wechat, in these two names and their accessors;
     * code that looks them up by name must match it exactly.
     */
    private Double weChatPayValue;
    private Double wechatOnlineValue;

    public Double getAliOnlineValue() {
        return aliOnlineValue;
    }

    public void setAliOnlineValue(Double aliOnlineValue) {
        this.aliOnlineValue = aliOnlineValue;
    }

    public Double getAliPayValue() {
        return aliPayValue;
    }

    public void setAliPayValue(Double aliPayValue) {
        this.aliPayValue = aliPayValue;
    }

    public Double getAnyWhereValue() {
        return anyWhereValue;
    }

    public void setAnyWhereValue(Double anyWhereValue) {
        this.anyWhereValue = anyWhereValue;
    }

    public Double getBocEcrValue() {
        return bocEcrValue;
    }

    public void setBocEcrValue(Double bocEcrValue) {
        this.bocEcrValue = bocEcrValue;
    }

    public Double getBocOnlineValue() {
        return bocOnlineValue;
    }

    public void setBocOnlineValue(Double bocOnlineValue) {
        this.bocOnlineValue = bocOnlineValue;
    }

    public Double getBocPosValue() {
        return bocPosValue;
    }

    public void setBocPosValue(Double bocPosValue) {
        this.bocPosValue = bocPosValue;
    }

    public Double getCash1Value() {
        return cash1Value;
    }

    public void setCash1Value(Double cash1Value) {
        this.cash1Value = cash1Value;
    }

    public Double getCash2Value() {
        return cash2Value;
    }

    public void setCash2Value(Double cash2Value) {
        this.cash2Value = cash2Value;
    }

    public Double getCash3Value() {
        return cash3Value;
    }

    public void setCash3Value(Double cash3Value) {
        this.cash3Value = cash3Value;
    }

    public Double getCash4Value() {
        return cash4Value;
    }

    public void setCash4Value(Double cash4Value) {
        this.cash4Value = cash4Value;
    }

    public Double getCouponDiff() {
        return couponDiff;
    }

    public void setCouponDiff(Double couponDiff) {
        this.couponDiff = couponDiff;
    }

    public Double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(Double couponValue) {
        this.couponValue = couponValue;
    }

    public String getGateWayName1() {
        return gateWayName1;
    }

    public void setGateWayName1(String gateWayName1) {
        this.gateWayName1 = gateWayName1;
    }

    public String getGateWayName2() {
        return gateWayName2;
    }

    public void setGateWayName2(String gateWayName2) {
        this.gateWayName2 = gateWayName2;
    }

    public String getGateWayName3() {
        return gateWayName3;
    }

    public void setGateWayName3(String gateWayName3) {
        this.gateWayName3 = gateWayName3;
    }

    public String getGateWayName4() {
        return gateWayName4;
    }

    public void setGateWayName4(String gateWayName4) {
        this.gateWayName4 = gateWayName4;
    }

    public Double getInteUnionPayValue() {
        return inteUnionPayValue;
    }

    public void setInteUnionPayValue(Double inteUnionPayValue) {
        this.inteUnionPayValue = inteUnionPayValue;
    }

    public Double getMacauPassPayValue() {
        return macauPassPayValue;
    }

    public void setMacauPassPayValue(Double macauPassPayValue) {
        this.macauPassPayValue = macauPassPayValue;
    }

    public Double getMacauPassPosPayValue() {
        return macauPassPosPayValue;
    }

    public void setMacauPassPosPayValue(Double macauPassPosPayValue) {
        this.macauPassPosPayValue = macauPassPosPayValue;
    }

    public Double getNetPayValue() {
        return netPayValue;
    }

    public void setNetPayValue(Double netPayValue) {
        this.netPayValue = netPayValue;
    }

    public Double getOddValue() {
        return oddValue;
    }

    public void setOddValue(Double oddValue) {
        this.oddValue = oddValue;
    }

    public String getOther1Name() {
        return other1Name;
    }

    public void setOther1Name(String other1Name) {
        this.other1Name = other1Name;
    }

    public Double getOther1Value() {
        return other1Value;
    }

    public void setOther1Value(Double other1Value) {
        this.other1Value = other1Value;
    }

    public String getOther2Name() {
        return other2Name;
    }

    public void setOther2Name(String other2Name) {
        this.other2Name = other2Name;
    }

    public Double getOther2Value() {
        return other2Value;
    }

    public void setOther2Value(Double other2Value) {
        this.other2Value = other2Value;
    }

    public String getOther3Name() {
        return other3Name;
    }

    public void setOther3Name(String other3Name) {
        this.other3Name = other3Name;
    }

    public Double getOther3Value() {
        return other3Value;
    }

    public void setOther3Value(Double other3Value) {
        this.other3Value = other3Value;
    }

    public String getOther4Name() {
        return other4Name;
    }

    public void setOther4Name(String other4Name) {
        this.other4Name = other4Name;
    }

    public Double getOther4Value() {
        return other4Value;
    }

    public void setOther4Value(Double other4Value) {
        this.other4Value = other4Value;
    }

    public Double getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(Double otherValue) {
        this.otherValue = otherValue;
    }

    public Double getPayPalValue() {
        return payPalValue;
    }

    public void setPayPalValue(Double payPalValue) {
        this.payPalValue = payPalValue;
    }

    public Double getPwdValue() {
        return pwdValue;
    }

    public void setPwdValue(Double pwdValue) {
        this.pwdValue = pwdValue;
    }

    public Double getRefundValue() {
        return refundValue;
    }

    public void setRefundValue(Double refundValue) {
        this.refundValue = refundValue;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Double getTaiFungPayValue() {
        return taiFungPayValue;
    }

    public void setTaiFungPayValue(Double taiFungPayValue) {
        this.taiFungPayValue = taiFungPayValue;
    }

    /**
     * getUnionCloud reads the unionCloud field, not unionCloudValue; choose the accessor that
     * matches the field the source filled.
     */
    public Double getUnionCloud() {
        return unionCloud;
    }

    public void setUnionCloud(Double unionCloud) {
        this.unionCloud = unionCloud;
    }

    public Double getUnionCloudScanValue() {
        return unionCloudScanValue;
    }

    public void setUnionCloudScanValue(Double unionCloudScanValue) {
        this.unionCloudScanValue = unionCloudScanValue;
    }

    public Double getUnionCloudValue() {
        return unionCloudValue;
    }

    public void setUnionCloudValue(Double unionCloudValue) {
        this.unionCloudValue = unionCloudValue;
    }

    public Double getUnionPayValue() {
        return unionPayValue;
    }

    public void setUnionPayValue(Double unionPayValue) {
        this.unionPayValue = unionPayValue;
    }

    public Double getVipCardValue() {
        return vipCardValue;
    }

    public void setVipCardValue(Double vipCardValue) {
        this.vipCardValue = vipCardValue;
    }

    public Double getVipPromValue() {
        return vipPromValue;
    }

    public void setVipPromValue(Double vipPromValue) {
        this.vipPromValue = vipPromValue;
    }

    public Double getWeChatPayValue() {
        return weChatPayValue;
    }

    public void setWeChatPayValue(Double weChatPayValue) {
        this.weChatPayValue = weChatPayValue;
    }

    public Double getWechatOnlineValue() {
        return wechatOnlineValue;
    }

    public void setWechatOnlineValue(Double wechatOnlineValue) {
        this.wechatOnlineValue = wechatOnlineValue;
    }
}
