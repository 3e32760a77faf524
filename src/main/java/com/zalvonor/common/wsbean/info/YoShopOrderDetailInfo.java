/*
 * Carries one order detail row. It holds order and record keys, the product with its name, images
 * and description, the member, a star rating, the transaction value, date, type and code, further
 * codes, a date range, move details, a currency code, a child quantity and a QR validity value.
 * All fields are strings that start empty, except childQty, which starts at "0". Getters return
 * fields as stored, except getStarLevel, which turns null into an empty string.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoShopOrderDetailInfo implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization treat old and new streams as the same
     * class, as long as field changes stay compatible.
     */
    private static final long serialVersionUID = -20926731242018541L;
    private String poCode = "".intern();
    private String keyid = "".intern();
    private String prodkeyid = "".intern();
    private String prodName = "".intern();
    private String logImgUrl = "".intern();
    private String memberName = "".intern();
    private String starLevel = "".intern();
    /**
     * The amount is text, and nothing here parses or formats it.
     */
    private String txValue = "".intern();//TX_VALUE交易金额
    private String txDate = "".intern();//tx_date交易时间
    private String txTypeValue = "".intern();
    private String txCode = "".intern();
    private String memberCode = "".intern();
    private String secCode = "".intern();
    private String recCode = "".intern();
    private String imgUrl = "".intern();
    /**
     * The range bounds are independent strings, and nothing checks their order or format.
     */
    private String dateFr = "".intern();
    private String dateEd = "".intern();
    private String prodDesc = "".intern();
    /**
     * The plain literal "" is the same pooled instance as "".intern(), so this field starts
     * exactly like its neighbours.
     */
    private String moveDesc = "";

    private String moveFromDate = "".intern();
    private String curCode = "".intern();

    /**
     * The count defaults to "0" rather than empty, so an unset row reads as zero children.
     */
    private String childQty = "0".intern();
    private String validQrCode = "".intern();

    public String getPoCode() {
        return poCode;
    }

    public void setPoCode(String poCode) {
        this.poCode = poCode;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getProdkeyid() {
        return prodkeyid;
    }

    public void setProdkeyid(String prodkeyid) {
        this.prodkeyid = prodkeyid;
    }

    public String getLogImgUrl() {
        return logImgUrl;
    }

    public void setLogImgUrl(String logImgUrl) {
        this.logImgUrl = logImgUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Maps null to "", so after setStarLevel(null) this still returns "", while every other getter
     * hands back null as stored.
     */
    public String getStarLevel() {
        return starLevel == null ? "" : starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getTxValue() {
        return txValue;
    }

    public void setTxValue(String txValue) {
        this.txValue = txValue;
    }

    public String getTxDate() {
        return txDate;
    }

    /**
     * Stores the date unchanged, unlike YoPointTxInfo.setTxDate, which cuts everything from the
     * first dot.
     */
    public void setTxDate(String txDate) {
        this.txDate = txDate;
    }

    public String getTxTypeValue() {
        return txTypeValue;
    }

    public void setTxTypeValue(String txTypeValue) {
        this.txTypeValue = txTypeValue;
    }

    public String getTxCode() {
        return txCode;
    }

    public void setTxCode(String txCode) {
        this.txCode = txCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getSecCode() {
        return secCode;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public String getRecCode() {
        return recCode;
    }

    public void setRecCode(String recCode) {
        this.recCode = recCode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDateFr() {
        return dateFr;
    }

    public void setDateFr(String dateFr) {
        this.dateFr = dateFr;
    }

    public String getDateEd() {
        return dateEd;
    }

    public void setDateEd(String dateEd) {
        this.dateEd = dateEd;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getMoveDesc() {
        return moveDesc;
    }

    public void setMoveDesc(String moveDesc) {
        this.moveDesc = moveDesc;
    }

    public String getMoveFromDate() {
        return moveFromDate;
    }

    public void setMoveFromDate(String moveFromDate) {
        this.moveFromDate = moveFromDate;
    }

    public String getCurCode() {
        return curCode;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public String getChildQty() {
        return childQty;
    }

    public void setChildQty(String childQty) {
        this.childQty = childQty;
    }

    public String getValidQrCode() {
        return validQrCode;
    }

    public void setValidQrCode(String validQrCode) {
        this.validQrCode = validQrCode;
    }
}
