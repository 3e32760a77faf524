/*
 * Wraps a YoCashInfo array in a YPRestResult subtype, starting with a zero-length array that
 * setYoCashInfo replaces by reference.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoCashInfo;

public class GetYocashResult extends YPRestResult {
    private static final long serialVersionUID = 3292155964233031059L;
    private YoCashInfo[] yoCashInfo = new YoCashInfo[0];

    public YoCashInfo[] getYoCashInfo() {
        return this.yoCashInfo;
    }

    public void setYoCashInfo(YoCashInfo[] yoCashInfo) {
        this.yoCashInfo = yoCashInfo;
    }
}
