/*
 * Result bean that adds prodAry to YPRestResult; prodAry is a List of YoShopProdManageInfo rather
 * than an array. It starts empty, and the getter returns the stored list itself.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;

import java.util.ArrayList;
import java.util.List;

public class GetYoShopProdManageResult extends YPRestResult {
    private List<YoShopProdManageInfo> prodAry = new ArrayList<YoShopProdManageInfo>();

    public List<YoShopProdManageInfo> getProdAry() {
        return prodAry;
    }

    public void setProdAry(List<YoShopProdManageInfo> prodAry) {
        this.prodAry = prodAry;
    }
}
