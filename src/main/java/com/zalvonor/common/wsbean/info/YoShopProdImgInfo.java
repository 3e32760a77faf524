/*
 * Serializable image record holding an imgUrl string, a raw byte array and a keyid.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoShopProdImgInfo implements Serializable {
    /**
     * Starts null, unlike keyid, which starts as the empty string.
     */
    private String imgUrl;
    /**
     * Stored and returned by reference, so changing its elements after setting changes this
     * object's data.
     */
    private byte[] imgUrlByte;
    private String keyid = "".intern();

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public byte[] getImgUrlByte() {
        return imgUrlByte;
    }

    public void setImgUrlByte(byte[] imgUrlByte) {
        this.imgUrlByte = imgUrlByte;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }
}
