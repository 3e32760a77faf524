/*
 * Describes one city by area, city and country codes, its name and firstPY, with plain accessors
 * and no validation.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class CityInfo implements Serializable {
    private String areaCode = "".intern();
    private String cityCode = "".intern();
    private String cityName = "".intern();
    private String countryCode = "".intern();
    /**
     * firstPY has no initializer, so it is null until set while the other four fields start as the
     * empty string; code that sorts or groups by it must handle null.
     */
    private String firstPY;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFirstPY() {
        return firstPY;
    }

    public void setFirstPY(String firstPY) {
        this.firstPY = firstPY;
    }
}
