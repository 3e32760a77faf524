/*
 * Wraps one MertVipCardTermsInfo in a YPRestResult subtype; the field is package-private and
 * starts null, so code in this package can also read or assign it without the accessors.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertVipCardTermsInfo;

public class MertVipCardTermsResult extends YPRestResult {
    MertVipCardTermsInfo mertVipCardTermsInfo;

    public MertVipCardTermsInfo getMertVipCardTermsInfo() {
        return this.mertVipCardTermsInfo;
    }

    public void setMertVipCardTermsInfo(MertVipCardTermsInfo mertVipCardTermsInfo) {
        this.mertVipCardTermsInfo = mertVipCardTermsInfo;
    }
}
