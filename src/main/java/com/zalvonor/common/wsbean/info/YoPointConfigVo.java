/*
 * Gathers application settings in one bean: a Boolean task switch, app store and shop links, mail
 * server settings, an SMS endpoint, an advertising image and link, two CMS counts, two test-data
 * increments and one URL per package plan. Two fields, imageSavePath and imageUrl, are static.
 * Their instance setters write one class-wide value, which static getters read without any
 * instance. Four getters replace a null or blank value with a fixed default, so those always
 * return text.
 */
package com.zalvonor.common.wsbean.info;

public class YoPointConfigVo {
    /**
     * This is a Boolean wrapper, so it is null until set, and unboxing it to boolean while null
     * throws NullPointerException.
     */
    private Boolean comisTask;//标识是否运行定时器
    private String googleAppUrl;
    private String iosAppUrl;
    private String mailHost;
    private String mailPort;
    private String mailUname;
    private String mailPwd;
    /**
     * This is static, so every instance shares this value and the image URL below it.
     */
    private static String imageSavePath;
    private static String imageUrl;
    private String smsUrl;
    private String appAdvImageUrl;
    private String appAdvLinkUrl;
    private String ypAppUrl;//商城的url
    private String agAdvCms;
    private String hpAdvCms;
    private String testDataCount;      //测试环境后台管理页面数据变化净增量
    private String testPersonDataCount;//测试环境后台管理页面个人档案数据变化净增量
    //各个套餐的具体的网址
    private String mPremiumUrl;
    private String sPremiumUrl;
    private String sStandardUrl;
    private String greenUrl;
    private String multiDeluxUrl;

    private String googleAppUrl_yoshop;
    private String ypAppUrl_yoshop;

    public Boolean getComisTask() {
        return comisTask;
    }

    public void setComisTask(Boolean comisTask) {
        this.comisTask = comisTask;
    }

    public String getGoogleAppUrl() {
        return googleAppUrl;
    }

    public void setGoogleAppUrl(String googleAppUrl) {
        this.googleAppUrl = googleAppUrl;
    }

    public String getIosAppUrl() {
        return iosAppUrl;
    }

    public void setIosAppUrl(String iosAppUrl) {
        this.iosAppUrl = iosAppUrl;
    }

    public String getMailHost() {
        return mailHost;
    }

    public void setMailHost(String mailHost) {
        this.mailHost = mailHost;
    }

    public String getMailPort() {
        return mailPort;
    }

    public void setMailPort(String mailPort) {
        this.mailPort = mailPort;
    }

    public String getMailUname() {
        return mailUname;
    }

    public void setMailUname(String mailUname) {
        this.mailUname = mailUname;
    }

    public String getMailPwd() {
        return mailPwd;
    }

    public void setMailPwd(String mailPwd) {
        this.mailPwd = mailPwd;
    }

    public static String getImageSavePath() {
        return imageSavePath;
    }

    /**
     * This instance method writes the static field, so whichever instance calls it last sets the
     * path that getImageSavePath returns to every caller.
     */
    public void setImageSavePath(String imageSavePath) {
        YoPointConfigVo.imageSavePath = imageSavePath;
    }

    public static String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        YoPointConfigVo.imageUrl = imageUrl;
    }

    public String getSmsUrl() {
        return smsUrl;
    }

    public void setSmsUrl(String smsUrl) {
        this.smsUrl = smsUrl;
    }

    public String getAppAdvImageUrl() {
        return appAdvImageUrl;
    }

    public void setAppAdvImageUrl(String appAdvImageUrl) {
        this.appAdvImageUrl = appAdvImageUrl;
    }

    public String getAppAdvLinkUrl() {
        return appAdvLinkUrl;
    }

    public void setAppAdvLinkUrl(String appAdvLinkUrl) {
        this.appAdvLinkUrl = appAdvLinkUrl;
    }

    public String getYpAppUrl() {
        return ypAppUrl;
    }

    public void setYpAppUrl(String ypAppUrl) {
        this.ypAppUrl = ypAppUrl;
    }

    /**
     * Null or whitespace-only input falls back to "20", and any other value comes back untrimmed.
     * For example, "  " gives "20", while " 5 " is returned as " 5 ".
     */
    public String getAgAdvCms() {
        if (null == this.agAdvCms || this.agAdvCms.trim().equals("")) {
            return "20";
        } else {
            return this.agAdvCms;
        }
    }

    public void setAgAdvCms(String agAdvCms) {
        this.agAdvCms = agAdvCms;
    }

    /**
     * Follows the same rule as getAgAdvCms, with a default of "10".
     */
    public String getHpAdvCms() {
        if (null == this.hpAdvCms || this.hpAdvCms.trim().equals("")) {
            return "10";
        } else {
            return hpAdvCms;
        }
    }

    public void setHpAdvCms(String hpAdvCms) {
        this.hpAdvCms = hpAdvCms;
    }

    /**
     * Null or blank gives "0", so the increment reads as zero until configured;
     * getTestPersonDataCount below follows the same rule.
     */
    public String getTestDataCount() {
        if (null == this.testDataCount || this.testDataCount.trim().equals("")) {
            return "0";
        } else {
            return testDataCount;
        }
    }

    public void setTestDataCount(String testDataCount) {
        this.testDataCount = testDataCount;
    }

    public String getTestPersonDataCount() {
        if (null == this.testPersonDataCount || this.testPersonDataCount.trim().equals("")) {
            return "0";
        } else {
            return testPersonDataCount;
        }
    }

    public void setTestPersonDataCount(String testPersonDataCount) {
        this.testPersonDataCount = testPersonDataCount;
    }

    /**
     * With two capitals after get, java.beans names this property MPremiumUrl, not mPremiumUrl.
     * The same holds for the SPremium and SStandard pairs below.
     */
    public String getMPremiumUrl() {
        return mPremiumUrl;
    }

    public void setMPremiumUrl(String mPremiumUrl) {
        this.mPremiumUrl = mPremiumUrl;
    }

    public String getSPremiumUrl() {
        return sPremiumUrl;
    }

    public void setSPremiumUrl(String sPremiumUrl) {
        this.sPremiumUrl = sPremiumUrl;
    }

    public String getSStandardUrl() {
        return sStandardUrl;
    }

    public void setSStandardUrl(String sStandardUrl) {
        this.sStandardUrl = sStandardUrl;
    }

    public String getMultiDeluxUrl() {
        return multiDeluxUrl;
    }

    public void setMultiDeluxUrl(String multiDeluxUrl) {
        this.multiDeluxUrl = multiDeluxUrl;
    }

    public String getGreenUrl() {
        return greenUrl;
    }

    public void setGreenUrl(String greenUrl) {
        this.greenUrl = greenUrl;
    }

    /**
     * The underscore is part of the property name, googleAppUrl_yoshop.
     */
    public String getGoogleAppUrl_yoshop() {
        return googleAppUrl_yoshop;
    }

    public void setGoogleAppUrl_yoshop(String googleAppUrl_yoshop) {
        this.googleAppUrl_yoshop = googleAppUrl_yoshop;
    }

    public String getYpAppUrl_yoshop() {
        return ypAppUrl_yoshop;
    }

    public void setYpAppUrl_yoshop(String ypAppUrl_yoshop) {
        this.ypAppUrl_yoshop = ypAppUrl_yoshop;
    }
}
