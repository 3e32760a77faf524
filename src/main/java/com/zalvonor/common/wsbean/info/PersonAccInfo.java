/*
 * Serializable account-profile bean that carries text fields, three long values, a flag and raw
 * image bytes, and adds one derived view: a birthday string cut to its first ten characters. The
 * text fields start as the empty string, so getters on a fresh instance return non-null text until
 * a setter stores null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PersonAccInfo implements Serializable {
    private String barCode = "".intern();
    private String bdate = "".intern();
    private String countryCode = "".intern();
    private String imgUrl = "".intern();
    private String nkName = "".intern();
    private String phoneCode = "".intern();
    /**
     * sex, yobd and yp are primitive longs, so an unset value reads as 0 and cannot be told apart
     * from a stored 0.
     */
    private long sex;
    private long yobd;
    private long yp;
    private boolean rateYoPoint;
    /**
     * Starts null. The setter keeps the caller's array itself, not a copy, so later writes to that
     * array show through getImageByte and through serialization.
     */
    private byte[] imageByte;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNkName() {
        return nkName;
    }

    public void setNkName(String nkName) {
        this.nkName = nkName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public long getSex() {
        return sex;
    }

    public void setSex(long sex) {
        this.sex = sex;
    }

    public long getYobd() {
        return yobd;
    }

    public void setYobd(long yobd) {
        this.yobd = yobd;
    }

    public long getYp() {
        return yp;
    }

    public void setYp(long yp) {
        this.yp = yp;
    }

    public boolean isRateYoPoint() {
        return rateYoPoint;
    }

    public void setRateYoPoint(boolean rateYoPoint) {
        this.rateYoPoint = rateYoPoint;
    }

    public byte[] getImageByte() {
        return imageByte;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    /**
     * 生日的日期部分(yyyy-MM-dd), 取自bdate
     */
    public String getBirthdayYYYY_MM_DD() {
        // Only trims and never parses. A value longer than ten characters keeps its first ten, so
        // "1990-05-17 08:30:00" gives "1990-05-17". Null, the empty string, or anything of ten
        // characters or fewer comes back unchanged.
        if (bdate != null && bdate.length() > 10) {
            return bdate.substring(0, 10);
        }
        return bdate;
    }
}
