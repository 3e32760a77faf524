/*
 * Carries the cart totals as strings: product and market-price sums, discount, tax, service fee,
 * other charges, seat fee and the amount due. Most getters return the stored value as is.
 * getProductDis, getTaxRate, getServiceRate and getAutoServiceDisc substitute a default when
 * ValidateUtil.validateEmpty reports the field empty, and getProductDisD parses the defaulted
 * discount into a double. Four fields start at "0", so their getters return "0" until set; the
 * rest start null.
 */
package com.zalvonor.common.vo;

import com.zalvonor.baselibrary.util.ValidateUtil;

public class CartSumVo {

    /**
     * Cart quantity kept as text, with no getter default, so it reads null until setCartNum is
     * called.
     */
    private String cartNum;

    /**
     * 总的市场价格的金额
     */
    private String prodMarketPriceTotal ;

    /**
     * 总的商品金额
     */
    private String prodPriceTotal ;

    /**
     * 优惠活动的优惠信息
     */
    private String productDis ;

    /**
     * 税费配置的税收比例
     */
    private String taxRate ;

    /**
     * 税费的计算结果
     */
    private String taxAmount ;

    /**
     * 服务费校配配置的服务费比例
     */
    private String serviceRate ;

    /**
     * 服务费的金额
     */
    private String serviceAmount ;

    /**
     * 其他的费用的信息
     */
    private String otherExpensesTotal ;

    /**
     * 应付的金额总计
     */
    private String amountToBePaid ;

    /**
     * 最佳优惠的自动折扣
     */
    private String autoServiceDisc ;

    /**
     * 最佳优惠的自动折扣
     */
    private String autoServiceDiscAmount ;
    
    /*
        原总表里的其他费用
    */
    private String otherTotal;
    /*
        餐位费数量
    */
    private String teaPositionNum ;
    
    
    //增值服务的价格
    private String feeValue;    
    //上面的费用计算方式
    private String taxValue;
    
    //税费计算方式
    private String taxValueRate;
    //总折扣费用
    private String discountTotalAmount="0";
    //打包价格
    private String packAmount="0";
    //餐位费费用
    private String teaPositionFee="0";
    
    //餐位费总金额
    private String teaPositionAmount="0";
    /**
     * Returned as stored, with no empty-value default, unlike the rate getters further down.
     */
    public String getTaxValueRate() {
        return taxValueRate;
    }

    public void setTaxValueRate(String taxValueRate) {
        this.taxValueRate = taxValueRate;
    }
    public String getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }
    
    public String getTeaPositionNum() {
        return teaPositionNum;
    }

    public void setTeaPositionNum(String teaPositionNum) {
        this.teaPositionNum = teaPositionNum;
    }
    
    public String getOtherTotal() {
        return otherTotal;
    }

    public void setOtherTotal(String otherTotal) {
        this.otherTotal = otherTotal;
    }

    public String getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public void setDiscountTotalAmount(String discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }
    
    /**
     * Parses getProductDis rather than the field, so a value that ValidateUtil.validateEmpty
     * treats as empty yields 0.0 instead of failing. A non-empty, non-numeric value makes
     * Double.valueOf throw NumberFormatException. Example: "12.50" returns 12.5.
     */
    public double getProductDisD() {
        return Double.valueOf(getProductDis());
    }
    
    /**
     * Falls back to "0.00" when ValidateUtil.validateEmpty flags the field, so display code and
     * getProductDisD get a numeric string instead of the empty value; the field itself is left
     * unchanged.
     */
    public String getProductDis() {
        return ValidateUtil.validateEmpty(productDis)?"0.00":productDis;
    }

    public void setProductDis(String productDis) {
        this.productDis = productDis;
    }

    /**
     * Falls back to an empty string, not "0.00" as the discount does, so any parse of this value
     * needs its own empty check.
     */
    public String getTaxRate() {
        return ValidateUtil.validateEmpty(taxRate)?"":taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * No default here: this returns null when never set, even if getTaxRate reports a rate.
     */
    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Same empty-to-"" rule as getTaxRate; the stored field is not rewritten.
     */
    public String getServiceRate() {
        return  ValidateUtil.validateEmpty(serviceRate)?"":serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getOtherExpensesTotal() {
        return otherExpensesTotal;
    }

    public void setOtherExpensesTotal(String otherExpensesTotal) {
        this.otherExpensesTotal = otherExpensesTotal;
    }

    public String getProdPriceTotal() {
        return prodPriceTotal;
    }

    public void setProdPriceTotal(String prodPriceTotal) {
        this.prodPriceTotal = prodPriceTotal;
    }

    /**
     * Empty-to-"" fallback like the rates, while getAutoServiceDiscAmount returns its field
     * unchanged.
     */
    public String getAutoServiceDisc() {
        return ValidateUtil.validateEmpty(autoServiceDisc)?"":autoServiceDisc;
    }

    public void setAutoServiceDisc(String autoServiceDisc) {
        this.autoServiceDisc = autoServiceDisc;
    }

    public String getAutoServiceDiscAmount() {
        return autoServiceDiscAmount;
    }

    public void setAutoServiceDiscAmount(String autoServiceDiscAmount) {
        this.autoServiceDiscAmount = autoServiceDiscAmount;
    }

    /**
     * Returned as stored. Nothing in this class sums the other fields into it, so whatever fills
     * the cart sums must set it.
     */
    public String getAmountToBePaid() {
        return amountToBePaid;
    }

    public void setAmountToBePaid(String amountToBePaid) {
        this.amountToBePaid = amountToBePaid;
    }

    public String getCartNum() {
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public String getProdMarketPriceTotal() {
        return prodMarketPriceTotal;
    }

    public void setProdMarketPriceTotal(String prodMarketPriceTotal) {
        this.prodMarketPriceTotal = prodMarketPriceTotal;
    }

    /**
     * Starts at "0", so it reads as zero before any packaging charge is set.
     */
    public String getPackAmount() {
        return packAmount;
    }

    public void setPackAmount(String packAmount) {
        this.packAmount = packAmount;
    }

    public String getTeaPositionFee() {
        return teaPositionFee;
    }

    public void setTeaPositionFee(String teaPositionFee) {
        this.teaPositionFee = teaPositionFee;
    }

    public String getTeaPositionAmount() {
        return teaPositionAmount;
    }

    public void setTeaPositionAmount(String teaPositionAmount) {
        this.teaPositionAmount = teaPositionAmount;
    }
}
