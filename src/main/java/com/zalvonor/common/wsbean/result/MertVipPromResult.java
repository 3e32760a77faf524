/*
 * Wraps a list of MertVipPromProduceInfo in a YPRestResult subtype; the list starts empty, and the
 * getter returns that same list rather than a copy.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertVipPromProduceInfo;

import java.util.ArrayList;
import java.util.List;

public class MertVipPromResult extends YPRestResult {
    private List<MertVipPromProduceInfo> mertProdAry = new ArrayList();

    public List<MertVipPromProduceInfo> getMertProdAry() {
        return this.mertProdAry;
    }

    public void setMertProdAry(List<MertVipPromProduceInfo> mertProdAry) {
        this.mertProdAry = mertProdAry;
    }
}
