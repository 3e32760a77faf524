package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 展位
 *
 */
public class BoothInfo implements Serializable {
    /**
     * keyid, boothCode, boothName, memberCode and logoUrl default to null, while the contact
     * fields default to "".
     */
    private String keyid;//primary key
    /**
     * 展位组
     */
    private BoothGroupInfo boothGroupInfo;
    private String boothCode;
    private String boothName;
    private String contactName = "".intern();
    private String contactTel = "".intern();
    private String contactEmail = "".intern();
    private String memberCode;
    /**
     * The raw bytes and the Base64 string are separate fields. Nothing in this class keeps them in
     * step.
     */
    private byte[] logoUrlByte;
    private String logoUrlBase64Str;

    /**
     * Defaults to false.
     */
    private boolean openStatus;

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
     * @return the boothGroupInfo
     */
    public BoothGroupInfo getBoothGroupInfo() {
        return boothGroupInfo;
    }

    /**
     * @param boothGroupInfo the boothGroupInfo to set
     */
    public void setBoothGroupInfo(BoothGroupInfo boothGroupInfo) {
        this.boothGroupInfo = boothGroupInfo;
    }

    /**
     * @return the logoUrlBase64Str
     */
    public String getLogoUrlBase64Str() {
        return logoUrlBase64Str;
    }

    /**
     * @param logoUrlBase64Str the logoUrlBase64Str to set
     */
    public void setLogoUrlBase64Str(String logoUrlBase64Str) {
        this.logoUrlBase64Str = logoUrlBase64Str;
    }

    /**
     * @return the openStatus
     */
    public boolean isOpenStatus() {
        return openStatus;
    }

    /**
     * @param openStatus the openStatus to set
     */
    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }

    /**
     * @return the logoUrlByte
     */
    public byte[] getLogoUrlByte() {
        // Returns the stored array itself, so changes by the caller show in this bean.
        return logoUrlByte;
    }

    /**
     * @param logoUrlByte the logoUrlByte to set
     */
    public void setLogoUrlByte(byte[] logoUrlByte) {
        // Stores the caller's array without copying it.
        this.logoUrlByte = logoUrlByte;
    }

    /**
     * @return the logoUrl
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * @param logoUrl the logoUrl to set
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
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
     * @return the boothCode
     */
    public String getBoothCode() {
        return boothCode;
    }

    /**
     * @param boothCode the boothCode to set
     */
    public void setBoothCode(String boothCode) {
        this.boothCode = boothCode;
    }

    /**
     * @return the boothName
     */
    public String getBoothName() {
        return boothName;
    }

    /**
     * @param boothName the boothName to set
     */
    public void setBoothName(String boothName) {
        this.boothName = boothName;
    }

    /**
     * @return the contactName
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * @param contactName the contactName to set
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * @return the contactTel
     */
    public String getContactTel() {
        return contactTel;
    }

    /**
     * @param contactTel the contactTel to set
     */
    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    /**
     * @return the contactEmail
     */
    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * @param contactEmail the contactEmail to set
     */
    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    /**
     * Declared after its accessors, but it is still a field initialized to null before any
     * constructor runs.
     */
    private String logoUrl;

    /**
     * Set to an empty list by the constructor, so it is non-null until a setter stores null.
     */
    private List<BoothProdGroupInfo> boothProdGroupInfos;

    /**
     * @return the boothProdGroupInfos
     */
    public List<BoothProdGroupInfo> getBoothProdGroupInfos() {
        return boothProdGroupInfos;
    }

    /**
     * @param boothProdGroupInfos the boothProdGroupInfos to set
     */
    public void setBoothProdGroupInfos(List<BoothProdGroupInfo> boothProdGroupInfos) {
        this.boothProdGroupInfos = boothProdGroupInfos;
    }

    /**
     * 默认值为0
     */
    private String prodGroupChooseSize = "0";

    /**
     * @return the prodGroupChooseSize
     */
    public String getProdGroupChooseSize() {
        // A count held as text, defaulting to "0" instead of null.
        return prodGroupChooseSize;
    }

    /**
     * @param prodGroupChooseSize the prodGroupChooseSize to set
     */
    public void setProdGroupChooseSize(String prodGroupChooseSize) {
        this.prodGroupChooseSize = prodGroupChooseSize;
    }

    /**
     * Creates an empty group and an empty list, so getBoothGroupInfo and getBoothProdGroupInfos
     * are non-null on a fresh bean.
     */
    public BoothInfo() {
        boothGroupInfo = new BoothGroupInfo();
        boothProdGroupInfos = new ArrayList<BoothProdGroupInfo>();
    }
}
