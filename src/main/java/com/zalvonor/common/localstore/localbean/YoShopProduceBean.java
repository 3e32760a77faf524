/*
 * Turns a product from the shop service into a local ORMLite row in t_yoshop_produce, and back
 * again, as a line that can be counted, priced and printed. The one-argument constructor describes
 * the product itself and takes its first spec as the default. The two-argument constructor
 * describes one chosen spec and uses that spec's discount price as the selling price. Both derive
 * hasOptions, isPackage and prodType from the same product flags, and toYoShopProduceInfo copies a
 * subset of the fields back. Prices and cart counts are strings, with null-safe getters and
 * helpers that parse them to numbers.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;

import java.io.Serializable;

/**
 * 商品实体对象
 */
@DatabaseTable(tableName = "t_yoshop_produce")
public class YoShopProduceBean implements Serializable, Cloneable {


    /**
     * Needed by ORMLite to create instances when reading rows; fields keep their declared
     * defaults, such as printSortLevel 100 and prodQty 1.
     */
    public YoShopProduceBean() {
    }

    public YoShopProduceBean(YoShopProduceInfo bean) {
        this.prodKeyId = bean.getProdKeyId();
        this.merchantCode = bean.getMtCode();
        this.merchantName = bean.getMtName();
        this.logoUrl = bean.getLogoUrl();
        this.smallImgUrl = bean.getSmallImgUrl();
        this.prodName = bean.getProdName();
        this.prodPrice = bean.getProdPrice();
        // disRate must parse as a number: null throws NullPointerException and non-numeric text
        // throws NumberFormatException. For example, disRate "0.8" keeps the service's market
        // price, while "0" copies prodPrice so that both prices match.
        if (Double.valueOf(bean.getDisRate()) > 0) {
            this.marketPrice = bean.getMarketPrice();
        } else {
            this.marketPrice = bean.getProdPrice();//原价，没有折扣的时候取原价
        }

        // The first spec in the list becomes the default spec; with an empty list, specKeyId stays
        // null.
        if (bean != null && bean.getYoShopProduceSpecInfos().size() > 0) {
            this.specKeyId = bean.getYoShopProduceSpecInfos().get(0).getKeyid();
        }
        this.disRate = bean.getDisRate();
        this.curCode = bean.getCurCode();
        // A new line starts with a cart count of zero.
        this.cartNum = "0";
        setProdType(0);
        // hasOptions mirrors the product's addition flag.
        if (bean.isAddition()) {
            hasOptions = true;
        } else {
            hasOptions = false;
        }

        // Any spec or any promotion match marks the product as a package; for example, one spec
        // and no promotions gives true.
        if (bean.getYoShopProduceSpecInfos().size() > 0 || bean.getSalesPromMatchInfos().size() > 0) {
            isPackage = true;
        } else {
            isPackage = false;
        }
        // prodType ends up as packFlag parsed as an integer; a null or non-numeric packFlag throws
        // NumberFormatException.
        this.prodType = Integer.parseInt(bean.getPackFlag());
        this.printSortLevel = bean.getPrintSortLevel();
        this.printLabelStatus = bean.isPrintLabelStatus();
        this.printMergeStatus = bean.isPrintMergeStatus();
    }

    /**
     * Builds the line for one chosen spec. The spec's discount price becomes prodPrice, and the
     * spec's own price is kept as both prodInitPrice and marketPrice.
     * YoShopProduceSpecBean.getDiscPrice gives "0.00" when ValidateUtil.validateEmpty accepts the
     * stored discount.
     */
    public YoShopProduceBean(YoShopProduceInfo bean, YoShopProduceSpecBean specBean) {
        this.prodKeyId = bean.getProdKeyId();
        this.merchantCode = bean.getMtCode();
        this.merchantName = bean.getMtName();
        this.logoUrl = bean.getLogoUrl();
        this.smallImgUrl = bean.getSmallImgUrl();
        this.prodName = bean.getProdName();
        this.prodPrice = specBean.getDiscPrice();//折扣价
        this.prodInitPrice = specBean.getProdPrice(); //原价
        this.marketPrice = specBean.getProdPrice();
        this.disRate = bean.getDisRate();
        this.curCode = bean.getCurCode();
        this.specKeyId = specBean.getKeyid();
        this.cartNum = "0".intern();
        // A spec whose keyid equals its prodKeyId is a virtual spec built from the product itself,
        // as the product constructor and packVirtualBean of YoShopProduceSpecBean make them, so
        // its name is left empty; otherwise the spec's own name is used.
        if (!specBean.getProdKeyId().equals(specBean.getKeyid())) {
            this.specName = specBean.getProdName();
        } else {
            this.specName = "";
        }
        setProdType(1);
        if (bean.isAddition()) {
            hasOptions = true;
        } else {
            hasOptions = false;
        }
        if (bean.getYoShopProduceSpecInfos().size() > 0 || bean.getSalesPromMatchInfos().size() > 0) {
            isPackage = true;
        } else {
            isPackage = false;
        }
        // As in the other constructor, prodType ends up as the parsed packFlag.
        this.prodType = Integer.parseInt(bean.getPackFlag());
        this.printSortLevel = bean.getPrintSortLevel();
        this.printLabelStatus = bean.isPrintLabelStatus();
        this.printMergeStatus = bean.isPrintMergeStatus();
    }

    /**
     * Shallow field copy; every field is a primitive or a String, so changing the copy leaves the
     * original untouched. The copy carries the same id as the original.
     */
    public YoShopProduceBean clone() throws CloneNotSupportedException {
        return (YoShopProduceBean) super.clone();
    }

