/*
 * Serializable image record holding a URL, a second URL named samllImgUrl and a description, each
 * set and read back unchanged.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Description:图片信息。
 * 
 */
public class ImageInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible across compatible edits to
     * the class.
     */
    private static final long serialVersionUID = -9219261362964677511L;

    private String imgUrl;// 图片的URL

    private String samllImgUrl;

    private String imgDesc;// 图片描述信息

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public String getSamllImgUrl() {
        return samllImgUrl;
    }

    public void setSamllImgUrl(String samllImgUrl) {
        this.samllImgUrl = samllImgUrl;
    }
}
