/*
 * Carries one payment request as a serializable holder of fields with plain getters and setters:
 * merchant and flow codes, the amount as text, payment key and card identifiers, promotion, bill,
 * user and channel data, and the linked order header. No field has a default or any validation
 * here, so each value reaches the consumer exactly as the caller set it, including null, and the
 * boolean starts as false.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 支付请求实体类
 */
public class YocashPayInfo implements Serializable {
    private String mtCode; //商铺Code（yc_shop_merchant.mt_code）
    private String poCode; //流水号，YC生成，不可重复。（建议：md5加密）
    /**
     * The amount is kept as text and this class never parses it, so whoever consumes the request
     * must handle its number format.
     */
    private String ycValue; //yocash金额（人民币）
    private String pcshKey;//支付宝支付，用户手机支付宝内钱包keyid（为空时表示用户选择美团钱包支付宝支付）  银行卡:  PcshKey+bankCdKeyId       钱包支付：PcshKey
    /**
     * Stored as free text; the listed channel codes are not checked by the setter.
     */
    private String chlCode;//支付渠道， 2-服务端渠道，3-WAP，4-WEB，5-API
    private String bankCdKeyId;//银行卡支付，需要传入银行卡PcshKey（非支付宝支付，可以为空）
    private String promKeyid;//优惠计划Keyid（可以为空，如果不为空时，后台会计算金额是否满足优惠条件，不满足则返回 promKeyid为空）
    private String billNo;//订单号
    private String billType;//订单类型：0：酒店
    private String bindInfo;  // 支付绑定参数
    private String userKeyId; // 用户Keyid
    private String optPwd;// 操作密码（可选，传入后，后台判断商铺是否设置了APP付款密码保护，且金额大于0时，需要匹配）
    private String rmkCode;//订单备注code
    /**
     * The length limit noted beside this field is not checked by this class.
     */
    private String txKeyId;//TxKeyID (调用方暂存，美团型返回原样返回) 不能超过varchar  256字符
    private String payType;//表示生成的二维码是否是旺POS（如果订单来源于微信，这里可以默认传空值，表示小程序，如果旺POS则改为W）
    /**
     * Defaults to false when never set, because it is a primitive boolean.
     */
    private boolean usenewpayrunner;//是否用新版本的二维码
    private String channelType;// 微信:wx ninepay:99  饭票支付:fp
    private String reqIpAddress; // IP地址，无需传递，服务器可以接受到用户的IP
    private String orderHeaderKeyid;
    /**
     * Held by reference, so the getter returns the same header instance, and changes made through
     * it are seen by this request.
     */
    private YoShopPoHeaderInfo yoShopPoHeaderInfo;
    public String getMtCode() {
        return mtCode;
    }

    public void setMtCode(String mtCode) {
        this.mtCode = mtCode;
    }

    public String getPoCode() {
        return poCode;
    }

    public void setPoCode(String poCode) {
        this.poCode = poCode;
    }

    public String getYcValue() {
        return ycValue;
    }

    public void setYcValue(String ycValue) {
        this.ycValue = ycValue;
    }

    public String getPcshKey() {
        return pcshKey;
    }

    public void setPcshKey(String pcshKey) {
        this.pcshKey = pcshKey;
    }

    public String getChlCode() {
        return chlCode;
    }

    public void setChlCode(String chlCode) {
        this.chlCode = chlCode;
    }

    public String getBankCdKeyId() {
        return bankCdKeyId;
    }

    public void setBankCdKeyId(String bankCdKeyId) {
        this.bankCdKeyId = bankCdKeyId;
    }

    public String getPromKeyid() {
        return promKeyid;
    }

    public void setPromKeyid(String promKeyid) {
        this.promKeyid = promKeyid;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(String bindInfo) {
        this.bindInfo = bindInfo;
    }

    public String getOptPwd() {
        return optPwd;
    }

    public void setOptPwd(String optPwd) {
        this.optPwd = optPwd;
    }

    public String getRmkCode() {
        return rmkCode;
    }

    public void setRmkCode(String rmkCode) {
        this.rmkCode = rmkCode;
    }

    public String getTxKeyId() {
        return txKeyId;
    }

    public void setTxKeyId(String txKeyId) {
        this.txKeyId = txKeyId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getReqIpAddress() {
        return reqIpAddress;
    }

    public void setReqIpAddress(String reqIpAddress) {
        this.reqIpAddress = reqIpAddress;
    }

    public String getOrderHeaderKeyid() {
        return orderHeaderKeyid;
    }

    public void setOrderHeaderKeyid(String orderHeaderKeyid) {
        this.orderHeaderKeyid = orderHeaderKeyid;
    }

    public YoShopPoHeaderInfo getYoShopPoHeaderInfo() {
        return yoShopPoHeaderInfo;
    }

    public void setYoShopPoHeaderInfo(YoShopPoHeaderInfo yoShopPoHeaderInfo) {
        this.yoShopPoHeaderInfo = yoShopPoHeaderInfo;
    }

    public boolean isUsenewpayrunner() {
        return usenewpayrunner;
    }

    public void setUsenewpayrunner(boolean usenewpayrunner) {
        this.usenewpayrunner = usenewpayrunner;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getUserKeyId() {
        return userKeyId;
    }

    public void setUserKeyId(String userKeyId) {
        this.userKeyId = userKeyId;
    }
}
