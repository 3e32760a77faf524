/*
 * Holds one row of a multi-type list for a sales promotion match: a row type that getItemType
 * reports to the adapter, the match info, and optionally the products in that match. Rows built
 * with the two-argument constructor have a null product list until setMatchProduceInfos is called.
 */
package com.zalvonor.adapterentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.util.List;

public class ProdSetMatchBean implements MultiItemEntity {

    /**
     * Row type, returned by both getItem and getItemType; changing it with setItem changes the
     * row's view type.
     */
    private int item;
    private SalesPromMatchInfo salesPromMatchInfo;
    private List<YoShopProduceInfo> matchProduceInfos;

    /**
     * Header-style row: matchProduceInfos is left null, so callers of getMatchProduceInfos must
     * check for null.
     */
    public ProdSetMatchBean(int type, SalesPromMatchInfo salesPromMatchInfo) {
        this.item = type;
        this.salesPromMatchInfo = salesPromMatchInfo;
    }

    public ProdSetMatchBean(int type, SalesPromMatchInfo salesPromMatchInfo, List<YoShopProduceInfo> matchProduceInfos) {
        this.item = type;
        this.salesPromMatchInfo = salesPromMatchInfo;
        this.matchProduceInfos = matchProduceInfos;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public SalesPromMatchInfo getSalesPromMatchInfo() {
        return salesPromMatchInfo;
    }

    public void setSalesPromMatchInfo(SalesPromMatchInfo salesPromMatchInfo) {
        this.salesPromMatchInfo = salesPromMatchInfo;
    }

    public List<YoShopProduceInfo> getMatchProduceInfos() {
        return matchProduceInfos;
    }

    public void setMatchProduceInfos(List<YoShopProduceInfo> matchProduceInfos) {
        this.matchProduceInfos = matchProduceInfos;
    }

    /**
     * Returns the same field as getItem.
     */
    @Override
    public int getItemType() {
        return item;
    }
}
