/*
 * Mutable holder for one point of interest: a title, an address, a city name and coordinates, each
 * settable on its own, with coordinates defaulting to 0.0. Being Serializable with no declared
 * serialVersionUID, the class gets an id computed from its structure, so adding, removing or
 * renaming fields breaks reading copies serialized earlier.
 */
package com.zalvonor.common.localstore.localbean;

import java.io.Serializable;

/**
 * 地图搜索到的兴趣点（名称、详细地址、城市、经纬度）
 */
public class PoiBean implements Serializable {

    private String titleName;
    private String addressDetails;
    private String cityName;
    private double latitude;
    private double longitude;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
