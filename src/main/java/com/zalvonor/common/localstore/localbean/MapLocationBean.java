/*
 * Mutable holder for one picked location; latitude and longitude stay 0.0 until set. It is
 * Serializable without an explicit serialVersionUID, so changing its fields changes the computed
 * id, and copies serialized before the change no longer deserialize.
 */
package com.zalvonor.common.localstore.localbean;

import java.io.Serializable;

/**
 * 地图选点结果：地址、城市和经纬度
 */
public class MapLocationBean implements Serializable {

    private String address;
    private String city;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
