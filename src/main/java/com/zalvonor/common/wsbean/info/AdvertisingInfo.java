/*
 * Holds one advertisement slot entry: image and link addresses, merchant code and name, the slot
 * code, and a flag for whether the merchant has a Yoshop. String fields start empty and the flag
 * starts false, and the accessors only read and write.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 广告实体
 *
 */
public class AdvertisingInfo implements Serializable {

    /**
     * The explicit serialVersionUID keeps deserialization from rejecting instances after the class
     * is recompiled, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String imageUrl = "".intern();
    private String linkUrl = "".intern();
    private String mtCode = "".intern();
    /**
     * 广告位编码
     */
    private String advId = "".intern();
    private String mertName = "".intern();
    private boolean hasYoshop =false;

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getMtCode() {
        return mtCode;
    }

    public void setMtCode(String mtCode) {
        this.mtCode = mtCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMertName() {
        return mertName;
    }

    public void setMertName(String mertName) {
        this.mertName = mertName;
    }

    public boolean getHasYoshop() {
        return hasYoshop;
    }

    public void setHasYoshop(boolean hasYoshop) {
        this.hasYoshop = hasYoshop;
    }
}
