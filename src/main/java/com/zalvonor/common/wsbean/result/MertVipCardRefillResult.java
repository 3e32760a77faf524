/*
 * Wraps one MertVipCardRefillInfo in a YPRestResult subtype; the field starts null and is filled
 * only through setMertVipCardRefillInfo.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertVipCardRefillInfo;

public class MertVipCardRefillResult extends YPRestResult {
    private MertVipCardRefillInfo mertVipCardRefillInfo;

    public MertVipCardRefillInfo getMertVipCardRefillInfo() {
        return this.mertVipCardRefillInfo;
    }

    public void setMertVipCardRefillInfo(MertVipCardRefillInfo mertVipCardRefillInfo) {
        this.mertVipCardRefillInfo = mertVipCardRefillInfo;
    }
}
