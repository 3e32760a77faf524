/*
 * Holds one dated row of business takings, discounts, fees and refunds, mostly as pairs of a raw
 * Double and a String counterpart named with a Format suffix. Each half of a pair lives in its own
 * field and the class never converts between them, so setting businessTotalAmt to 12.5 leaves
 * businessTotalAmtFormat at whatever it held, "" on a new instance. A few Format fields, such as
 * refundTotalAmtFormat, have no numeric partner at all, so those totals exist here only as text.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MertBusinessDailyRptInfo implements Serializable {
    /**
     * Numeric fields are boxed Doubles with no initializer, so they are null until set; unboxing
     * one, for example in getAutoDiscAmt() + getBagAmt(), throws NullPointerException on a fresh
     * instance.
     */
    private Double autoDiscAmt;
    /**
     * Format fields start as "" rather than null, so a caller can use one as text without a null
     * check even while its Double is still null.
     */
    private String autoDiscAmtFormat = "".intern();
    private Double bagAmt;
    private String bagAmtFormat = "".intern();
    /**
     * businessTotalAmt is stored, not computed from prodInitAmt, the discounts and the fees; if
     * any part changes after it was set, the total is not updated.
     */
    private Double businessTotalAmt;
    private String businessTotalAmtFormat = "".intern();
    /**
     * couponDiffAmt, couponFaceAmt and couponRefundAmt are three separate numbers;
     * couponTotalAmtFormat below has no Double partner, so the coupon total is available only as
     * its formatted string.
     */
    private Double couponDiffAmt;
    private String couponDiffAmtFormat = "".intern();
    private Double couponFaceAmt;
    private String couponFaceAmtFormat = "".intern();
    private Double couponRefundAmt;
    private String couponRefundAmtFormat = "".intern();
    private String couponTotalAmtFormat = "".intern();
    /**
     * discountTotalAmtFormat has no numeric twin, and the discount amounts below (autoDiscAmt,
     * onlineOrderDiscAmt, otherPayDiscAmt, outCardDiscAmt, prodDiscAmt, vipCardDiscAmt) are not
     * summed into it here.
     */
    private String discountTotalAmtFormat = "".intern();
    /**
     * freightFee, packageFee, serviceFee, taxFee and teaFee each carry a numeric and a Format
     * field; otherFeeTotalAmtFormat is text only and is not derived from them.
     */
    private Double freightFee;
    private String freightFeeFormat = "".intern();
    private Double onlineOrderDiscAmt;
    private String onlineOrderDiscAmtFormat = "".intern();
    /**
     * orderRefundAmt and couponRefundAmt are kept apart; refundTotalAmtFormat is a text-only total
     * that no setter here recomputes.
     */
    private Double orderRefundAmt;
    private String orderRefundAmtFormat = "".intern();
    private String otherFeeTotalAmtFormat = "".intern();
    private Double otherPayDiscAmt;
    private String otherPayDiscAmtFormat = "".intern();
    private Double outCardDiscAmt;
    private String outCardDiscAmtFormat = "".intern();
    private Double packageFee;
    private String packageFeeFormat = "".intern();
    private Double prodDiscAmt;
    private String prodDiscAmtFormat = "".intern();
    /**
     * prodInitAmt and prodDiscAmt are independent fields; nothing here subtracts one from the
     * other.
     */
    private Double prodInitAmt;
    private String prodInitAmtFormat = "".intern();
    /**
     * receiveTotalAmt is set directly like businessTotalAmt; the class does not check that the
     * two, or their Format strings, agree.
     */
    private Double receiveTotalAmt;
    private String receiveTotalAmtFormat = "".intern();
    private String refundTotalAmtFormat = "".intern();
    /**
     * rptDate is the one field that is neither an amount nor a Format string; it is kept as raw
     * text and never parsed.
     */
    private String rptDate = "".intern();
    private Double serviceFee;
    private String serviceFeeFormat = "".intern();
    private Double taxFee;
    private String taxFeeFormat = "".intern();
    private Double teaFee;
    private String teaFeeFormat = "".intern();
    private Double vipCardDiscAmt;
    private String vipCardDiscAmtFormat = "".intern();

    public Double getAutoDiscAmt() {
        return autoDiscAmt;
    }

    /**
     * Replaces only the numeric value; call setAutoDiscAmtFormat too if the text must match, since
     * the two setters are unrelated.
     */
    public void setAutoDiscAmt(Double autoDiscAmt) {
        this.autoDiscAmt = autoDiscAmt;
    }

    public String getAutoDiscAmtFormat() {
        return autoDiscAmtFormat;
    }

    public void setAutoDiscAmtFormat(String autoDiscAmtFormat) {
        this.autoDiscAmtFormat = autoDiscAmtFormat;
    }

    public Double getBagAmt() {
        return bagAmt;
    }

    public void setBagAmt(Double bagAmt) {
        this.bagAmt = bagAmt;
    }

    public String getBagAmtFormat() {
        return bagAmtFormat;
    }

    public void setBagAmtFormat(String bagAmtFormat) {
        this.bagAmtFormat = bagAmtFormat;
    }

    public Double getBusinessTotalAmt() {
        return businessTotalAmt;
    }

    /**
     * Example: setBusinessTotalAmt(100.0) followed by getBusinessTotalAmtFormat() still returns ""
     * on a new instance, because no formatting is done here.
     */
    public void setBusinessTotalAmt(Double businessTotalAmt) {
        this.businessTotalAmt = businessTotalAmt;
    }

    public String getBusinessTotalAmtFormat() {
        return businessTotalAmtFormat;
    }

    public void setBusinessTotalAmtFormat(String businessTotalAmtFormat) {
        this.businessTotalAmtFormat = businessTotalAmtFormat;
    }

    public Double getCouponDiffAmt() {
        return couponDiffAmt;
    }

    public void setCouponDiffAmt(Double couponDiffAmt) {
        this.couponDiffAmt = couponDiffAmt;
    }

    public String getCouponDiffAmtFormat() {
        return couponDiffAmtFormat;
    }

    public void setCouponDiffAmtFormat(String couponDiffAmtFormat) {
        this.couponDiffAmtFormat = couponDiffAmtFormat;
    }

    public Double getCouponFaceAmt() {
        return couponFaceAmt;
    }

    public void setCouponFaceAmt(Double couponFaceAmt) {
        this.couponFaceAmt = couponFaceAmt;
    }

    public String getCouponFaceAmtFormat() {
        return couponFaceAmtFormat;
    }

    public void setCouponFaceAmtFormat(String couponFaceAmtFormat) {
        this.couponFaceAmtFormat = couponFaceAmtFormat;
    }

    public Double getCouponRefundAmt() {
        return couponRefundAmt;
    }

    public void setCouponRefundAmt(Double couponRefundAmt) {
        this.couponRefundAmt = couponRefundAmt;
    }

    public String getCouponRefundAmtFormat() {
        return couponRefundAmtFormat;
    }

    public void setCouponRefundAmtFormat(String couponRefundAmtFormat) {
        this.couponRefundAmtFormat = couponRefundAmtFormat;
    }

    /**
     * Returns text only; no numeric coupon total exists here, so arithmetic on it needs parsing
     * first.
     */
    public String getCouponTotalAmtFormat() {
        return couponTotalAmtFormat;
    }

    public void setCouponTotalAmtFormat(String couponTotalAmtFormat) {
        this.couponTotalAmtFormat = couponTotalAmtFormat;
    }

    public String getDiscountTotalAmtFormat() {
        return discountTotalAmtFormat;
    }

    public void setDiscountTotalAmtFormat(String discountTotalAmtFormat) {
        this.discountTotalAmtFormat = discountTotalAmtFormat;
    }

    public Double getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(Double freightFee) {
        this.freightFee = freightFee;
    }

    public String getFreightFeeFormat() {
        return freightFeeFormat;
    }

    public void setFreightFeeFormat(String freightFeeFormat) {
        this.freightFeeFormat = freightFeeFormat;
    }

    public Double getOnlineOrderDiscAmt() {
        return onlineOrderDiscAmt;
    }

    public void setOnlineOrderDiscAmt(Double onlineOrderDiscAmt) {
        this.onlineOrderDiscAmt = onlineOrderDiscAmt;
    }

    public String getOnlineOrderDiscAmtFormat() {
        return onlineOrderDiscAmtFormat;
    }

    public void setOnlineOrderDiscAmtFormat(String onlineOrderDiscAmtFormat) {
        this.onlineOrderDiscAmtFormat = onlineOrderDiscAmtFormat;
    }

    public Double getOrderRefundAmt() {
        return orderRefundAmt;
    }

    public void setOrderRefundAmt(Double orderRefundAmt) {
        this.orderRefundAmt = orderRefundAmt;
    }

    public String getOrderRefundAmtFormat() {
        return orderRefundAmtFormat;
    }

    public void setOrderRefundAmtFormat(String orderRefundAmtFormat) {
        this.orderRefundAmtFormat = orderRefundAmtFormat;
    }

    /**
     * Text-only like the other totals; changing freightFee or packageFee does not refresh it.
     */
    public String getOtherFeeTotalAmtFormat() {
        return otherFeeTotalAmtFormat;
    }

    public void setOtherFeeTotalAmtFormat(String otherFeeTotalAmtFormat) {
        this.otherFeeTotalAmtFormat = otherFeeTotalAmtFormat;
    }

    public Double getOtherPayDiscAmt() {
        return otherPayDiscAmt;
    }

    public void setOtherPayDiscAmt(Double otherPayDiscAmt) {
        this.otherPayDiscAmt = otherPayDiscAmt;
    }

    public String getOtherPayDiscAmtFormat() {
        return otherPayDiscAmtFormat;
    }

    public void setOtherPayDiscAmtFormat(String otherPayDiscAmtFormat) {
        this.otherPayDiscAmtFormat = otherPayDiscAmtFormat;
    }

    public Double getOutCardDiscAmt() {
        return outCardDiscAmt;
    }

    public void setOutCardDiscAmt(Double outCardDiscAmt) {
        this.outCardDiscAmt = outCardDiscAmt;
    }

    public String getOutCardDiscAmtFormat() {
        return outCardDiscAmtFormat;
    }

    public void setOutCardDiscAmtFormat(String outCardDiscAmtFormat) {
        this.outCardDiscAmtFormat = outCardDiscAmtFormat;
    }

    public Double getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(Double packageFee) {
        this.packageFee = packageFee;
    }

    public String getPackageFeeFormat() {
        return packageFeeFormat;
    }

    public void setPackageFeeFormat(String packageFeeFormat) {
        this.packageFeeFormat = packageFeeFormat;
    }

    public Double getProdDiscAmt() {
        return prodDiscAmt;
    }

    public void setProdDiscAmt(Double prodDiscAmt) {
        this.prodDiscAmt = prodDiscAmt;
    }

    public String getProdDiscAmtFormat() {
        return prodDiscAmtFormat;
    }

    public void setProdDiscAmtFormat(String prodDiscAmtFormat) {
        this.prodDiscAmtFormat = prodDiscAmtFormat;
    }

    /**
     * Returns the Double as stored, so null is possible even after other amounts have been filled.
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

    public void setProdInitAmtFormat(String prodInitAmtFormat) {
        this.prodInitAmtFormat = prodInitAmtFormat;
    }

    public Double getReceiveTotalAmt() {
        return receiveTotalAmt;
    }

    public void setReceiveTotalAmt(Double receiveTotalAmt) {
        this.receiveTotalAmt = receiveTotalAmt;
    }

    public String getReceiveTotalAmtFormat() {
        return receiveTotalAmtFormat;
    }

    public void setReceiveTotalAmtFormat(String receiveTotalAmtFormat) {
        this.receiveTotalAmtFormat = receiveTotalAmtFormat;
    }

    public String getRefundTotalAmtFormat() {
        return refundTotalAmtFormat;
    }

    /**
     * Sets the only form in which the refund total exists on this class; there is no
     * getRefundTotalAmt.
     */
    public void setRefundTotalAmtFormat(String refundTotalAmtFormat) {
        this.refundTotalAmtFormat = refundTotalAmtFormat;
    }

    public String getRptDate() {
        return rptDate;
    }

    public void setRptDate(String rptDate) {
        this.rptDate = rptDate;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceFeeFormat() {
        return serviceFeeFormat;
    }

    public void setServiceFeeFormat(String serviceFeeFormat) {
        this.serviceFeeFormat = serviceFeeFormat;
    }

    /**
     * A negative taxFee is stored as is, since no setter here checks sign or range.
     */
    public Double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(Double taxFee) {
        this.taxFee = taxFee;
    }

    public String getTaxFeeFormat() {
        return taxFeeFormat;
    }

    public void setTaxFeeFormat(String taxFeeFormat) {
        this.taxFeeFormat = taxFeeFormat;
    }

    public Double getTeaFee() {
        return teaFee;
    }

    /**
     * Example: setTeaFee(3.0) with teaFeeFormat untouched leaves getTeaFee() at 3.0 and
     * getTeaFeeFormat() at "" on a new instance.
     */
    public void setTeaFee(Double teaFee) {
        this.teaFee = teaFee;
    }

    public String getTeaFeeFormat() {
        return teaFeeFormat;
    }

    public void setTeaFeeFormat(String teaFeeFormat) {
        this.teaFeeFormat = teaFeeFormat;
    }

    public Double getVipCardDiscAmt() {
        return vipCardDiscAmt;
    }

    public void setVipCardDiscAmt(Double vipCardDiscAmt) {
        this.vipCardDiscAmt = vipCardDiscAmt;
    }

    public String getVipCardDiscAmtFormat() {
        return vipCardDiscAmtFormat;
    }

    /**
     * As with the other Format setters, passing null replaces the "" default, so
     * getVipCardDiscAmtFormat can return null afterwards.
     */
    public void setVipCardDiscAmtFormat(String vipCardDiscAmtFormat) {
        this.vipCardDiscAmtFormat = vipCardDiscAmtFormat;
    }
}
