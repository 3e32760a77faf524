/*
 * Serializable carrier of a phone code, a Long ypValue and a remark. The two strings start empty,
 * while ypValue starts null; each setter stores its argument unchanged.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ReqYoBdYpInfo implements Serializable {
    private String phoneCode = "".intern();
    /**
     * Boxed Long, so it reads null until set, and unboxing it to a primitive long before then
     * throws NullPointerException.
     */
    private Long ypValue;
    private String remark = "".intern();

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public Long getYpValue() {
        return ypValue;
    }

    public void setYpValue(Long ypValue) {
        this.ypValue = ypValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
