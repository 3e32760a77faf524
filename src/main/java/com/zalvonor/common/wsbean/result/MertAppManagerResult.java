/*
 * Holds a person key id, name and icon for a YPRestResult response, and derives a messaging flag
 * from the key id.
 */
package com.zalvonor.common.wsbean.result;

import java.io.Serializable;

public class MertAppManagerResult extends YPRestResult implements Serializable {
    private static final long serialVersionUID = 5288796261704558430L;
    private String personKeyId = "".intern();
    private String personName = "".intern();
    private String personIcon = "".intern();

    /**
     * True only when personKeyId is neither null nor empty: null or "" gives false, "k1" gives
     * true; the field is read on each call, so the result follows later setPersonKeyId calls.
     */
    public boolean isInstantMessaging() {
        return (this.personKeyId == null || "".equals(this.personKeyId)) ? false : true;
    }

    public String getPersonIcon() {
        return this.personIcon;
    }

    public void setPersonIcon(String personIcon) {
        this.personIcon = personIcon;
    }

    public String getPersonKeyId() {
        return this.personKeyId;
    }

    public void setPersonKeyId(String personKeyId) {
        this.personKeyId = personKeyId;
    }

    public String getPersonName() {
        return this.personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
