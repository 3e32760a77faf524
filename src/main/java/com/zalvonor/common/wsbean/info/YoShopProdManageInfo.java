/*
 * Serializable product record. It combines identity strings, prices and quantities held as text,
 * nested BoothInfo, CloudPrinterInfo and ProductGroupInfo objects, collections of option groups,
 * options, specs, images and matches, and eleven boolean flags. Only prodMatchAry starts as an
 * empty list. optGroupInfoAry, prodOptAry, prodSpecAry, the prodImgAry array, imgUrl and the
 * nested objects all start null, so readers must tell null from empty field by field. Getters
 * return the stored references, so edits made through them change this record, and no field is
 * derived from another.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YoShopProdManageInfo implements Serializable {
    /**
     * Text fields such as barcode, prodCode and prodName start as the empty string.
     */
    private String barcode = "".intern();
    /**
     * Nested objects start null and are shared, not copied, when set.
     */
    private BoothInfo boothInfo;
    private CloudPrinterInfo cloudPrinterInfo;
    /**
     * discRate is a string with no conversion or range check, so "0.8" and "80" are both stored
     * exactly as given.
     */
    private String discRate = "".intern();
    /**
     * The only string field here without an initial value, so it reads null where the other
     * strings would read empty.
     */
    private String imgUrl;
    private String keyid = "".intern();
    /**
     * marketPrice, prodPrice and salePrice are three separate strings. Nothing here keeps them
     * consistent with each other or with discRate, so updating one leaves the others unchanged.
     */
    private String marketPrice = "".intern();
    /**
     * Starts null, unlike prodMatchAry, and the setter accepts either null or an empty list.
     */
    private List<OptionGroupInfo> optGroupInfoAry;
    private String prodCode = "".intern();
    private String prodDesc = "".intern();
    /**
     * A fixed-length array of image records, null until set; its getter returns the array itself.
     */
    private YoShopProdImgInfo[] prodImgAry;
    /**
     * The only collection created up front, so getProdMatchAry returns an empty list rather than
     * null on a new object, and callers can add matches to it directly.
     */
    private List<ProdMatchInfo> prodMatchAry = new ArrayList<ProdMatchInfo>();
    private String prodName = "".intern();
    /**
     * prodOptAry, and likewise prodSpecAry, start null and are replaced wholesale by their
     * setters.
     */
    private List<MertOptionInfo> prodOptAry;
    private String prodPrice = "".intern();
    /**
     * Quantities are strings, so prodQty and saleQty must be parsed before numeric comparison; as
     * text, "10" sorts before "9".
     */
    private String prodQty = "".intern();
    private List<YoShopProduceSpecInfo> prodSpecAry;
    private ProductGroupInfo productGroupInfo;
    private String salePrice = "".intern();
    private String saleQty = "".intern();
    private String unitDesc = "".intern();
    /**
     * All eleven boolean flags start false and are independent, so setting one never changes
     * another.
     */
    private boolean customRmkStatus;
    private boolean displayStatus;
    private boolean gateWayDiscStatus;
    private boolean netDisplayStatus;
    private boolean outCardDiscStatus;
    private boolean presentStatus;
    private boolean printLabelStatus;
    private boolean printMergeStatus;
    private boolean recmdStatus;
    private boolean unlimitStatus;
    private boolean vipStatus;
    /**
     * memberCode starts empty and is set independently of keyid and prodCode.
     */
    private String memberCode = "".intern();

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public BoothInfo getBoothInfo() {
        return boothInfo;
    }

    public void setBoothInfo(BoothInfo boothInfo) {
        this.boothInfo = boothInfo;
    }

    public CloudPrinterInfo getCloudPrinterInfo() {
        return cloudPrinterInfo;
    }

    public void setCloudPrinterInfo(CloudPrinterInfo cloudPrinterInfo) {
        this.cloudPrinterInfo = cloudPrinterInfo;
    }

    public String getDiscRate() {
        return discRate;
    }

    public void setDiscRate(String discRate) {
        this.discRate = discRate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public List<OptionGroupInfo> getOptGroupInfoAry() {
        return optGroupInfoAry;
    }

    public void setOptGroupInfoAry(List<OptionGroupInfo> optGroupInfoAry) {
        this.optGroupInfoAry = optGroupInfoAry;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public YoShopProdImgInfo[] getProdImgAry() {
        return prodImgAry;
    }

    public void setProdImgAry(YoShopProdImgInfo[] prodImgAry) {
        this.prodImgAry = prodImgAry;
    }

    public List<ProdMatchInfo> getProdMatchAry() {
        return prodMatchAry;
    }

    public void setProdMatchAry(List<ProdMatchInfo> prodMatchAry) {
        this.prodMatchAry = prodMatchAry;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public List<MertOptionInfo> getProdOptAry() {
        return prodOptAry;
    }

    public void setProdOptAry(List<MertOptionInfo> prodOptAry) {
        this.prodOptAry = prodOptAry;
    }

    public String getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }

    public String getProdQty() {
        return prodQty;
    }

    public void setProdQty(String prodQty) {
        this.prodQty = prodQty;
    }

    public List<YoShopProduceSpecInfo> getProdSpecAry() {
        return prodSpecAry;
    }

    public void setProdSpecAry(List<YoShopProduceSpecInfo> prodSpecAry) {
        this.prodSpecAry = prodSpecAry;
    }

    public ProductGroupInfo getProductGroupInfo() {
        return productGroupInfo;
    }

    public void setProductGroupInfo(ProductGroupInfo productGroupInfo) {
        this.productGroupInfo = productGroupInfo;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public boolean isCustomRmkStatus() {
        return customRmkStatus;
    }

    public void setCustomRmkStatus(boolean customRmkStatus) {
        this.customRmkStatus = customRmkStatus;
    }

    public boolean isDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(boolean displayStatus) {
        this.displayStatus = displayStatus;
    }

    public boolean isGateWayDiscStatus() {
        return gateWayDiscStatus;
    }

    public void setGateWayDiscStatus(boolean gateWayDiscStatus) {
        this.gateWayDiscStatus = gateWayDiscStatus;
    }

    public boolean isNetDisplayStatus() {
        return netDisplayStatus;
    }

    public void setNetDisplayStatus(boolean netDisplayStatus) {
        this.netDisplayStatus = netDisplayStatus;
    }

    public boolean isOutCardDiscStatus() {
        return outCardDiscStatus;
    }

    public void setOutCardDiscStatus(boolean outCardDiscStatus) {
        this.outCardDiscStatus = outCardDiscStatus;
    }

    public boolean isPresentStatus() {
        return presentStatus;
    }

    public void setPresentStatus(boolean presentStatus) {
        this.presentStatus = presentStatus;
    }

    public boolean isPrintLabelStatus() {
        return printLabelStatus;
    }

    public void setPrintLabelStatus(boolean printLabelStatus) {
        this.printLabelStatus = printLabelStatus;
    }

    public boolean isPrintMergeStatus() {
        return printMergeStatus;
    }

    public void setPrintMergeStatus(boolean printMergeStatus) {
        this.printMergeStatus = printMergeStatus;
    }

    public boolean isRecmdStatus() {
        return recmdStatus;
    }

    public void setRecmdStatus(boolean recmdStatus) {
        this.recmdStatus = recmdStatus;
    }

    public boolean isUnlimitStatus() {
        return unlimitStatus;
    }

    public void setUnlimitStatus(boolean unlimitStatus) {
        this.unlimitStatus = unlimitStatus;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
