/*
 * Result bean that adds an image URL and a key id to YPRestResult. Both start as the interned
 * empty string, so an unset value reads as empty, not null.
 */
package com.zalvonor.common.wsbean.result;

public class CustomEcardAddResult extends YPRestResult {
    private String cardWSImageUrl = "".intern();
    private String resultKeyId = "".intern();

    public String getCardWSImageUrl() {
        return cardWSImageUrl;
    }

    public void setCardWSImageUrl(String cardWSImageUrl) {
        this.cardWSImageUrl = cardWSImageUrl;
    }

    public String getResultKeyId() {
        return resultKeyId;
    }

    public void setResultKeyId(String resultKeyId) {
        this.resultKeyId = resultKeyId;
    }
}
