/*
 * Result bean that adds an array of CustomEcardInfo to YPRestResult. The array is null until it is
 * set.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CustomEcardInfo;

public class CustomEcardResult extends YPRestResult {
    private CustomEcardInfo[] cardInfos;

    public CustomEcardInfo[] getCardInfos() {
        return cardInfos;
    }

    public void setCardInfos(CustomEcardInfo[] cardInfos) {
        this.cardInfos = cardInfos;
    }
}
