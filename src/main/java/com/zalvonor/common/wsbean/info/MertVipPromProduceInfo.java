/*
 * Pairs two arrays of info objects in one serializable bean. Both start null and are stored and
 * returned by reference.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MertVipPromProduceInfo implements Serializable {
    private MerchantInfo[] mertInfos;
    private VipPromProduceInfo[] prodAry;

    /**
     * Returns the stored array or null; no copy is made.
     */
    public MerchantInfo[] getMertInfos() {
        return mertInfos;
    }

    public void setMertInfos(MerchantInfo[] mertInfos) {
        this.mertInfos = mertInfos;
    }

    public VipPromProduceInfo[] getProdAry() {
        return prodAry;
    }

    public void setProdAry(VipPromProduceInfo[] prodAry) {
        this.prodAry = prodAry;
    }
}
