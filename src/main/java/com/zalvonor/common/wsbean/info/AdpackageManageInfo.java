/*
 * Carries one advertising-package purchase record: the member code and name, the recharge amount,
 * the package description, the payment status with its display text, the code and name of the
 * staff who issued the order, the buy date and the monthly reconciliation status. Every field is a
 * String that starts as an empty string rather than null. Each field has a plain getter and setter
 * with no checks or conversions, so amounts and dates stay as whatever text the caller supplies.
 * The class is Serializable, so instances can be passed in serialized form.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 广告套餐管理实体
 */
public class AdpackageManageInfo implements Serializable {

    /**
     * 主键id
     */
    private String keyid = "".intern();
    /**
     * 会员code
     */
    private String memberCode = "".intern();
    /**
     * 会员名称
     */
    private String memberName = "".intern();
    /**
     * 充值金额
     */
    private String cashValue = "".intern();
    /**
     * 套餐描述
     */
    private String packageDesc = "".intern();
    /**
     * 付款状态
     */
    private String payStatus = "".intern();
    /**
     * 付款状态描述
     */
    private String adPackageStatusDesc = "".intern();
    /**
     * 发单人员code
     */
    private String helperCode = "".intern();
    /**
     * 发单人员名称
     */
    private String helperName = "".intern();
    /**
     * 购买日期
     */
    private String buyDate = "".intern();
    /**
     * 月度对账状态
     */
    private String checkedStatus = "".intern();

    /**
     * Setters store null as given, so the empty-string defaults hold only until a caller sets a
     * field.
     */
    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCashValue() {
        return cashValue;
    }

    public void setCashValue(String cashValue) {
        this.cashValue = cashValue;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    /**
     * payStatus holds the status value while adPackageStatusDesc holds its description text;
     * nothing here keeps the two in step, so callers must set both.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getAdPackageStatusDesc() {
        return adPackageStatusDesc;
    }

    public void setAdPackageStatusDesc(String adPackageStatusDesc) {
        this.adPackageStatusDesc = adPackageStatusDesc;
    }

    public String getHelperCode() {
        return helperCode;
    }

    public void setHelperCode(String helperCode) {
        this.helperCode = helperCode;
    }

    public String getHelperName() {
        return helperName;
    }

    public void setHelperName(String helperName) {
        this.helperName = helperName;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(String checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

}
