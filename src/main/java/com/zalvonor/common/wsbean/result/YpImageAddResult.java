/*
 * Result bean that adds an image URL and a key id to YPRestResult. Both start as the interned
 * empty string, so unset values read as empty, not null.
 */
package com.zalvonor.common.wsbean.result;

public class YpImageAddResult extends YPRestResult {
    private String imageURL = "".intern();
    private String keyId = "".intern();

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
}
