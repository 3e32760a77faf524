/*
 * Carries two boolean flags, each read and set independently of the other.
 */
package com.zalvonor.common.wsbean.result;

public class CheckPhoneCodeResult extends YPRestResult {
    /**
     * Both flags read false until their setters run, since boolean fields default to false.
     */
    private boolean phoneCodeExist;
    private boolean vaildUuid;

    public boolean isPhoneCodeExist() {
        return phoneCodeExist;
    }

    public void setPhoneCodeExist(boolean phoneCodeExist) {
        this.phoneCodeExist = phoneCodeExist;
    }

    public boolean isVaildUuid() {
        return vaildUuid;
    }

    public void setVaildUuid(boolean vaildUuid) {
        this.vaildUuid = vaildUuid;
    }
}
