/*
 * Returns the details of a single product as one YoShopProduceInfo field, which stays null until
 * setYoShopProduceInfo is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

/**
 * prod info result.
 */
public class YoShopProdInfoResult extends YPRestResult {

    private YoShopProduceInfo yoShopProduceInfo;

    public YoShopProduceInfo getYoShopProduceInfo() {
        return yoShopProduceInfo;
    }

    public void setYoShopProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
    }
}
