/*
 * Result bean that adds a keyid to YPRestResult. The keyid starts as the interned empty string.
 */
package com.zalvonor.common.wsbean.result;

public class YPAddRestResult extends YPRestResult {
    private String keyid = "".intern();

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }
}
