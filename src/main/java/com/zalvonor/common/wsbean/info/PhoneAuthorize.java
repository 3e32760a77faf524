/*
 * Serializable holder for four strings: country code, person name, password and phone code, each
 * starting empty rather than null. PhysicalInfo nests one in its phoneAuthorize field, so it is
 * written along with that object when serialized.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PhoneAuthorize implements Serializable {
    private String countryCode = "".intern();
    private String personName = "".intern();
    private String personPwd = "".intern();
    private String phoneCode = "".intern();

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonPwd() {
        return personPwd;
    }

    public void setPersonPwd(String personPwd) {
        this.personPwd = personPwd;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
