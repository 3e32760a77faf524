/*
 * Wraps a list of product spec entries and the index of the selected one, for use as a list row;
 * getItemType returns 0 for every instance.
 */
package com.zalvonor.adapterentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;

import java.util.List;

public class ProdSpecBean implements MultiItemEntity {

    /**
     * Defaults to 0, so the one-argument constructor marks the first entry as selected.
     */
    private int selectedPosition=0;
    private List<YoShopProduceSpecInfo> yoShopProduceSpecInfos;

    public ProdSpecBean(int selectedPosition, List<YoShopProduceSpecInfo> yoShopProduceSpecInfos) {
        this.selectedPosition = selectedPosition;
        this.yoShopProduceSpecInfos = yoShopProduceSpecInfos;
    }

    public ProdSpecBean(List<YoShopProduceSpecInfo> yoShopProduceSpecInfos) {
        this.yoShopProduceSpecInfos = yoShopProduceSpecInfos;
    }

    /**
     * Constant 0: all instances share one view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
