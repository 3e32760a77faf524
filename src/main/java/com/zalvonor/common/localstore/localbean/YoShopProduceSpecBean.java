/*
 * Keeps one orderable spec of a product as an ORMLite row in t_yoshop_produce_spec. Each row holds
 * its own key, the product key, a name, a list price, a discount price and a cart count. Three
 * constructors and packVirtualBean fill it from service data. The product-based constructor and
 * packVirtualBean build a virtual spec whose keyid equals the product key, and YoShopProduceBean's
 * spec constructor uses that to leave the spec name empty. Getters soften empty values, and
 * getDiscPriceD parses the discount price.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;

import java.io.Serializable;

/**
 * 商品规格
 */
@DatabaseTable(tableName = "t_yoshop_produce_spec")
public class YoShopProduceSpecBean implements Serializable, Cloneable {

    public YoShopProduceSpecBean() {
    }

    /**
     * Starts with a count of "1" and takes the merchant code from the product. A blank list price
     * falls back to the discount price; for example, prodPrice "" with discPrice "9.90" stores
     * "9.90" for both.
     */
    public YoShopProduceSpecBean(YoShopProduceSpecInfo bean, YoShopProduceInfo produceBean) {
        this.setKeyid(bean.getKeyid());
        this.setProdName(bean.getProdName());
        if (bean.getProdPrice() != null && !"".equals(bean.getProdPrice())) {
            this.setProdPrice(bean.getProdPrice());
        } else {
            this.setProdPrice(bean.getDiscPrice());
        }
        this.setDiscPrice(bean.getDiscPrice());
        this.setCartNum("1");
        this.setProdKeyId(produceBean.getProdKeyId());
        this.setMerchantCode(produceBean.getMtCode());
    }

    /**
     * Takes the product key from the argument instead of from a product object, starts at count
     * "0" and leaves merchantCode null.
     */
    public YoShopProduceSpecBean(YoShopProduceSpecInfo bean, String yoShopProduceKeyId) {
        this.setKeyid(bean.getKeyid());
        this.setProdKeyId(yoShopProduceKeyId);
        this.setProdName(bean.getProdName());
        this.setProdPrice(bean.getProdPrice());
        this.setDiscPrice(bean.getDiscPrice());
        this.setCartNum("0");
    }

    /**
     * Makes a virtual spec from the product itself: keyid and prodKeyId are both the product key,
     * the discount price equals the list price, and the count starts at "0".
     */
    public YoShopProduceSpecBean(YoShopProduceInfo bean) {
        this.setKeyid(bean.getProdKeyId());
        this.setProdKeyId(bean.getProdKeyId());
        this.setProdName(bean.getProdName());
        this.setProdPrice(bean.getProdPrice());
        this.setDiscPrice(bean.getProdPrice());
        this.setCartNum("0");
    }

    public YoShopProduceSpecBean clone() throws CloneNotSupportedException {
        return (YoShopProduceSpecBean) super.clone();
    }


    //当为套餐时，文Detail封装成虚拟规格是使用
    public void packVirtualBean(YoShopProduceInfo bean){
        // Setting keyid to the product key marks the result as virtual, which is the same test
        // YoShopProduceBean applies before filling specName.
        setKeyid(bean.getProdKeyId());
        setProdKeyId(bean.getProdKeyId());
        setProdName(bean.getProdName());
        // With a market price present and disRate above 0, the market price becomes the list price
        // and the product price becomes the discount price: marketPrice "20", disRate "0.8" and
        // prodPrice "16" give 20 and 16. With disRate "0", or no market price, both become "16". A
        // null disRate reaching Double.valueOf throws NullPointerException.
        if (bean.getMarketPrice() !=null && !"".equals(bean.getMarketPrice())) {
            if (Double.valueOf(bean.getDisRate()) > 0) {
                setProdPrice(bean.getMarketPrice());
            } else {
                setProdPrice(bean.getProdPrice());//没有折扣时取商品价
            }
        } else {
            setProdPrice(bean.getProdPrice());
        }
        setDiscPrice(bean.getProdPrice());
        setMerchantCode(bean.getMtCode());
        setCartNum("1");
    }




    /**
     * 数据库ID
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * 商品ID
     */
    @DatabaseField
    private String prodKeyId;

    /**
     * 商品名称
     */
    @DatabaseField
    private String prodName;

    /**
     * 商品价格
     */
    @DatabaseField
    private String prodPrice;

    /**
     * 折扣后的价格
     */
    @DatabaseField
    private String discPrice;

    /**
     * 订餐数量
     */
    @DatabaseField
    private String cartNum;

    /**
     * 规格管理ID
     */
    @DatabaseField
    private String keyid;

    /**
     * Starts as an empty string rather than null, so getProdscn returns a non-null value until it
     * is set otherwise.
     */
    @DatabaseField
    private String prodscn = "".intern();

    @DatabaseField
    private String merchantCode;


    /**
     * No constructor sets it; getDetailKeyid returns "" while it is null.
     */
    @DatabaseField
    private String detailKeyid;

    /**
     * Same parsing as YoShopProduceBean.getAddCartNum: null or empty gives 0, and a decimal such
     * as "1.5" throws NumberFormatException.
     */
    public int getAddCartNum() {
        if (cartNum == null || "".equals(cartNum)) {
            return 0;
        } else {
            return Integer.parseInt(cartNum);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProdKeyId() {
        return prodKeyId;
    }

    public void setProdKeyId(String prodKeyId) {
        this.prodKeyId = prodKeyId;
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

    public String getCartNum() {
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    /**
     * Returns "0.00" whenever ValidateUtil.validateEmpty accepts the stored value, so displays
     * always get a price; the field itself is not changed.
     */
    public String getDiscPrice() {
        return ValidateUtil.validateEmpty(discPrice) ? "0.00" : discPrice;
    }

    public void setDiscPrice(String discPrice) {
        this.discPrice = discPrice;
    }

    public String getDetailKeyid() {
        return detailKeyid == null ? "" : detailKeyid;
    }

    public void setDetailKeyid(String detailKeyid) {
        this.detailKeyid = detailKeyid;
    }


    public String getProdscn() {
        return prodscn;
    }

    public void setProdscn(String prodscn) {
        this.prodscn = prodscn;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    /**
     * Reads the raw field rather than getDiscPrice. When validateEmpty does not accept the value,
     * the text is parsed, so a non-numeric value such as "abc" throws NumberFormatException.
     */
    public double getDiscPriceD(){
        if(!ValidateUtil.validateEmpty(discPrice)){
            return Double.parseDouble(discPrice);
        }
        return 0.0;
    }
}
