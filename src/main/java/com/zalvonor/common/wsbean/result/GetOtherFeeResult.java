/*
 * Holds one OtherFeeInfo object.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.OtherFeeInfo;

public class GetOtherFeeResult extends YPRestResult {
    /**
     * A new OtherFeeInfo is created for each result, so the getter returns an object even when the
     * setter is never called.
     */
    private OtherFeeInfo otherFeeInfo = new OtherFeeInfo();

    public OtherFeeInfo getOtherFeeInfo() {
        return otherFeeInfo;
    }

    public void setOtherFeeInfo(OtherFeeInfo otherFeeInfo) {
        this.otherFeeInfo = otherFeeInfo;
    }

}
