/*
 * Holds the display data for one point card as a serializable bean. This covers the owning member,
 * the card's name and its image in three forms (URL text, raw bytes and a Base64 string), a
 * password code with its flag, issued and held quantities, the VIP discount, the stamp promotion
 * terms and several on/off flags. It has no logic of its own: each getter returns its field as
 * stored and each setter overwrites it without checks. Any consistency between related fields is
 * left to whoever fills the bean.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoPointCardInfo implements Serializable {

    /**
     * "".intern() returns the same pooled instance as the literal "", so these String fields start
     * empty rather than null. Callers can read them without a null check until a setter stores
     * null.
     */
    private String keyid = "".intern();
    private String memberCode = "".intern();
    private String memberName = "".intern();
    private String cardName = "".intern();
    private String cardImgUrl = "".intern();
    /**
     * Unlike the String fields, the byte array and the Base64 text start null. The bean derives
     * neither from the other nor from cardImgUrl, so all three are filled separately.
     */
    private byte[] cardImgUrlByte;
    private String cardImgBase64Str;
    private String pwdCode = "".intern();

    /**
     * Nothing ties this flag to pwdCode, so setting one leaves the other untouched.
     */
    private boolean hasPwd = false;

    /**
     * Quantities are kept as text starting at "0" rather than empty, so an unfilled bean still
     * reads as a zero count. The setters accept any string, numeric or not.
     */
    private String publishQty = "0";//发布数量								
    private String holdQty = "0";//持有数量
    private String vipDisc = "".intern();//VIP会员折扣			
    private String stampPromName = "".intern();//积印优惠
    private String stampAmount = "".intern();//积印期限
    private String stampBegDate = "".intern();//积印开始日期
    private String stampEndDate = "".intern();//积印结束日期

    //欢迎礼包
    private boolean welcomeGift = false;

    /**
     * This is a primitive boolean, so it reads false until set.
     */
    private boolean dsyend;//为true则积印领满
    /**
     * This starts null, while endDate below starts empty.
     */
    private String endYearValue;//签卖年份和当前年份一样，则显示结束年份值；否则显示签卖年份
    private String endDate = "".intern();
    private boolean hasAutoSendCard = false;//是否开启自动发放卡

    private boolean wholeDisc = false;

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

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    /**
     * Returns the stored array itself, so writes into the returned bytes change this bean's image
     * data.
     */
    public byte[] getCardImgUrlByte() {
        return cardImgUrlByte;
    }

    public void setCardImgUrlByte(byte[] cardImgUrlByte) {
        this.cardImgUrlByte = cardImgUrlByte;
    }

    public String getCardImgBase64Str() {
        return cardImgBase64Str;
    }

    public void setCardImgBase64Str(String cardImgBase64Str) {
        this.cardImgBase64Str = cardImgBase64Str;
    }

    public String getPwdCode() {
        return pwdCode;
    }

    public void setPwdCode(String pwdCode) {
        this.pwdCode = pwdCode;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    public String getPublishQty() {
        return publishQty;
    }

    public void setPublishQty(String publishQty) {
        this.publishQty = publishQty;
    }

    public String getHoldQty() {
        return holdQty;
    }

    public void setHoldQty(String holdQty) {
        this.holdQty = holdQty;
    }

    public String getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(String vipDisc) {
        this.vipDisc = vipDisc;
    }

    public String getStampPromName() {
        return stampPromName;
    }

    public void setStampPromName(String stampPromName) {
        this.stampPromName = stampPromName;
    }

    public String getStampAmount() {
        return stampAmount;
    }

    public void setStampAmount(String stampAmount) {
        this.stampAmount = stampAmount;
    }

    public String getStampBegDate() {
        return stampBegDate;
    }

    public void setStampBegDate(String stampBegDate) {
        this.stampBegDate = stampBegDate;
    }

    public String getStampEndDate() {
        return stampEndDate;
    }

    public void setStampEndDate(String stampEndDate) {
        this.stampEndDate = stampEndDate;
    }

    /**
     * Uses the get prefix where the other flags use is. java.beans accepts either for a boolean,
     * so the property is still named welcomeGift.
     */
    public boolean getWelcomeGift() {
        return welcomeGift;
    }

    public void setWelcomeGift(boolean welcomeGift) {
        this.welcomeGift = welcomeGift;
    }

    public boolean isDsyend() {
        return dsyend;
    }

    public void setDsyend(boolean dsyend) {
        this.dsyend = dsyend;
    }

    public String getEndYearValue() {
        return endYearValue;
    }

    public void setEndYearValue(String endYearValue) {
        this.endYearValue = endYearValue;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isHasAutoSendCard() {
        return hasAutoSendCard;
    }

    public void setHasAutoSendCard(boolean hasAutoSendCard) {
        this.hasAutoSendCard = hasAutoSendCard;
    }

    public boolean isWholeDisc() {
        return wholeDisc;
    }

    public void setWholeDisc(boolean wholeDisc) {
        this.wholeDisc = wholeDisc;
    }
}