    /**
     * Only these values go back. specKeyId, specName, the option, package and print flags, and
     * prodInitPrice and discPrice are not carried over. disRate is written through setDisAmt, the
     * cart count through setProdQty, and getProdPrice turns a null price into "0".
     */
    public YoShopProduceInfo toYoShopProduceInfo() {
        YoShopProduceInfo bean = new YoShopProduceInfo();
        bean.setProdKeyId(getProdKeyId());
        bean.setMtCode(getMerchantCode());
        bean.setMtName(getMerchantName());
        bean.setLogoUrl(getLogoUrl());
        bean.setSmallImgUrl(getSmallImgUrl());
        bean.setProdName(getProdName());
        bean.setProdPrice(getProdPrice());
        bean.setMarketPrice(getMarketPrice());
        bean.setCurCode(getCurCode());
        bean.setDisAmt(getDisRate());
        bean.setProdQty(getCartNum());
        bean.setPrintSortLevel(getPrintSortLevel());
        return bean;
    }

    /**
     * The caller's prodType replaces the one the delegated constructor parsed from packFlag.
     */
    public YoShopProduceBean(YoShopProduceInfo bean, int prodType) {
        this(bean);
        this.setProdType(prodType);
    }

    /**
     * Parses the cart count as a whole number: null or empty gives 0, "3" gives 3, and text such
     * as "1.5" throws NumberFormatException.
     */
    public int getAddCartNum() {
        if (cartNum == null || "".equals(cartNum)) {
            return 0;
        } else {
            return Integer.parseInt(cartNum);
        }
    }


    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The default 100 applies to rows built with the no-argument constructor; both product
     * constructors copy the service's level instead.
     */
    @DatabaseField
    private int printSortLevel = 100; //商品设置的打印顺序
    /**
     * Kept separate from cartNum; it is a double that defaults to 1, and no constructor here
     * changes it.
     */
    @DatabaseField
    private double prodQty = 1; //扫描条形码点了几个商品
    @DatabaseField
    private String prodKeyId;
    @DatabaseField
    private String merchantCode;
    @DatabaseField
    private String merchantName;
    @DatabaseField
    private String logoUrl;
    @DatabaseField
    private String smallImgUrl;
    @DatabaseField
    private String prodName;
    @DatabaseField
    private String prodPrice;
    @DatabaseField
    private String marketPrice;
    @DatabaseField
    private String specKeyId;
    @DatabaseField
    private String disRate;
    @DatabaseField
    private String curCode;
    /**
     * The count is kept as text; getCartNum and getAddCartNum turn null into "0" and 0.
     */
    @DatabaseField
    private String cartNum;
    @DatabaseField
    private boolean hasOptions; //是否包含加料
    @DatabaseField
    private boolean isPackage; //是否是套餐
    /**
     * 商品类型
     * 0 单品
     * 1 规格
     * 2 套餐
     */
    @DatabaseField
    private int prodType;

    @DatabaseField
    private boolean printLabelStatus; // 打印标签

    @DatabaseField
    private boolean printMergeStatus; // 打印合并单

    @DatabaseField
    private String prodInitPrice; //原价

    @DatabaseField
    private String specName;

    /**
     * Filled only through setDiscPrice; no constructor here sets it.
     */
    @DatabaseField
    private String discPrice;


    @DatabaseField
    private String prodscn;  //国际条码

    public double getProdQty() {
        return prodQty;
    }

    public void setProdQty(double prodQty) {
        this.prodQty = prodQty;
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

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    /**
     * Returns "0" instead of null, so callers can show or copy a price without a null check; an
     * empty string is still returned as it is.
     */
    public String getProdPrice() {
        return prodPrice == null ? "0" : prodPrice;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getCartNum() {
        return cartNum == null ? "0" : cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public String getDisRate() {
        return disRate;
    }

    public void setDisRate(String disRate) {
        this.disRate = disRate;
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

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCurCode() {
        return curCode;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public int getProdType() {
        return prodType;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public boolean isHasOptions() {
        return hasOptions;
    }

    public void setHasOptions(boolean hasOptions) {
        this.hasOptions = hasOptions;
    }

    public String getProdInitPrice() {
        return prodInitPrice;
    }

    public void setProdInitPrice(String prodInitPrice) {
        this.prodInitPrice = prodInitPrice;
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

    public String getDiscPrice() {
        return discPrice;
    }

    public void setDiscPrice(String discPrice) {
        this.discPrice = discPrice;
    }

    public int getPrintSortLevel() {
        return printSortLevel;
    }

    public void setPrintSortLevel(int printSortLevel) {
        this.printSortLevel = printSortLevel;
    }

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

    public boolean isPrintLabelStatus() {
        return printLabelStatus;
    }

    public void setPrintLabelStatus(boolean printLabelStatus) {
        this.printLabelStatus = printLabelStatus;
    }

    public String getPrintScn() {
        return printScn;
    }

    public void setPrintScn(String printScn) {
        this.printScn = printScn;
    }

    /**
     * Label number used for printing, stored like the other columns.
     */
    @DatabaseField
    private String printScn; //打印标签号

    public boolean isPrintMergeStatus() {
        return printMergeStatus;
    }

    public void setPrintMergeStatus(boolean printMergeStatus) {
        this.printMergeStatus = printMergeStatus;
    }

    /**
     * Parses the raw prodPrice only when ValidateUtil.validateNumber accepts it and returns 0.0
     * otherwise; for example, "12.50" gives 12.5.
     */
    public double getProdPriceD(){
        if(ValidateUtil.validateNumber(prodPrice)){
            return Double.valueOf(prodPrice);
        }
        return 0.0;
    }
}
