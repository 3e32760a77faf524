/*
 * Serializable tree node for groups: a code, a name, a child count and an array of child nodes of
 * this same type, so groups can nest to any depth.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoShopProdGroupInfo implements Serializable {
    private int childQty;
    /**
     * Unlike grpName, grpCode has no initial value and reads null until set.
     */
    private String grpCode;
    private String grpName = "".intern();
    /**
     * The child array starts null. childQty is a separate int that is not tied to this array's
     * length, so the two are set independently.
     */
    private YoShopProdGroupInfo[] yoShopProdGroupInfoNext;

    public int getChildQty() {
        return childQty;
    }

    public void setChildQty(int childQty) {
        this.childQty = childQty;
    }

    public String getGrpCode() {
        return grpCode;
    }

    public void setGrpCode(String grpCode) {
        this.grpCode = grpCode;
    }

    public String getGrpName() {
        return grpName;
    }

    public void setGrpName(String grpName) {
        this.grpName = grpName;
    }

    public YoShopProdGroupInfo[] getYoShopProdGroupInfoNext() {
        return yoShopProdGroupInfoNext;
    }

    public void setYoShopProdGroupInfoNext(YoShopProdGroupInfo[] yoShopProdGroupInfoNext) {
        this.yoShopProdGroupInfoNext = yoShopProdGroupInfoNext;
    }
}
