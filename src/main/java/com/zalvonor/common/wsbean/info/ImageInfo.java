package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Description:图片信息。
 * 
 */
public class ImageInfo implements Serializable {

    private static final long serialVersionUID = -9219261362964677511L;

    private String imgUrl;// 图片的URL

    private String samllImgUrl;

    private String imgDesc;// 图片描述信息

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        if(imgUrl!=null && imgUrl.indexOf("https")>=0){
            imgUrl = imgUrl.replaceAll("https","http");
            imgUrl = imgUrl.replaceAll("6443","6080");
            this.imgUrl = imgUrl;
        }else {
            this.imgUrl = imgUrl;
        }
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

    /**
     * Applies the same rewrite as setImgUrl.
     */
    public void setSamllImgUrl(String samllImgUrl) {
        if(samllImgUrl!=null && samllImgUrl.indexOf("https")>=0){
            samllImgUrl = samllImgUrl.replaceAll("https","http");
            samllImgUrl = samllImgUrl.replaceAll("6443","6080");
            this.samllImgUrl = samllImgUrl;
        }else {
            this.samllImgUrl = samllImgUrl;
        }
    }
}
