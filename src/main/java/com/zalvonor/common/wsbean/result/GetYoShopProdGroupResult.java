/*
 * Wraps an array of YoShopProdGroupInfo in a YPRestResult subtype; groupAry starts as a
 * zero-length array and is replaced by reference when setGroupAry is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;

public class GetYoShopProdGroupResult extends YPRestResult {
    private static final long serialVersionUID = 6133985681383881676L;
    private YoShopProdGroupInfo[] groupAry = new YoShopProdGroupInfo[0];

    public YoShopProdGroupInfo[] getGroupAry() {
        return this.groupAry;
    }

    public void setGroupAry(YoShopProdGroupInfo[] groupAry) {
        this.groupAry = groupAry;
    }
}
