/*
 * Result bean that adds a list of OptionGroupInfo to YPRestResult. The list starts empty, not
 * null, and the getter returns the stored list, so edits made through it change this result.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.OptionGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GetOptionGroupResult extends YPRestResult {
    private List<OptionGroupInfo> optionGroupInfos = new ArrayList<OptionGroupInfo>();

    public List<OptionGroupInfo> getOptionGroupInfos() {
        return optionGroupInfos;
    }

    public void setOptionGroupInfos(List<OptionGroupInfo> optionGroupInfos) {
        this.optionGroupInfos = optionGroupInfos;
    }
}
