/*
 * Holds the Wi-Fi details for one member code as five strings, each starting empty, with no
 * validation.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MertWifiInfo implements Serializable {
    private String memberName = "".intern();
    private String wifiId = "".intern();
    /**
     * The password is kept and returned as a plain, unmasked string, and it is serialized along
     * with the rest of the bean.
     */
    private String wifiPwd = "".intern();
    /**
     * Type is free text; no set of allowed values is checked here.
     */
    private String wifiType = "".intern();
    private String memberCode = "".intern();

    /**
     * Returns the stored name or an empty string when unset.
     */
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getWifiId() {
        return wifiId;
    }

    public void setWifiId(String wifiId) {
        this.wifiId = wifiId;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getWifiType() {
        return wifiType;
    }

    public void setWifiType(String wifiType) {
        this.wifiType = wifiType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
