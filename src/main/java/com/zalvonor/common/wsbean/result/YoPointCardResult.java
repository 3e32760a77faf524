/*
 * Wraps the point cards found by a search, and unlike the other results here it extends no base
 * class.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoPointCardInfo;

/**
 * The result of search point card.
 */
public class YoPointCardResult {
    /**
     * Starts as an empty array, not null, so loops work before setCardInfos runs; passing null
     * replaces it.
     */
    private YoPointCardInfo[] cardInfos = new YoPointCardInfo[0];

    public YoPointCardInfo[] getCardInfos() {
        return cardInfos;
    }

    public void setCardInfos(YoPointCardInfo[] cardInfos) {
        this.cardInfos = cardInfos;
    }
}
