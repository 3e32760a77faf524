/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; its native
 * part is not loaded. Written from the app's callers: one position fix and its address.
 */
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private String city;
    private String district;
    private String street;
    private String streetNumber;

    BDLocation(double latitude, double longitude, String city, String district, String street, String streetNumber) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Accuracy in metres: the set position is exact.
     */
    public float getRadius() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
