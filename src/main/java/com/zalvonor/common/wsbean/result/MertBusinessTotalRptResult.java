/*
 * Wraps one MertBusinessDailyRptInfo in a YPRestResult subtype; a fresh instance is created for
 * each result, so getMertBusinessDailyRptInfo returns a non-null object unless the setter was
 * given null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertBusinessDailyRptInfo;

public class MertBusinessTotalRptResult extends YPRestResult {
    private MertBusinessDailyRptInfo mertBusinessDailyRptInfo = new MertBusinessDailyRptInfo();

    public MertBusinessDailyRptInfo getMertBusinessDailyRptInfo() {
        return this.mertBusinessDailyRptInfo;
    }

    public void setMertBusinessDailyRptInfo(MertBusinessDailyRptInfo mertBusinessDailyRptInfo) {
        this.mertBusinessDailyRptInfo = mertBusinessDailyRptInfo;
    }
}
