/*
 * Holds one cashier handover record as a flat serializable bean: ten named extra-tender slots,
 * four named cash slots, difference amounts for each numbered slot, a set of fixed tender totals,
 * and the report's remark, date and reporter. There is no logic. Each getter returns its field and
 * each setter stores its argument unchanged, so callers may fill and read fields in any order. Two
 * default conventions coexist. The extra-tender names start as empty strings and the seventeen
 * fixed tender totals start at 0.0, while every other amount and string starts as null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 *收银员交接记录数据
 */
public class CashierCashReportInfo implements Serializable {

    /**
     * Name slots 1 to 10 start as the interned empty string, which is the same object as the
     * literal "". A slot that was never named therefore reads as "" rather than null, though a
     * setter can still store null.
     */
    private String otherPayName1="".intern()	;
    /**
     * Amounts for the numbered slots have no default and stay null until set. A caller that
     * unboxes one to double before it is filled gets a NullPointerException.
     */
    private Double other1Value	;
    private String otherPayName2="".intern();
    private Double other2Value	;
    private String otherPayName3="".intern()	;
    private Double other3Value	;
    private String otherPayName4="".intern()	;
    private Double other4Value	;
    private String otherPayName5="".intern()	;
    private Double other5Value	;
    private String otherPayName6="".intern()	;
    private Double other6Value	;
    private String otherPayName7="".intern()	;
    private Double other7Value	;
    private String otherPayName8="".intern()	;
    private Double other8Value	;
    private String otherPayName9="".intern()	;
    private Double other9Value	;
    private String otherPayName10="".intern();
    private Double other10Value	;
    /**
     * These single tender totals have no default, so they read null until their setter runs,
     * unlike the zero-initialised totals further down.
     */
    private Double refillCardValue;
    private Double vipCardValue;
    private Double ypAnyWhereValue;
    private Double pwdPayValue;
    private Double gateWayPayValue;
    private Double couponValue	;
    private Double otherValue	;
    /**
     * Free-text remark, null until set and stored exactly as given.
     */
    private String rptRemark	;
    /**
     * Gateway names 1 to 4 have no default, unlike otherPayName1 to 10, so an unnamed gateway
     * reads as null rather than "".
     */
    private String gateWayName1;
    private Double cash1Value;
    private String gateWayName2;
    private Double cash2Value;
    private String gateWayName3;
    private Double cash3Value;
    private String gateWayName4;
    private Double cash4Value;
    /**
     * Kept as a plain string. No format is parsed or checked here, so any sorting or comparison by
     * date depends on what the caller stores.
     */
    private String reportDate;
    private String reporterName;
    /**
     * Difference amounts 1 to 4 line up with cash1Value to cash4Value by number only. Nothing in
     * this class computes them or checks them against the matching amount.
     */
    private Double diffCash1Value;
    private Double diffCash2Value;
    private Double diffCash3Value;
    private Double diffCash4Value;
    /**
     * Null until set. No total here is derived from the slot amounts, so it can disagree with
     * their sum.
     */
    private Double orderValue;
    /**
     * Difference amounts for the ten named slots, matched to other1Value to other10Value by number
     * only. Each is null until set.
     */
    private Double diffOther1Value;
    private Double diffOther2Value;
    private Double diffOther3Value;
    private Double diffOther4Value;
    private Double diffOther5Value;
    private Double diffOther6Value;
    private Double diffOther7Value;
    private Double diffOther8Value;
    private Double diffOther9Value;
    private Double diffOther10Value;
    /**
     * Null until set, like the other difference fields.
     */
    private Double couponDiffAmt;

    /**
     * These seventeen totals start at 0d, so a freshly built record reads 0.0 for each and can be
     * summed without a null check. Passing null to one of their setters removes that guarantee for
     * that field.
     */
    private Double unionPayValue = 0d ;
    private Double inteUnionPayValue = 0d ;
    private Double payPalValue = 0d ;
    private Double weChatPayValue = 0d ;
    private Double aliPayValue = 0d ;
    private Double bocPosValue = 0d ;
    private Double bocEcrValue = 0d ;
    private Double taiFungPayValue = 0d ;
    private Double macauPassPayValue = 0d ;
    private Double macauPassPosPayValue = 0d ;
    private Double unionCloudValue = 0d ;
    private Double unionCloudScanValue = 0d ;
    private Double aliOnlineValue = 0d ;
    private Double wechatOnlineValue = 0d ;
    private Double bocOnlineValue = 0d ;
    private Double mpayOnlineValue = 0d ;
    private Double icbcPayValue = 0d ;

    /**
     * Returns "" for an unset slot, or whatever the setter last stored, including null.
     */
    public String getOtherPayName1() {
        return otherPayName1;
    }

