/*
 * Result bean that adds a list of MertBusinessDailyRptInfo to YPRestResult under the property name
 * mertOpenRptInfos. MertBusinessGroupDailyRptResult uses the same name for a list of a different
 * type. The list starts empty.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertBusinessDailyRptInfo;

import java.util.ArrayList;
import java.util.List;

public class MertBusinessDailyRptResult extends YPRestResult {
    private List<MertBusinessDailyRptInfo> mertOpenRptInfos = new ArrayList<MertBusinessDailyRptInfo>();

    public List<MertBusinessDailyRptInfo> getMertOpenRptInfos() {
        return mertOpenRptInfos;
    }

    public void setMertOpenRptInfos(List<MertBusinessDailyRptInfo> mertOpenRptInfos) {
        this.mertOpenRptInfos = mertOpenRptInfos;
    }
}
