/*
 * Serializable record naming one image to remove by member code, ImgInfo.ImgInfoType and image key
 * id; each field is set and read back unchanged.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ImgRemoveInfo implements Serializable {

      //会员号
      private String memberCode = "".intern();

      //图片类型- 1:商品图片
      private ImgInfo.ImgInfoType imageType;
  
      //图片主键
      private String imgKeyid = "".intern();

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * imageType has no default and is null until setImageType is called.
     */
    public ImgInfo.ImgInfoType getImageType() {
        return imageType;
    }

    public void setImageType(ImgInfo.ImgInfoType imageType) {
        this.imageType = imageType;
    }

    public String getImgKeyid() {
        return imgKeyid;
    }

    public void setImgKeyid(String imgKeyid) {
        this.imgKeyid = imgKeyid;
    }
}
