/*
 * Carries the inputs of an account-activation step as one serializable set of strings: city and
 * country codes, the phone fields phoneCode and phoneIm, an SMS code, a login password, a notice
 * id and dnyTk. Every field starts as the empty string, so a getter returns "" rather than null
 * until its setter runs. The setters store whatever they receive, null included, with no checks or
 * trimming.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ActiveAcctInfo implements Serializable {
    /**
     * "".intern() yields the same object as the literal "", so each untouched field here is
     * identical to "" even under a == comparison.
     */
    private String cityCode = "".intern();
    private String countryCode = "".intern();
    private String dnyTk = "".intern();
    private String loginPwd = "".intern();
    private String noticeId = "".intern();
    private String phoneCode = "".intern();
    private String phoneIm = "".intern();
    private String smsCode = "".intern();

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDnyTk() {
        return dnyTk;
    }

    public void setDnyTk(String dnyTk) {
        this.dnyTk = dnyTk;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneIm() {
        return phoneIm;
    }

    public void setPhoneIm(String phoneIm) {
        this.phoneIm = phoneIm;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
