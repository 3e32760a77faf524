/*
 * Holds one report row of order counts and amounts, with no logic beyond getters and setters. Most
 * amounts come in pairs: a boxed Double raw value and a separate String holding its display form.
 * The class never derives one from the other, so whoever fills it must set both to keep them in
 * step. Each Double starts as null, each int as 0 and each String as empty, so an unset amount, an
 * unset count and an unset label each look different to a reader.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MertOpenRptInfo implements Serializable {
    /**
     * Average amounts come in four groups named in, out, pack and pickup, each a Double plus a
     * matching Format string.
     */
    private Double aveInGuestAmt;
    private String aveInGuestAmtFormat = "".intern();
    private Double aveInOrderAmt;
    private String aveInOrderAmtFormat = "".intern();
    private Double aveOutOrderAmt;
    private String aveOutOrderAmtFormat = "".intern();
    private Double avePackOrderAmt;
    private String avePackOrderAmtFormat = "".intern();
    private Double avePickupOrderAmt;
    private String avePickupOrderAmtFormat = "".intern();
    /**
     * Counts are primitive ints, so an unset count reads as 0 and cannot be told apart from a
     * reported zero.
     */
    private int inGuestQty;
    private int inOrderQty;
    /**
     * Raw Double paired with the display string below; setting one leaves the other unchanged.
     */
    private Double inProdInitAmt;
    private String inProdInitAmtFormat = "".intern();
    /**
     * The class does not check that orderQty equals the sum of inOrderQty, outOrderQty,
     * packOrderQty and pickupOrderQty; it stores whatever it is given.
     */
    private int orderQty;
    private int outOrderQty;
    private Double outProdInitAmt;
    private String outProdInitAmtFormat = "".intern();
    private int packOrderQty;
    private Double packProdInitAmt;
    private String packProdInitAmtFormat = "".intern();
    private int pickupOrderQty;
    private Double pickupProdInitAmt;
    private String pickupProdInitAmtFormat = "".intern();
    /**
     * Overall amount, stored beside the four per-group amounts; nothing here adds them up.
     */
    private Double prodInitAmt;
    private String prodInitAmtFormat = "".intern();
    /**
     * Report date kept as text with no format checked or parsed here.
     */
    private String rptDate = "".intern();

    /**
     * May return null when never set. Assigning the result to a primitive double then throws
     * NullPointerException, so callers should test for null first.
     */
    public Double getAveInGuestAmt() {
        return aveInGuestAmt;
    }

    public void setAveInGuestAmt(Double aveInGuestAmt) {
        this.aveInGuestAmt = aveInGuestAmt;
    }

    public String getAveInGuestAmtFormat() {
        return aveInGuestAmtFormat;
    }

    /**
     * Stores the display text as given. It is not produced from aveInGuestAmt, so changing the
     * Double alone leaves the old text showing.
     */
    public void setAveInGuestAmtFormat(String aveInGuestAmtFormat) {
        this.aveInGuestAmtFormat = aveInGuestAmtFormat;
    }

    public Double getAveInOrderAmt() {
        return aveInOrderAmt;
    }

    public void setAveInOrderAmt(Double aveInOrderAmt) {
        this.aveInOrderAmt = aveInOrderAmt;
    }

    public String getAveInOrderAmtFormat() {
        return aveInOrderAmtFormat;
    }

    public void setAveInOrderAmtFormat(String aveInOrderAmtFormat) {
        this.aveInOrderAmtFormat = aveInOrderAmtFormat;
    }

    public Double getAveOutOrderAmt() {
        return aveOutOrderAmt;
    }

    public void setAveOutOrderAmt(Double aveOutOrderAmt) {
        this.aveOutOrderAmt = aveOutOrderAmt;
    }

    public String getAveOutOrderAmtFormat() {
        return aveOutOrderAmtFormat;
    }

    public void setAveOutOrderAmtFormat(String aveOutOrderAmtFormat) {
        this.aveOutOrderAmtFormat = aveOutOrderAmtFormat;
    }

    public Double getAvePackOrderAmt() {
        return avePackOrderAmt;
    }

    public void setAvePackOrderAmt(Double avePackOrderAmt) {
        this.avePackOrderAmt = avePackOrderAmt;
    }

    public String getAvePackOrderAmtFormat() {
        return avePackOrderAmtFormat;
    }

    public void setAvePackOrderAmtFormat(String avePackOrderAmtFormat) {
        this.avePackOrderAmtFormat = avePackOrderAmtFormat;
    }

    public Double getAvePickupOrderAmt() {
        return avePickupOrderAmt;
    }

    public void setAvePickupOrderAmt(Double avePickupOrderAmt) {
        this.avePickupOrderAmt = avePickupOrderAmt;
    }

    public String getAvePickupOrderAmtFormat() {
        return avePickupOrderAmtFormat;
    }

    public void setAvePickupOrderAmtFormat(String avePickupOrderAmtFormat) {
        this.avePickupOrderAmtFormat = avePickupOrderAmtFormat;
    }

    /**
     * Returns 0 when the value was never set, the default for an int field.
     */
    public int getInGuestQty() {
        return inGuestQty;
    }

    public void setInGuestQty(int inGuestQty) {
        this.inGuestQty = inGuestQty;
    }

    public int getInOrderQty() {
        return inOrderQty;
    }

    public void setInOrderQty(int inOrderQty) {
        this.inOrderQty = inOrderQty;
    }

    public Double getInProdInitAmt() {
        return inProdInitAmt;
    }

    public void setInProdInitAmt(Double inProdInitAmt) {
        this.inProdInitAmt = inProdInitAmt;
    }

    public String getInProdInitAmtFormat() {
        return inProdInitAmtFormat;
    }

    public void setInProdInitAmtFormat(String inProdInitAmtFormat) {
        this.inProdInitAmtFormat = inProdInitAmtFormat;
    }

    /**
     * The total count is stored on its own and is never computed from the per-group counts, so it
     * can differ from their sum.
     */
    public int getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public int getOutOrderQty() {
        return outOrderQty;
    }

    public void setOutOrderQty(int outOrderQty) {
        this.outOrderQty = outOrderQty;
    }

    public Double getOutProdInitAmt() {
        return outProdInitAmt;
    }

    public void setOutProdInitAmt(Double outProdInitAmt) {
        this.outProdInitAmt = outProdInitAmt;
    }

    public String getOutProdInitAmtFormat() {
        return outProdInitAmtFormat;
    }

    public void setOutProdInitAmtFormat(String outProdInitAmtFormat) {
        this.outProdInitAmtFormat = outProdInitAmtFormat;
    }

    public int getPackOrderQty() {
        return packOrderQty;
    }

    public void setPackOrderQty(int packOrderQty) {
        this.packOrderQty = packOrderQty;
    }

    public Double getPackProdInitAmt() {
        return packProdInitAmt;
    }

    public void setPackProdInitAmt(Double packProdInitAmt) {
        this.packProdInitAmt = packProdInitAmt;
    }

    public String getPackProdInitAmtFormat() {
        return packProdInitAmtFormat;
    }

    public void setPackProdInitAmtFormat(String packProdInitAmtFormat) {
        this.packProdInitAmtFormat = packProdInitAmtFormat;
    }

    public int getPickupOrderQty() {
        return pickupOrderQty;
    }

    public void setPickupOrderQty(int pickupOrderQty) {
        this.pickupOrderQty = pickupOrderQty;
    }

    public Double getPickupProdInitAmt() {
        return pickupProdInitAmt;
    }

    public void setPickupProdInitAmt(Double pickupProdInitAmt) {
        this.pickupProdInitAmt = pickupProdInitAmt;
    }

    public String getPickupProdInitAmtFormat() {
        return pickupProdInitAmtFormat;
    }

    public void setPickupProdInitAmtFormat(String pickupProdInitAmtFormat) {
        this.pickupProdInitAmtFormat = pickupProdInitAmtFormat;
    }

    /**
     * Null until set, like every Double in this class; unboxing an unset value throws.
     */
    public Double getProdInitAmt() {
        return prodInitAmt;
    }

    public void setProdInitAmt(Double prodInitAmt) {
        this.prodInitAmt = prodInitAmt;
    }

    public String getProdInitAmtFormat() {
        return prodInitAmtFormat;
    }

    /**
     * Only this setter changes prodInitAmtFormat; setProdInitAmt leaves the text untouched, so
     * both must be set together.
     */
    public void setProdInitAmtFormat(String prodInitAmtFormat) {
        this.prodInitAmtFormat = prodInitAmtFormat;
    }

    public String getRptDate() {
        return rptDate;
    }

    /**
     * Accepts any string, including null, which would replace the empty default.
     */
    public void setRptDate(String rptDate) {
        this.rptDate = rptDate;
    }
}
