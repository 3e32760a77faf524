/*
 * Carries a wifi QR code string and a MertWifiInfo object as a YPRestResult subtype; both fields
 * are preset, so the getters return non-null values until a setter stores null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertWifiInfo;

import java.io.Serializable;

public class GetWifiInfoResult extends YPRestResult implements Serializable {
    private String wifiQrcode = "";
    private MertWifiInfo wifiInfo = new MertWifiInfo();

    public String getWifiQrcode() {
        return this.wifiQrcode;
    }

    public void setWifiQrcode(String wifiQrcode) {
        this.wifiQrcode = wifiQrcode;
    }

    public MertWifiInfo getWifiInfo() {
        return this.wifiInfo;
    }

    public void setWifiInfo(MertWifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }
}
