/*
 * Wraps one MertOpenRptInfo in a YPRestResult subtype; the field is created at construction, so
 * the getter is non-null until the setter stores null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertOpenRptInfo;

public class MertBusinessGroupTotalRptResult extends YPRestResult {
    private MertOpenRptInfo mertOpenRptInfo = new MertOpenRptInfo();

    public MertOpenRptInfo getMertOpenRptInfo() {
        return this.mertOpenRptInfo;
    }

    public void setMertOpenRptInfo(MertOpenRptInfo mertOpenRptInfo) {
        this.mertOpenRptInfo = mertOpenRptInfo;
    }
}
