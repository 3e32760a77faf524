/*
 * Wraps an array of YoShopOrderDetailInfo in a YPRestResult subtype; the array starts zero-length,
 * and the getter and setter share the same array reference without copying.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoShopOrderDetailInfo;

public class GetYoShopOrderDetailResult extends YPRestResult {
    private static final long serialVersionUID = 5675173433214425774L;
    private YoShopOrderDetailInfo[] prodAry = new YoShopOrderDetailInfo[0];

    public YoShopOrderDetailInfo[] getProdAry() {
        return this.prodAry;
    }

    public void setProdAry(YoShopOrderDetailInfo[] prodAry) {
        this.prodAry = prodAry;
    }
}