    /**
     * Stores the argument as given, with no trimming or null check. Setting null makes the getter
     * return null instead of the "" default; the same holds for name slots 2 to 10.
     */
    public void setOtherPayName1( String otherPayName1 ) {
        this.otherPayName1 = otherPayName1;
    }

    /**
     * Returns null until setOther1Value runs. The same holds for other2Value through other10Value.
     */
    public Double getOther1Value() {
        return other1Value;
    }

    public void setOther1Value( Double other1Value ) {
        this.other1Value = other1Value;
    }

    public String getOtherPayName2() {
        return otherPayName2;
    }

    public void setOtherPayName2( String otherPayName2 ) {
        this.otherPayName2 = otherPayName2;
    }

    public Double getOther2Value() {
        return other2Value;
    }

    public void setOther2Value( Double other2Value ) {
        this.other2Value = other2Value;
    }

    public String getOtherPayName3() {
        return otherPayName3;
    }

    public void setOtherPayName3( String otherPayName3 ) {
        this.otherPayName3 = otherPayName3;
    }

    public Double getOther3Value() {
        return other3Value;
    }

    public void setOther3Value( Double other3Value ) {
        this.other3Value = other3Value;
    }

    public String getOtherPayName4() {
        return otherPayName4;
    }

    public void setOtherPayName4( String otherPayName4 ) {
        this.otherPayName4 = otherPayName4;
    }

    public Double getOther4Value() {
        return other4Value;
    }

    public void setOther4Value( Double other4Value ) {
        this.other4Value = other4Value;
    }

    public String getOtherPayName5() {
        return otherPayName5;
    }

    public void setOtherPayName5( String otherPayName5 ) {
        this.otherPayName5 = otherPayName5;
    }

    public Double getOther5Value() {
        return other5Value;
    }

    public void setOther5Value( Double other5Value ) {
        this.other5Value = other5Value;
    }

    public String getOtherPayName6() {
        return otherPayName6;
    }

    public void setOtherPayName6( String otherPayName6 ) {
        this.otherPayName6 = otherPayName6;
    }

    public Double getOther6Value() {
        return other6Value;
    }

    public void setOther6Value( Double other6Value ) {
        this.other6Value = other6Value;
    }

    public String getOtherPayName7() {
        return otherPayName7;
    }

    public void setOtherPayName7( String otherPayName7 ) {
        this.otherPayName7 = otherPayName7;
    }

    public Double getOther7Value() {
        return other7Value;
    }

    public void setOther7Value( Double other7Value ) {
        this.other7Value = other7Value;
    }

    public String getOtherPayName8() {
        return otherPayName8;
    }

    public void setOtherPayName8( String otherPayName8 ) {
        this.otherPayName8 = otherPayName8;
    }

    public Double getOther8Value() {
        return other8Value;
    }

    public void setOther8Value( Double other8Value ) {
        this.other8Value = other8Value;
    }

    public String getOtherPayName9() {
        return otherPayName9;
    }

    public void setOtherPayName9( String otherPayName9 ) {
        this.otherPayName9 = otherPayName9;
    }

    public Double getOther9Value() {
        return other9Value;
    }

    public void setOther9Value( Double other9Value ) {
        this.other9Value = other9Value;
    }

    public String getOtherPayName10() {
        return otherPayName10;
    }

    public void setOtherPayName10( String otherPayName10 ) {
        this.otherPayName10 = otherPayName10;
    }

    public Double getOther10Value() {
        return other10Value;
    }

    public void setOther10Value( Double other10Value ) {
        this.other10Value = other10Value;
    }

    /**
     * Null until set; auto-unboxing the result to double before then throws.
     */
    public Double getRefillCardValue() {
        return refillCardValue;
    }

    public void setRefillCardValue( Double refillCardValue ) {
        this.refillCardValue = refillCardValue;
    }

    public Double getVipCardValue() {
        return vipCardValue;
    }

    public void setVipCardValue( Double vipCardValue ) {
        this.vipCardValue = vipCardValue;
    }

    public Double getYpAnyWhereValue() {
        return ypAnyWhereValue;
    }

    public void setYpAnyWhereValue( Double ypAnyWhereValue ) {
        this.ypAnyWhereValue = ypAnyWhereValue;
    }

    public Double getPwdPayValue() {
        return pwdPayValue;
    }

    public void setPwdPayValue( Double pwdPayValue ) {
        this.pwdPayValue = pwdPayValue;
    }

    public Double getGateWayPayValue() {
        return gateWayPayValue;
    }

    public void setGateWayPayValue( Double gateWayPayValue ) {
        this.gateWayPayValue = gateWayPayValue;
    }

    public Double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue( Double couponValue ) {
        this.couponValue = couponValue;
    }

