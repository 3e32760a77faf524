/*
 * Holds one cart line and computes its prices from product beans. packValueBySigleProduce fills it
 * from a single product. packValueBySpecProduce fills it from a product plus a chosen spec, adding
 * any package, matched-item and option surcharges already set on this object. Both derive a
 * per-unit subtotal, a market-price total and an order total from the bean's added quantity,
 * formatted by YpNumberUtil.decimalFormat_2. The price getters replace null or empty text with
 * "0.00" and store that default back.
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.constants.dim.ProduceTypeEnum;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.util.YpNumberUtil;

public class CartVo {

    private int id;             //自增id

    private String merchantCode;  // 店铺code

    private String merchantName;  //店铺的名字

    private String prodKeyId;   // 商品的主键key

    private String prodName;    // 商品的名称

    private String specKeyId;   // 规格的keyid

    /**
     * 单品的商品名字和规格的名字一样。进行计算展示使用
     */
    private String specName = "";

    private String prodImageUrl;  // 商品的url

    private String prodPrice;   // 菜品的单价


    private String cartNum;   // 购物车菜品的数量，可能带小数，所以用String

    private int prodType;       // 产品类型


    private boolean isPackage;   // 当前的商品是否是套餐


    /**
     * Starts as the interned empty string. packValueBySpecProduce overwrites it with the spec's
     * code, while packValueBySigleProduce leaves it empty.
     */
    private String prodscn = "".intern();   // 商品编码的scn


    /**
     * 选择的属性，存放属性传给后台时候的字符串
     */
    private String options = "";


    /**
     * Surcharge added per unit in packValueBySpecProduce, together with the next three fields and
     * optionsPrice; set these before that call or they count as 0.
     */
    private double promMatchPrice;

    /**
     *  下面 三个分别 配置的套餐里面的属性价格 + 组 属性价格
     */
    private double matchProducePrice ;  // 搭配商品的价格

    private double matchProduceOptionsPrice;

    private double groupOptionsPrice;

    //售卖属性里面的价格
    private double optionsPrice;
    /**
     * 商品市场价格
     */
    private String prodMarketPrice;

    /**
     * Per-unit price as a two-decimal string, not multiplied by the added quantity;
     * orderTotalAmount holds the quantity total.
     */
    private String prodTotalAmount = "0";  // 商品的总的金额小计

    /**
     * Market price times added quantity; null until one of the pack methods runs.
     */
    private String prodMartKetTotalAmount;


    //下单总金额
    private String orderTotalAmount="0";

    /**
     * Uses the bean's price directly, with no surcharges. Example: price "8.5", market price "10"
     * and added quantity 3 give prodTotalAmount from 8.5, orderTotalAmount from 25.5 and
     * prodMartKetTotalAmount from 30, each passed through decimalFormat_2.
     */
    public void packValueBySigleProduce(YoShopProduceBean yoShopProduceBean){
        this.prodType = ProduceTypeEnum.SINGLE_PRODUCE.getTypeCode();
        this.merchantCode = yoShopProduceBean.getMerchantCode();
        this.merchantName = yoShopProduceBean.getMerchantName();
        this.prodKeyId = yoShopProduceBean.getProdKeyId();
        this.prodName = yoShopProduceBean.getProdName();
        this.prodImageUrl = yoShopProduceBean.getSmallImgUrl();
        this.prodPrice = yoShopProduceBean.getProdPrice();
        this.prodMarketPrice = yoShopProduceBean.getMarketPrice();
        this.cartNum = yoShopProduceBean.getCartNum();
        // getProdMarketPrice runs after prodMarketPrice is assigned, so a missing market price is
        // read as "0.00" rather than failing in Double.valueOf.
        this.prodMartKetTotalAmount = YpNumberUtil.decimalFormat_2(yoShopProduceBean.getAddCartNum()*Double.valueOf(getProdMarketPrice()));
        // Reads through getProdPrice for the same empty-to-"0.00" default.
        double totalAmount = Double.valueOf(this.getProdPrice());
        this.prodTotalAmount = YpNumberUtil.decimalFormat_2(totalAmount);
        this.orderTotalAmount = YpNumberUtil.decimalFormat_2(totalAmount * yoShopProduceBean.getAddCartNum());
    }


    /**
     * Takes the price from the spec: its discount price becomes prodPrice and its own price
     * becomes prodMarketPrice. The five surcharge fields must already hold the package and option
     * amounts, because both totals add them to the unit price.
     */
    public void packValueBySpecProduce(YoShopProduceBean produceBean, YoShopProduceSpecBean specBean,String options){
        this.prodType =  ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode();
        this.merchantCode = produceBean.getMerchantCode();
        this.merchantName = produceBean.getMerchantName();

        this.prodKeyId = produceBean.getProdKeyId();
        this.prodName = produceBean.getProdName();
        this.prodImageUrl = produceBean.getSmallImgUrl();

        this.prodPrice = specBean.getDiscPrice();
        this.prodMarketPrice = specBean.getProdPrice();
        this.cartNum = specBean.getCartNum();

        this.specKeyId = specBean.getKeyid();

        this.specName = specBean.getProdName();
        this.prodscn = specBean.getProdscn();
        this.options = options;
        // The surcharges are added to the market price too, before multiplying by the spec's added
        // quantity. Example: surcharges 2 + 1, market price 10 and quantity 2 give (3 + 10) * 2 =
        // 26.
        this.prodMartKetTotalAmount = YpNumberUtil.decimalFormat_2(specBean.getAddCartNum()*(promMatchPrice + matchProducePrice + matchProduceOptionsPrice + groupOptionsPrice+optionsPrice+Double.valueOf(getProdMarketPrice())));
        double totalAmount = promMatchPrice + matchProducePrice + matchProduceOptionsPrice + groupOptionsPrice+optionsPrice+Double.valueOf(getProdPrice());
       this.prodTotalAmount = YpNumberUtil.decimalFormat_2(totalAmount);
       // Order total = (surcharges + discount price) * added quantity; prodTotalAmount above keeps
       // the single-unit figure.
       this.orderTotalAmount = YpNumberUtil.decimalFormat_2(totalAmount * specBean.getAddCartNum());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSpecKeyId() {
        return specKeyId;
    }


    public void setSpecKeyId(String specKeyId) {
        this.specKeyId = specKeyId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getProdImageUrl() {
        return prodImageUrl;
    }

    public void setProdImageUrl(String prodImageUrl) {
        this.prodImageUrl = prodImageUrl;
    }

    /**
     * Writes "0.00" into the field when it is null or empty, so after this call the field is no
     * longer empty and Double.valueOf in the pack methods gets "0.00" instead of an empty value.
     */
    public String getProdPrice() {
        if(this.prodPrice ==null || "".equals(prodPrice)){
            this.prodPrice ="0.00";
        }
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

    public int getProdType() {
        return prodType;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    /**
     * Backed by isPackage. Neither pack method sets it, so it stays false unless setPackage is
     * called.
     */
    public boolean isPackage() {
        return isPackage;
    }

    public void setPackage(boolean aPackage) {
        isPackage = aPackage;
    }

    public String getProdscn() {
        return prodscn;
    }

    public void setProdscn(String prodscn) {
        this.prodscn = prodscn;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getProdTotalAmount() {
        return prodTotalAmount;
    }

    public void setProdTotalAmount(String prodTotalAmount) {
        this.prodTotalAmount = prodTotalAmount;
    }

    public double getPromMatchPrice() {
        return promMatchPrice;
    }

    public void setPromMatchPrice(double promMatchPrice) {
        this.promMatchPrice = promMatchPrice;
    }

    public double getMatchProducePrice() {
        return matchProducePrice;
    }

    public void setMatchProducePrice(double matchProducePrice) {
        this.matchProducePrice = matchProducePrice;
    }

    public double getMatchProduceOptionsPrice() {
        return matchProduceOptionsPrice;
    }

    public void setMatchProduceOptionsPrice(double matchProduceOptionsPrice) {
        this.matchProduceOptionsPrice = matchProduceOptionsPrice;
    }

    public double getGroupOptionsPrice() {
        return groupOptionsPrice;
    }

    public void setGroupOptionsPrice(double groupOptionsPrice) {
        this.groupOptionsPrice = groupOptionsPrice;
    }

    public double getOptionsPrice() {
        return optionsPrice;
    }

    public void setOptionsPrice(double optionsPrice) {
        this.optionsPrice = optionsPrice;
    }

    /**
     * Same write-back default as getProdPrice, applied to the market price.
     */
    public String getProdMarketPrice() {
        if(this.prodMarketPrice ==null || "".equals(prodMarketPrice)){
            this.prodMarketPrice ="0.00";
        }
        return prodMarketPrice;
    }

    public void setProdMarketPrice(String prodMarketPrice) {
        this.prodMarketPrice = prodMarketPrice;
    }

    public String getProdMartKetTotalAmount() {
        return prodMartKetTotalAmount;
    }

    public void setProdMartKetTotalAmount(String prodMartKetTotalAmount) {
        this.prodMartKetTotalAmount = prodMartKetTotalAmount;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }


}
