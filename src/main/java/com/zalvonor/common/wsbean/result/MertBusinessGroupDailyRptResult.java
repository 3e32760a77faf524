/*
 * Result bean that adds a list of MertOpenRptInfo to YPRestResult as mertOpenRptInfos. The list
 * starts empty, and the getter returns it by reference.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertOpenRptInfo;

import java.util.ArrayList;
import java.util.List;

public class MertBusinessGroupDailyRptResult extends YPRestResult {
    private List<MertOpenRptInfo> mertOpenRptInfos = new ArrayList<MertOpenRptInfo>();

    public List<MertOpenRptInfo> getMertOpenRptInfos() {
        return mertOpenRptInfos;
    }

    public void setMertOpenRptInfos(List<MertOpenRptInfo> mertOpenRptInfos) {
        this.mertOpenRptInfos = mertOpenRptInfos;
    }
}
