/*
 * Carries the REST reply for one refill card: merchant code and name, card code, phone number,
 * balance, validity flag, discount rate and paid amount, all kept as plain strings with no parsing
 * or checks in this class.
 */
package com.zalvonor.common.wsbean.result;

public class GetRefillCardResult extends YPRestResult {
    private String mtCode = "";//商家号
    private String mtName = "";
    private String rfCode = "";//充值码
    private String phoneCode = "";//手机号
    /**
     * Starts as "0.00", so a reply that never sets it still reads as a zero amount.
     */
    private String blValue = "0.00";//卡内余额
    /**
     * Starts as "0"; the class gives no meaning to other values, so callers compare the text
     * themselves.
     */
    private String valid = "0";//有效性
    private String disRate="";//折扣率

    /**
     * Unlike blValue this starts as empty text rather than "0.00", so callers that parse it must
     * handle empty input.
     */
    private  String payAmt = "";//实际支付金额

    public String getMtCode() {
        return mtCode;
    }

    public void setMtCode(String mtCode) {
        this.mtCode = mtCode;
    }

    public String getMtName() {
        return mtName;
    }

    public void setMtName(String mtName) {
        this.mtName = mtName;
    }

    public String getRfCode() {
        return rfCode;
    }

    public void setRfCode(String rfCode) {
        this.rfCode = rfCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getBlValue() {
        return blValue;
    }

    public void setBlValue(String blValue) {
        this.blValue = blValue;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getDisRate() {
        return disRate;
    }

    public void setDisRate(String disRate) {
        this.disRate = disRate;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }
}
