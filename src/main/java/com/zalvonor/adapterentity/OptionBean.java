/*
 * Holds one row of a multi-type list: a row type, reported to the list adapter through
 * getItemType, plus an option group and, when given, the product options under that group. The
 * two-argument constructor leaves the option list null, so readers of getProOptionInfoList must
 * allow for null.
 */
package com.zalvonor.adapterentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;

import java.util.List;

public class OptionBean implements MultiItemEntity {
    /**
     * Row type, returned by both getItem and getItemType, so setItem also changes the view type
     * the adapter sees for this row.
     */
    private int item;
    private List<ProduceOptionInfo> proOptionInfoList;
    private OptionGroupInfo optionGroupInfo;

    /**
     * Group-only row: proOptionInfoList stays null until setProOptionInfo is called.
     */
    public OptionBean(int type, OptionGroupInfo groupInfo) {
        this.item = type;
        this.optionGroupInfo = groupInfo;
    }

    public OptionBean(int type, OptionGroupInfo groupInfo, List<ProduceOptionInfo> optionInfoList) {
        this.item = type;
        this.optionGroupInfo = groupInfo;
        this.proOptionInfoList = optionInfoList;
    }


    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public OptionGroupInfo getOptionGroupInfo() {
        return optionGroupInfo;
    }

    public void setOptionGroupInfo(OptionGroupInfo optionGroupInfo) {
        this.optionGroupInfo = optionGroupInfo;
    }

    public List<ProduceOptionInfo> getProOptionInfoList() {
        return proOptionInfoList;
    }

    /**
     * Replaces the whole list reference, the same field that getProOptionInfoList returns.
     */
    public void setProOptionInfo(List<ProduceOptionInfo> proOptionInfo) {
        this.proOptionInfoList = proOptionInfo;
    }

    /**
     * Same value as getItem; there is no separate type field.
     */
    @Override
    public int getItemType() {
        return item;
    }
}