    public Double getOtherValue() {
        return otherValue;
    }

    public void setOtherValue( Double otherValue ) {
        this.otherValue = otherValue;
    }

    /**
     * May return null, since the remark has no default.
     */
    public String getRptRemark() {
        return rptRemark;
    }

    public void setRptRemark( String rptRemark ) {
        this.rptRemark = rptRemark;
    }

    /**
     * Returns null for a gateway slot that was never named.
     */
    public String getGateWayName1() {
        return gateWayName1;
    }

    public void setGateWayName1( String gateWayName1 ) {
        this.gateWayName1 = gateWayName1;
    }

    /**
     * Null until set. Reading it as a primitive before it is filled throws, as with cash2Value to
     * cash4Value.
     */
    public Double getCash1Value() {
        return cash1Value;
    }

    public void setCash1Value( Double cash1Value ) {
        this.cash1Value = cash1Value;
    }

    public String getGateWayName2() {
        return gateWayName2;
    }

    public void setGateWayName2( String gateWayName2 ) {
        this.gateWayName2 = gateWayName2;
    }

    public Double getCash2Value() {
        return cash2Value;
    }

    public void setCash2Value( Double cash2Value ) {
        this.cash2Value = cash2Value;
    }

    public String getGateWayName3() {
        return gateWayName3;
    }

    public void setGateWayName3( String gateWayName3 ) {
        this.gateWayName3 = gateWayName3;
    }

    public Double getCash3Value() {
        return cash3Value;
    }

    public void setCash3Value( Double cash3Value ) {
        this.cash3Value = cash3Value;
    }

    public String getGateWayName4() {
        return gateWayName4;
    }

    public void setGateWayName4( String gateWayName4 ) {
        this.gateWayName4 = gateWayName4;
    }

    public Double getCash4Value() {
        return cash4Value;
    }

    public void setCash4Value( Double cash4Value ) {
        this.cash4Value = cash4Value;
    }

    /**
     * Returns the stored text untouched; no date conversion happens here.
     */
    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate( String reportDate ) {
        this.reportDate = reportDate;
    }

    /**
     * Null until set and never derived from any other field.
     */
    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName( String reporterName ) {
        this.reporterName = reporterName;
    }

    /**
     * Returns only what a caller stored. The class never fills the difference fields itself.
     */
    public Double getDiffCash1Value() {
        return diffCash1Value;
    }

    public void setDiffCash1Value( Double diffCash1Value ) {
        this.diffCash1Value = diffCash1Value;
    }

    public Double getDiffCash2Value() {
        return diffCash2Value;
    }

    public void setDiffCash2Value( Double diffCash2Value ) {
        this.diffCash2Value = diffCash2Value;
    }

    public Double getDiffCash3Value() {
        return diffCash3Value;
    }

    public void setDiffCash3Value( Double diffCash3Value ) {
        this.diffCash3Value = diffCash3Value;
    }

    public Double getDiffCash4Value() {
        return diffCash4Value;
    }

    public void setDiffCash4Value( Double diffCash4Value ) {
        this.diffCash4Value = diffCash4Value;
    }

    /**
     * Independent of every slot amount; whatever was last set is returned.
     */
    public Double getOrderValue() {
        return orderValue;
    }

    public void setOrderValue( Double orderValue ) {
        this.orderValue = orderValue;
    }

    public Double getDiffOther1Value() {
        return diffOther1Value;
    }

    public void setDiffOther1Value( Double diffOther1Value ) {
        this.diffOther1Value = diffOther1Value;
    }

    public Double getDiffOther2Value() {
        return diffOther2Value;
    }

    public void setDiffOther2Value( Double diffOther2Value ) {
        this.diffOther2Value = diffOther2Value;
    }

    public Double getDiffOther3Value() {
        return diffOther3Value;
    }

    public void setDiffOther3Value( Double diffOther3Value ) {
        this.diffOther3Value = diffOther3Value;
    }

    public Double getDiffOther4Value() {
        return diffOther4Value;
    }

    public void setDiffOther4Value( Double diffOther4Value ) {
        this.diffOther4Value = diffOther4Value;
    }

    public Double getDiffOther5Value() {
        return diffOther5Value;
    }

    public void setDiffOther5Value( Double diffOther5Value ) {
        this.diffOther5Value = diffOther5Value;
    }

    public Double getDiffOther6Value() {
        return diffOther6Value;
    }

    public void setDiffOther6Value( Double diffOther6Value ) {
        this.diffOther6Value = diffOther6Value;
    }

    public Double getDiffOther7Value() {
        return diffOther7Value;
    }

    public void setDiffOther7Value( Double diffOther7Value ) {
        this.diffOther7Value = diffOther7Value;
    }

