/*
 * Wraps a list of remark infos in one serializable object. The list starts empty, not null, so
 * callers can iterate a fresh instance straight away.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionRemarkGroupInfo implements Serializable {
    private List<OptionRemarkInfo> optionRemarkInfos = new ArrayList<OptionRemarkInfo>();

    public List<OptionRemarkInfo> getOptionRemarkInfos() {
        return optionRemarkInfos;
    }

    /**
     * Keeps the given reference without copying; null is accepted and would then be returned by
     * the getter.
     */
    public void setOptionRemarkInfos(List<OptionRemarkInfo> optionRemarkInfos) {
        this.optionRemarkInfos = optionRemarkInfos;
    }
}
