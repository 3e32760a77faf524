/*
 * Holds latitude, longitude, mertAddress, mertName, mertTel and optTm as strings that start as ""
 * and are stored without checks.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MerchantInfo implements Serializable {
    /**
     * Coordinates are text, so any map or distance calculation must parse them first and handle an
     * unset or non-numeric value before use.
     */
    private String latitude = "".intern();
    private String longitude = "".intern();
    private String mertAddress = "".intern();
    private String mertName = "".intern();
    private String mertTel = "".intern();
    /**
     * optTm is kept exactly as received; this class imposes no format on it.
     */
    private String optTm = "".intern();

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMertAddress() {
        return mertAddress;
    }

    public void setMertAddress(String mertAddress) {
        this.mertAddress = mertAddress;
    }

    public String getMertName() {
        return mertName;
    }

    public void setMertName(String mertName) {
        this.mertName = mertName;
    }

    public String getMertTel() {
        return mertTel;
    }

    public void setMertTel(String mertTel) {
        this.mertTel = mertTel;
    }

    public String getOptTm() {
        return optTm;
    }

    public void setOptTm(String optTm) {
        this.optTm = optTm;
    }
}
