/*
 * Returns the products matched by a search as an array.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

/**
 * Search result.
 */
public class YoShopProdSearchResult extends YPRestResult {

    private static final long serialVersionUID = 1L;
    /**
     * Starts null, unlike the empty-array defaults of the card and message results, so callers
     * must null-check before looping.
     */
    private YoShopProduceInfo[] produceInfos;

    public YoShopProduceInfo[] getProduceInfos() {
        return produceInfos;
    }

    public void setProduceInfos(YoShopProduceInfo[] produceInfos) {
        this.produceInfos = produceInfos;
    }
}
