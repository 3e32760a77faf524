/*
 * Describes one entry inside a package: a keyed product line with its name, price and quantity
 * stored as text, an optional nested YoShopProduceInfo, a flag marking it as a preselected spec,
 * and a settlement price. Apart from getSpecQtyInt, which turns the text quantity into an int, the
 * class only stores and returns values.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.Serializable;

/**
 * 套餐菜品类
 */
public class YoShopProduceSpecInfo implements Serializable {


    private String keyid = "".intern();//唯一idp
    private String prodName = "".intern();//shangpin名称
    private String prodPrice = "".intern();//商品价格
    /**
     * Has no default and may be null until it is set.
     */
    private YoShopProduceInfo yoShopProduceInfo;//套餐对象
    /**
     * Stored as text and may carry a decimal part, which getSpecQtyInt discards.
     */
    private String specQty = "0".intern();//数量
    private boolean preSpec = false;//是否是预选条件
    private String discPrice = "".intern();//保留子连的原来价格：NewPrice-------------此处为结账金额，NewPrice = DiscPrice - YSubDisc
    private String detailKeyid = "".intern();

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }

    public YoShopProduceInfo getYoShopProduceInfo() {
        return yoShopProduceInfo;
    }

    public void setYoShopProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
    }

    public int getSpecQtyInt(){

        // Empty text yields 0. Otherwise everything from the last dot is dropped when that dot is
        // past index 0, so "3.00" gives 3 and "2.9" gives 2. A leading-dot value such as ".5" is
        // parsed whole and throws NumberFormatException.
        if(ValidateUtil.validateEmpty(specQty)){
            return 0;
        }

        int lastIndexOf = specQty.lastIndexOf(".");
        if (lastIndexOf > 0) {
            return Integer.parseInt(
                    specQty.substring(0, lastIndexOf));
        }
        return Integer.parseInt(specQty);
    }


    public String getSpecQty() {
        return specQty;
    }

    public void setSpecQty(String specQty) {
        this.specQty = specQty;
    }

    public boolean isPreSpec() {
        return preSpec;
    }

    public void setPreSpec(boolean preSpec) {
        this.preSpec = preSpec;
    }

    public String getDiscPrice() {
        return discPrice;
    }

    public void setDiscPrice(String discPrice) {
        this.discPrice = discPrice;
    }

    public String getDetailKeyid() {
        return detailKeyid;
    }

    public void setDetailKeyid(String detailKeyid) {
        this.detailKeyid = detailKeyid;
    }
}
