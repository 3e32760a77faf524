/*
 * Serializable holder for one describe string, which starts empty rather than null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PresetDataInfo implements Serializable {
    private String describe = "".intern();

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
