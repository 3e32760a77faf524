package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 展位商品组合
 *
 */
public class BoothProdGroupInfo implements Serializable {
    /**
     * String fields default to "", so getters return "" until set.
     */
    private String keyid = "".intern();//primary key
    private String memberCode = "".intern();
    private String boothKeyid = "".intern();
    /**
     * false means the group is not selected.
     */
    private boolean chooseFlag = false;//是否选中
    /**
     * Each instance gets its own ProductGroupInfo, so getProdGroupInfo is non-null until a setter
     * stores null.
     */
    private ProductGroupInfo prodGroupInfo = new ProductGroupInfo();//商品组合信息

    /**
     * @return the keyid
     */
    public String getKeyid() {
        return keyid;
    }

    /**
     * @param keyid the keyid to set
     */
    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    /**
     * @return the memberCode
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * @param memberCode the memberCode to set
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * @return the boothKeyid
     */
    public String getBoothKeyid() {
        return boothKeyid;
    }

    /**
     * @param boothKeyid the boothKeyid to set
     */
    public void setBoothKeyid(String boothKeyid) {
        this.boothKeyid = boothKeyid;
    }

    /**
     * @return the chooseFlag
     */
    public boolean isChooseFlag() {
        return chooseFlag;
    }

    /**
     * @param chooseFlag the chooseFlag to set
     */
    public void setChooseFlag(boolean chooseFlag) {
        this.chooseFlag = chooseFlag;
    }

    /**
     * @return the prodGroupInfo
     */
    public ProductGroupInfo getProdGroupInfo() {
        return prodGroupInfo;
    }

    /**
     * @param prodGroupInfo the prodGroupInfo to set
     */
    public void setProdGroupInfo(ProductGroupInfo prodGroupInfo) {
        // Stores the given reference. Passing null undoes the non-null default.
        this.prodGroupInfo = prodGroupInfo;
    }
}
