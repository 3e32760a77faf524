/*
 * Per-merchant cart summary built from one cart dish entry, copying its merchant code, merchant
 * name and cart count as text.
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.localstore.localbean.YoShopProduceBean;

public class MertCartVo {
    private String merchantCode;
    private String merchantName;
    private String cartNum;

    /**
     * 按购物车中的一条菜品建立商家的购物车信息
     */
    public MertCartVo(YoShopProduceBean yoShopProduceBean) {
        // A null bean throws NullPointerException here.
        this.merchantCode = yoShopProduceBean.getMerchantCode();
        this.merchantName = yoShopProduceBean.getMerchantName();
        this.cartNum = yoShopProduceBean.getCartNum();
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCartNum() {
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    /**
     * Returns the cart count as an int: null or empty text gives 0, otherwise Integer.parseInt is
     * used, so "3" gives 3 while text with spaces or non-digits throws NumberFormatException.
     */
    public int getAddCartNum() {
        if (cartNum == null || "".equals(cartNum)) {
            return 0;
        } else {
            return Integer.parseInt(cartNum);
        }
    }
}