    public Double getDiffOther8Value() {
        return diffOther8Value;
    }

    public void setDiffOther8Value( Double diffOther8Value ) {
        this.diffOther8Value = diffOther8Value;
    }

    public Double getDiffOther9Value() {
        return diffOther9Value;
    }

    public void setDiffOther9Value( Double diffOther9Value ) {
        this.diffOther9Value = diffOther9Value;
    }

    public Double getDiffOther10Value() {
        return diffOther10Value;
    }

    public void setDiffOther10Value( Double diffOther10Value ) {
        this.diffOther10Value = diffOther10Value;
    }

    /**
     * Null until set, unlike the fixed totals that follow.
     */
    public Double getCouponDiffAmt() {
        return couponDiffAmt;
    }

    public void setCouponDiffAmt( Double couponDiffAmt ) {
        this.couponDiffAmt = couponDiffAmt;
    }

    /**
     * Reads 0.0 unless a setter stored something else. The same default applies to the sixteen
     * fixed totals below it.
     */
    public Double getUnionPayValue() {
        return unionPayValue;
    }

    /**
     * Accepts null, after which getUnionPayValue returns null instead of 0.0; each fixed-total
     * setter behaves the same way.
     */
    public void setUnionPayValue( Double unionPayValue ) {
        this.unionPayValue = unionPayValue;
    }

    public Double getInteUnionPayValue() {
        return inteUnionPayValue;
    }

    public void setInteUnionPayValue( Double inteUnionPayValue ) {
        this.inteUnionPayValue = inteUnionPayValue;
    }

    public Double getPayPalValue() {
        return payPalValue;
    }

    public void setPayPalValue( Double payPalValue ) {
        this.payPalValue = payPalValue;
    }

    public Double getWeChatPayValue() {
        return weChatPayValue;
    }

    public void setWeChatPayValue( Double weChatPayValue ) {
        this.weChatPayValue = weChatPayValue;
    }

    public Double getAliPayValue() {
        return aliPayValue;
    }

    public void setAliPayValue( Double aliPayValue ) {
        this.aliPayValue = aliPayValue;
    }

    public Double getBocPosValue() {
        return bocPosValue;
    }

    public void setBocPosValue( Double bocPosValue ) {
        this.bocPosValue = bocPosValue;
    }

    public Double getBocEcrValue() {
        return bocEcrValue;
    }

    public void setBocEcrValue( Double bocEcrValue ) {
        this.bocEcrValue = bocEcrValue;
    }

    public Double getTaiFungPayValue() {
        return taiFungPayValue;
    }

    public void setTaiFungPayValue( Double taiFungPayValue ) {
        this.taiFungPayValue = taiFungPayValue;
    }

    public Double getMacauPassPayValue() {
        return macauPassPayValue;
    }

    public void setMacauPassPayValue( Double macauPassPayValue ) {
        this.macauPassPayValue = macauPassPayValue;
    }

    public Double getMacauPassPosPayValue() {
        return macauPassPosPayValue;
    }

    public void setMacauPassPosPayValue( Double macauPassPosPayValue ) {
        this.macauPassPosPayValue = macauPassPosPayValue;
    }

    public Double getUnionCloudValue() {
        return unionCloudValue;
    }

    public void setUnionCloudValue( Double unionCloudValue ) {
        this.unionCloudValue = unionCloudValue;
    }

    public Double getUnionCloudScanValue()
    {
        return unionCloudScanValue;
    }

    public void setUnionCloudScanValue( Double unionCloudScanValue )
    {
        this.unionCloudScanValue = unionCloudScanValue;
    }

    public Double getAliOnlineValue() {
        return aliOnlineValue;
    }

    public void setAliOnlineValue( Double aliOnlineValue ) {
        this.aliOnlineValue = aliOnlineValue;
    }

    public Double getWechatOnlineValue() {
        return wechatOnlineValue;
    }

    public void setWechatOnlineValue( Double wechatOnlineValue ) {
        this.wechatOnlineValue = wechatOnlineValue;
    }

    public Double getBocOnlineValue() {
        return bocOnlineValue;
    }

    public void setBocOnlineValue( Double bocOnlineValue ) {
        this.bocOnlineValue = bocOnlineValue;
    }

    public Double getMpayOnlineValue() {
        return mpayOnlineValue;
    }

    public void setMpayOnlineValue( Double mpayOnlineValue ) {
        this.mpayOnlineValue = mpayOnlineValue;
    }

	/**
	 * Last of the fixed totals. Like the others it starts at 0.0 until set.
	 */
	public Double getIcbcPayValue() {
		return icbcPayValue;
	}

	public void setIcbcPayValue( Double icbcPayValue ) {
		this.icbcPayValue = icbcPayValue;
	}

}
