/*
 * Holds one row for a multi-type option list: an option group plus, optionally, the product
 * options under it. The item value is also what getItemType returns, so the adapter picks the row
 * layout from that same number, and setItem changes both at once.
 */
package com.zalvonor.management.adapterentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;

import java.util.List;

public class OptionBean implements MultiItemEntity {
    private int item;
    private OptionGroupInfo optionGroupInfo;
    private List<ProduceOptionInfo> proOptionInfoList;

    /**
     * Leaves the option list null, so a row built this way carries only its group.
     */
    public OptionBean(int item, OptionGroupInfo optionGroupInfo) {
        this.item = item;
        this.optionGroupInfo = optionGroupInfo;
    }

    public OptionBean(int item, OptionGroupInfo optionGroupInfo, List<ProduceOptionInfo> proOptionInfoList) {
        this.item = item;
        this.optionGroupInfo = optionGroupInfo;
        this.proOptionInfoList = proOptionInfoList;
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
     * Replaces the whole list reference rather than adding to the current list.
     */
    public void setProOptionInfo(List<ProduceOptionInfo> proOptionInfoList) {
        this.proOptionInfoList = proOptionInfoList;
    }

    @Override
    public int getItemType() {
        return item;
    }
}
