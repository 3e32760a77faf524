/*
 * Serializable holder of a creation time, code text and token id; each is filled through its
 * setter and read back unchanged, with no checks or derived values.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Description:动态密码信息。
 *
 */
public class DysnCodeInfo implements Serializable {

    /**
     * Stays 0 until setCrtTime is called; the unit is whatever the caller supplies.
     */
    private long crtTime = 0L;

    private String cdText;

    private String tokenId;

    public long getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(long crtTime) {
        this.crtTime = crtTime;
    }

    public String getCdText() {
        return cdText;
    }

    public void setCdText(String cdText) {
        this.cdText = cdText;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
