/*
 * Plain holder pairing a YoShopProduceInfo with an order key id, an int scn, a disc string and a
 * double quantity; it has no logic.
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

public class ReviseProductVo {

    private YoShopProduceInfo yoShopProduceInfo;

    private int scn;

    private String orderKeyId;

    private String disc;

    /**
     * Defaults to 0.0 when never set, unlike the 1 that ProduceSpecVo starts with, so callers
     * should set it before using it as a multiplier.
     */
    private double prodQty;

    public YoShopProduceInfo getYoShopProduceInfo() {
        return yoShopProduceInfo;
    }

    public void setYoShopProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
    }

    public int getScn() {
        return scn;
    }

    public void setScn(int scn) {
        this.scn = scn;
    }

    public String getOrderKeyId() {
        return orderKeyId;
    }

    public void setOrderKeyId(String orderKeyId) {
        this.orderKeyId = orderKeyId;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public double getProdQty() {
        return prodQty;
    }

    public void setProdQty(double prodQty) {
        this.prodQty = prodQty;
    }

}
