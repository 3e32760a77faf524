/*
 * Serializable bean describing a business: contact, address, licence, bank, login and location
 * details, plus two image byte arrays and a nested PhoneAuthorize. It only holds data, and no
 * method here validates, converts or relates one field to another. Every String field starts empty
 * rather than null, and the five other fields start null. Java computes the serialized version id
 * from the class shape, so adding, removing or retyping a field stops earlier serialized copies
 * from reading back.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PhysicalInfo implements Serializable {
    /**
     * The ac-prefixed email, name and phone are kept apart from email and contactPhone further
     * down, and setting one pair never fills the other.
     */
    private String acContactEmail = "".intern();
    private String acContactName = "".intern();
    private String acContactTel = "".intern();
    private String address = "".intern();
    private String businessLicense = "".intern();
    private String businessRegName = "".intern();
    private String city = "".intern();
    private String contactPhone = "".intern();
    private String currencyType = "".intern();
    private String email = "".intern();
    private String industryType = "".intern();
    /**
     * latitude and longitude are boxed Doubles, so null marks an unset position, and code that
     * unboxes them must check for null first.
     */
    private Double latitude;
    private String logo = "".intern();
    private Double longitude;
    private String memberName = "".intern();
    /**
     * operateTime is text, not a date type; nothing here parses it or checks its format.
     */
    private String operateTime = "".intern();
    private String regDirectionDesc = "".intern();
    private String website = "".intern();
    /**
     * bankAcName, bankAcNumber, bankName, midbank and swift are all plain text, so an account
     * number keeps any leading zeros because it is never converted to a number here.
     */
    private String bankAcName = "".intern();
    private String bankAcNumber = "".intern();
    private String bankName = "".intern();
    /**
     * Both image arrays start null. Their setters keep the caller's array, not a copy, and Java
     * serialization writes the full contents along with this object.
     */
    private byte[] busLicenseImageByte;
    /**
     * confirmPassword is stored separately from password, and nothing in this class compares the
     * two.
     */
    private String confirmPassword = "".intern();
    private String loginname = "".intern();
    private byte[] logoImageByte;
    private String midbank = "".intern();
    private String password = "".intern();
    /**
     * Starts null. The setter keeps the given instance, so later changes made through another
     * reference show up here, and because PhoneAuthorize is Serializable it travels inside this
     * object's serialized form.
     */
    private PhoneAuthorize phoneAuthorize;
    private String swift = "".intern();

    public String getAcContactEmail() {
        return acContactEmail;
    }

    public void setAcContactEmail(String acContactEmail) {
        this.acContactEmail = acContactEmail;
    }

    public String getAcContactName() {
        return acContactName;
    }

    public void setAcContactName(String acContactName) {
        this.acContactName = acContactName;
    }

    public String getAcContactTel() {
        return acContactTel;
    }

    public void setAcContactTel(String acContactTel) {
        this.acContactTel = acContactTel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessRegName() {
        return businessRegName;
    }

    public void setBusinessRegName(String businessRegName) {
        this.businessRegName = businessRegName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getRegDirectionDesc() {
        return regDirectionDesc;
    }

    public void setRegDirectionDesc(String regDirectionDesc) {
        this.regDirectionDesc = regDirectionDesc;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getBankAcName() {
        return bankAcName;
    }

    public void setBankAcName(String bankAcName) {
        this.bankAcName = bankAcName;
    }

    public String getBankAcNumber() {
        return bankAcNumber;
    }

    public void setBankAcNumber(String bankAcNumber) {
        this.bankAcNumber = bankAcNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public byte[] getBusLicenseImageByte() {
        return busLicenseImageByte;
    }

    public void setBusLicenseImageByte(byte[] busLicenseImageByte) {
        this.busLicenseImageByte = busLicenseImageByte;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public byte[] getLogoImageByte() {
        return logoImageByte;
    }

    public void setLogoImageByte(byte[] logoImageByte) {
        this.logoImageByte = logoImageByte;
    }

    public String getMidbank() {
        return midbank;
    }

    public void setMidbank(String midbank) {
        this.midbank = midbank;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public PhoneAuthorize getPhoneAuthorize() {
        return phoneAuthorize;
    }

    public void setPhoneAuthorize(PhoneAuthorize phoneAuthorize) {
        this.phoneAuthorize = phoneAuthorize;
    }

    public String getSwift() {
        return swift;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }
}
