/*
 * Serializable local-service record holding a key id, industry type, logo address, merchant code
 * and name, and service access address, plus a nested SynMemberPropertyInfo. The string fields
 * start as empty strings, but the nested object starts as null, so callers need to check it before
 * using it.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * @Description:本地服务信息
 */
public class InitLocalServerInfo implements Serializable {

    //主键
    private String keyid="".intern();

    //行业类型
    private String industryType="".intern();

    //Logo地址
    private String logoUrl="".intern();

    //商户代码
    private String memberCode="".intern();

    //商户名
    private String memberName="".intern();

    //本地服务访问地址
    private String localServerUrl ="".intern();

    //云付违禁标识
    private SynMemberPropertyInfo synMemberPropertyInfo;

    /**
     * Getters return fields unchanged, and setters accept null, which then replaces the
     * empty-string default.
     */
    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getLocalServerUrl() {
        return localServerUrl;
    }

    public void setLocalServerUrl(String localServerUrl) {
        this.localServerUrl = localServerUrl;
    }

    /**
     * Returns the nested object by reference, so changes made through it also show in this record.
     */
    public SynMemberPropertyInfo getSynMemberPropertyInfo() {
        return synMemberPropertyInfo;
    }

    public void setSynMemberPropertyInfo(SynMemberPropertyInfo synMemberPropertyInfo) {
        this.synMemberPropertyInfo = synMemberPropertyInfo;
    }
}
