/*
 * Holds one card's display data as a serializable bean with plain accessors: two image URLs, a
 * name, a description, a rate name, an end date, a key and raw image bytes. keyId starts as ""
 * while every other field starts null. The image array is shared by reference between this object
 * and its callers.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class CustomEcardInfo implements Serializable {
    private static final long serialVersionUID = 3177337001455653763L;

    private String cardWSImgUrl ;
    private String cardImgUrl ;
    private String cardName ;
    private String carddesc ;
    private String rateName ;
    /**
     * The only field with a default, so getKeyId never returns null unless a caller stores null.
     */
    private String keyId = "";
    private String endDate;
    /**
     * Serialized along with the other fields, so a large image makes any serialized instance
     * correspondingly large.
     */
    private byte[] imageByte;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public String getCardWSImgUrl() {
        return cardWSImgUrl;
    }

    public void setCardWSImgUrl(String cardWSImgUrl) {
        this.cardWSImgUrl = cardWSImgUrl;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCarddesc() {
        return carddesc;
    }

    public void setCarddesc(String carddesc) {
        this.carddesc = carddesc;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public byte[] getImageByte() {
        return imageByte;
    }

    /**
     * Keeps the caller's array by reference. Later writes to that array change this object's
     * image.
     */
    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    /**
     * A static method, so it needs no instance; it only exposes the version constant.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
