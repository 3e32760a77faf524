/*
 * Result bean that adds maxShowNums and an array of VipPromProduceInfo to YPRestResult.
 * maxShowNums reads 0 and the array reads null until their setters run.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.VipPromProduceInfo;

public class GetVipPromProdResult extends YPRestResult {
    private int maxShowNums;
    private VipPromProduceInfo[] prodAry;

    public int getMaxShowNums() {
        return maxShowNums;
    }

    public void setMaxShowNums(int maxShowNums) {
        this.maxShowNums = maxShowNums;
    }

    public VipPromProduceInfo[] getProdAry() {
        return prodAry;
    }

    public void setProdAry(VipPromProduceInfo[] prodAry) {
        this.prodAry = prodAry;
    }
}
