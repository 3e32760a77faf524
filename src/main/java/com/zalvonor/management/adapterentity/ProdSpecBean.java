/*
 * Wraps a list of product specs, together with the position of the selected spec, as a single-type
 * list row.
 */
package com.zalvonor.management.adapterentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;

import java.util.List;

public class ProdSpecBean implements MultiItemEntity {
    /**
     * Starts at 0, so the one-argument constructor marks the first spec as selected.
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
     * Always 0, so every ProdSpecBean uses the same view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
