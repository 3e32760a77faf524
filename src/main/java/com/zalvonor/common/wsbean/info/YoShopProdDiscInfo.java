/*
 * Serializable pairing of one discount string with an array of keyids. The discount starts empty;
 * the keyids array starts null and is stored and returned by reference, not copied.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoShopProdDiscInfo implements Serializable {
    private String discount = "".intern();
    private String[] keyids;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String[] getKeyids() {
        return keyids;
    }

    public void setKeyids(String[] keyids) {
        this.keyids = keyids;
    }
}
