/*
 * Holds an array of MerchantChildInfo entries.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MerchantChildInfo;

/**
 * 获取所有子商户
 */
public class GetMerchantChildResult extends YPRestResult {

    /**
     * Starts as a zero-length array, so callers can iterate without a null check unless the setter
     * stores null.
     */
    private MerchantChildInfo[] mertChildAry = new MerchantChildInfo[0];

    public MerchantChildInfo[] getMertChildAry() {
        return mertChildAry;
    }

    public void setMertChildAry(MerchantChildInfo[] mertChildAry) {
		this.mertChildAry = mertChildAry;
	}

}
