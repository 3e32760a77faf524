/*
 * Holds one row for a multi-type list of promotion matches: a SalesPromMatchInfo and, optionally,
 * the products matched to it. getItemType returns the stored item value, so whichever constructor
 * or setItem call set it last decides the layout the adapter uses for this row.
 */
package com.zalvonor.management.adapterentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.util.List;

public class ProdSetMatchBean implements MultiItemEntity {
    private int item;
    private SalesPromMatchInfo salesPromMatchInfo;
    private List<YoShopProduceInfo> matchProduceInfos;

    /**
     * The matched product list stays null here, so anyone reading getMatchProduceInfos must handle
     * null for rows made this way.
     */
    public ProdSetMatchBean(int item, SalesPromMatchInfo salesPromMatchInfo) {
        this.item = item;
        this.salesPromMatchInfo = salesPromMatchInfo;
    }

    public ProdSetMatchBean(int item, SalesPromMatchInfo salesPromMatchInfo, List<YoShopProduceInfo> matchProduceInfos) {
        this.item = item;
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
     * Always the same value as getItem, since both read the one field.
     */
    @Override
    public int getItemType() {
        return item;
    }
}
