/*
 * Serializable image record made up of a member code, an image type, a related key id, a
 * description and raw image bytes. The nested ImgInfoType enum carries an int code, and
 * ImgRemoveInfo reuses that enum.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ImgInfo implements Serializable{

    /**
     * Each constant holds an int code; for example, YoShopProduct returns 1 from getType.
     */
    public static enum  ImgInfoType{
        YoShopProduct(1);
        private int type;



        ImgInfoType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Changes the field on the single shared enum constant, so the new code is seen everywhere
         * that constant is used in the process.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    //会员号
    private String memberCode = "".intern();
    //图片类型- 1:商品图片
    private ImgInfoType imageType;
    //图片关联主键
    private String prodKeyid = "".intern();
    //图片描述
    private String imgDesc = "".intern();
    //图片内容
    private byte[] imgUrlByte;


    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public ImgInfoType getImageType() {
        return imageType;
    }

    public void setImageType(ImgInfoType imageType) {
        this.imageType = imageType;
    }

    public String getProdKeyid() {
        return prodKeyid;
    }

    public void setProdKeyid(String prodKeyid) {
        this.prodKeyid = prodKeyid;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public byte[] getImgUrlByte() {
        return imgUrlByte;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through
     * getImgUrlByte.
     */
    public void setImgUrlByte(byte[] imgUrlByte) {
        this.imgUrlByte = imgUrlByte;
    }
}
