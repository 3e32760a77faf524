/*
 * Holds one remark entry: three key ids, a name and a long scn value. Key ids are plain strings
 * that start empty, and nothing here checks that they point to existing records.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class OptionRemarkInfo implements Serializable {
    private String optDetailKeyId = "".intern();
    private String optRmkKeyId = "".intern();
    private String remarkName = "".intern();
    private String rmkGrpKeyId = "".intern();
    /**
     * Primitive long that starts at 0, so an unset value cannot be told apart from a reported
     * zero.
     */
    private long scn;

    public String getOptDetailKeyId() {
        return optDetailKeyId;
    }

    public void setOptDetailKeyId(String optDetailKeyId) {
        this.optDetailKeyId = optDetailKeyId;
    }

    public String getOptRmkKeyId() {
        return optRmkKeyId;
    }

    public void setOptRmkKeyId(String optRmkKeyId) {
        this.optRmkKeyId = optRmkKeyId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRmkGrpKeyId() {
        return rmkGrpKeyId;
    }

    public void setRmkGrpKeyId(String rmkGrpKeyId) {
        this.rmkGrpKeyId = rmkGrpKeyId;
    }

    /**
     * Returns the stored number as is; no ordering or comparison between entries is done here.
     */
    public long getScn() {
        return scn;
    }

    public void setScn(long scn) {
        this.scn = scn;
    }
}
