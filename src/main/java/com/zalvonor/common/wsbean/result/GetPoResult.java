/*
 * Holds one order as it comes back from a REST call, nearly all as strings: amounts, fees and
 * discounts, merchant and customer details, table and queue numbers, print settings, discount
 * cards and the ordered products. Money fields start as "0.00" or empty text, and most getters
 * ending in D turn one of them into a Double, falling back to 0 when ValidateUtil rejects the
 * text, so totalling and printing code can do arithmetic without parsing. A few methods build
 * receipt text from several fields: the table and queue label, the card and coupon lines, and the
 * operator name chosen by order source. clone gives a copy through super.clone, and ptoString
 * dumps a subset of fields one per line.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.print.PrintLabel;
import com.zalvonor.common.util.DateUtil;
import com.zalvonor.common.util.NumberUtil;
import com.zalvonor.common.util.YpNumberUtil;
import com.zalvonor.common.wsbean.info.OtherBenefitCardInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements Cloneable so the clone override near the end can call super.clone; the class adds no
 * constructor, so every field starts at the default written beside it.
 */
public class GetPoResult extends YPRestResult implements Cloneable{
	private static final long serialVersionUID = 2033347727513584885L;

	private  String starLevel = "".intern();
    private String poCode = "".intern();//订单号
    private String ypDomain = "".intern();
    private String mtLogUrl = "".intern();
    private String payDesc = "".intern();//支付方式
    private String mtCode = "".intern();
    private String mtName = "".intern();//商户名称
    private String poDate = "".intern();//支付日期
    private String orderDate = "".intern();//连单的支付日期
    private String poAmt = "0.00".intern();//支付金额
    private String orderAmt = "0.00".intern();//支付金额
    private String mtAmt = "0.00".intern();//金额
    private String curCode = "".intern();
    private String mtCurCode = "".intern();
    private String revName = "".intern();//收货人
    private String revAddress = "".intern();//收货人地址
    private String contactTel = "".intern();//联系电话
    private String devPrice = "".intern();//运费
    private String remark = "".intern();
    private String txKeyid = "".intern();//税
    private String taxAmt = "0.00".intern();//税费
    private String serviceFeeAmt = "0.00".intern();//服务费
    private String serviceRate= "".intern();
    private String discAmt = "0.00".intern();//折扣金额
    private String autoDiscAmt = "0.00".intern();//自动活动折扣金额
    private String gateWayDiscAmt = "0.00";
    private String payDate = "".intern();//支付日期
    private String couponAndVoucherAmt = "0.00";//优惠券和Voucher和 eWallet金额

    /**
     * When not empty, getShowTableNo_QueeNo puts this before callNo with a slash; when empty only
     * callNo is shown.
     */
    private String tableNo = "";
    private String tableName = "".intern();//台号
    private String opt = "".intern();
    private String payStatus = "".intern();//支付状态
    private String printStatus = "".intern();//打印状态
    /**
     * Starts as an empty array rather than null, so callers can loop over it before setProdAry
     * runs; the setter stores the array it is given, so a null passed in replaces the empty
     * default.
     */
    private YoShopProduceInfo[] prodAry = new YoShopProduceInfo[0];
    private String callNo = "".intern();//排队号
    private String qrCode = "".intern();//二维码
    private String orderSource = "".intern();//订单源
    private String vipDiscAmt = "0.00".intern();//vip折扣金额
    private String vipDiscAmtMinus = "0.00".intern();//vip抵扣金额 负数
    private String mbCardCode = "".intern();//会员码
    private String useWay = "".intern();//支付方式
    private String settleStatus = "".intern();//结算状态
    private String freightStatus = "".intern();//运费状态
    /**
     * Read as a number only by getInitPayAmtD, which gives 0 when ValidateUtil does not accept the
     * text.
     */
    private String initPayAmt = "0.00";//实际支付金额 付了多少钱
    private String changeAmount = "".intern();//找零
    private String cashBy = "".intern();//收银员
    private String guestQty = "".intern();//客人数
    private String printTimes = "".intern();//打印次数
    private String printBy = "".intern();//打印人
    private String otherAmount = "".intern();//其他金额
    private String merchantTel = "";//商家电话
    private String shopAddress = "";//商家地址
    /**
     * Package-private and replaced as a whole by its setter; getCardCodeShow checks it for null
     * and empty before looping, so a null set here prints no card lines.
     */
    List<OtherBenefitCardInfo> otherBenefitCardInfos = new ArrayList<>();//其他优惠员工卡号等信息
    /**
     * The default "0" parses to 0, which is not above 0, so getCardCodeShow adds no coupon line
     * until a positive amount is set.
     */
    private String couponAmt = "0";//优惠券金额
    /**
     * Printed beside couponAmt in getCardCodeShow, and only when the parsed couponAmt is above 0.
     */
    private  String couponCode = "";//优惠券码
    private String deliverArea = "".intern();//配送区域
    private String printDifAmt = "0.00".intern();
    private String packagingFee = "".intern();//打包费
    private String teaFeeAmt = "".intern();//茶位费
    private String devTaxRate = "0.00".intern();//运费税率
    private String printTime = "0.00".intern();//打印时间
    private boolean allDiscount = false;
    private Long vipPoint = 0L;
    private Long totalVipPoint = 0L;
    /**
     * Parsed by getProdQtyD and passed as raw text to YpNumberUtil by getProdQtyFomat.
     */
    private String prodQty = "0".intern();//产品数量
    private boolean mergerStatus = false;//是否连号打印
    /**
     * The getter hands out this same list, so lines a caller adds through it land in this object,
     * and a clone may share it.
     */
    private List<String>printDatas = new ArrayList<>();//用于打印输出

    /**
     * getRoundingAmtD returns 0 for any text here that ValidateUtil does not accept as a number.
     */
    private String roundingAmt = "".intern(); //舍零金额

    private String voucherAmt = "0.00";//voucher

    public String getCouponAndVoucherAmt() {
        return couponAndVoucherAmt;
    }

    public void setCouponAndVoucherAmt(String couponAndVoucherAmt) {
        this.couponAndVoucherAmt = couponAndVoucherAmt;
    }

    public String getPrintDifAmt() {
        return printDifAmt;
    }

    public void setPrintDifAmt(String printDifAmt) {
        this.printDifAmt = printDifAmt;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public  String getStarLevel() {
        return starLevel;
    }

    public  void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public YoShopProduceInfo[] getProdAry() {
        return prodAry;
    }

    public void setProdAry(YoShopProduceInfo[] prodAry) {
        this.prodAry = prodAry;
    }

    public String getDiscAmt() {
        return discAmt;
    }
    /**
     * Returns 0 when ValidateUtil finds discAmt empty or not numeric, else its parsed value, so
     * "12.50" gives 12.5 and "abc" gives 0; getPoAmtD, getFreightFee, getTaxAmtD,
     * getServiceFeeAmtD, getOrderAmtD, getAutoDiscAmtD and getVipDiscAmtD use the same two checks
     * on their own fields.
     */
    public Double getDiscAmtD(){
        if(ValidateUtil.validateEmpty(discAmt) || !ValidateUtil.validateNumber(discAmt)){
            return 0d;
        }
        return Double.parseDouble(discAmt);
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public String getVoucherAmt() {
        return voucherAmt;
    }

    public void setVoucherAmt(String voucherAmt) {
        this.voucherAmt = voucherAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setDiscAmt(String discAmt) {
        this.discAmt = discAmt;
    }
    public String getPoCode() {
        return poCode;
    }

    public void setPoCode(String poCode) {
        this.poCode = poCode;
    }

    public String getYpDomain() {
        return ypDomain;
    }

    public void setYpDomain(String ypDomain) {
        this.ypDomain = ypDomain;
    }

    public String getMtLogUrl() {
        return mtLogUrl;
    }

    public void setMtLogUrl(String mtLogUrl) {
        this.mtLogUrl = mtLogUrl;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getMtCode() {
        return mtCode;
    }

    public void setMtCode(String mtCode) {
        this.mtCode = mtCode;
    }

    public String getMtName() {
        return mtName;
    }

    public void setMtName(String mtName) {
        this.mtName = mtName;
    }

    public String getPoDate() {
        return poDate;
    }

    public void setPoDate(String poDate) {
        this.poDate = poDate;
    }

    public String getPoAmt() {
        return poAmt;
    }
    /**
     * Same empty and number checks as getDiscAmtD, applied to poAmt; "30.00" gives 30.0.
     */
    public Double getPoAmtD(){
        if(ValidateUtil.validateEmpty(poAmt) || !ValidateUtil.validateNumber(poAmt)){
            return 0d;
        }
        return Double.parseDouble(poAmt);
    }

    public String getAutoDiscAmt() {
        return autoDiscAmt;
    }

    public void setAutoDiscAmt(String autoDiscAmt) {
        this.autoDiscAmt = autoDiscAmt;
    }

    public String getGateWayDiscAmt() {
        return gateWayDiscAmt;
    }

    public void setGateWayDiscAmt(String gateWayDiscAmt) {
        this.gateWayDiscAmt = gateWayDiscAmt;
    }
    public void setPoAmt(String poAmt) {
        this.poAmt = poAmt;
    }

    public String getMtAmt() {
        return mtAmt;
    }

    public void setMtAmt(String mtAmt) {
        this.mtAmt = mtAmt;
    }

    public String getCurCode() {
        return curCode;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public String getMtCurCode() {
        return mtCurCode;
    }

    public void setMtCurCode(String mtCurCode) {
        this.mtCurCode = mtCurCode;
    }

    public String getRevName() {
        return revName;
    }

    public void setRevName(String revName) {
        this.revName = revName;
    }

    public String getRevAddress() {
        return revAddress;
    }

    public void setRevAddress(String revAddress) {
        this.revAddress = revAddress;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getDevPrice() {
        return devPrice;
    }
    /**
     * Parses devPrice, since there is no separate freight field; an empty or non-numeric devPrice
     * counts as 0 freight.
     */
    public Double getFreightFee(){
        if(ValidateUtil.validateEmpty(devPrice) || !ValidateUtil.validateNumber(devPrice)){
            return 0d;
        }
        return Double.parseDouble(devPrice);
    }

    public void setDevPrice(String devPrice) {
        this.devPrice = devPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTxKeyid() {
        return txKeyid;
    }

    public void setTxKeyid(String txKeyid) {
        this.txKeyid = txKeyid;
    }

    public String getTaxAmt() {
        return taxAmt;
    }

    /**
     * taxAmt defaults to "0.00", so an order that never had tax set also yields 0.0 here.
     */
    public Double getTaxAmtD(){
        if(ValidateUtil.validateEmpty(taxAmt) || !ValidateUtil.validateNumber(taxAmt)){
            return 0d;
        }
        return Double.parseDouble(taxAmt);
    }
    public void setTaxAmt(String taxAmt) {
        this.taxAmt = taxAmt;
    }


    public String getServiceFeeAmt() {
        return serviceFeeAmt;
    }

    /**
     * Same checks as the other amount getters; serviceRate has no numeric getter and stays text.
     */
    public Double getServiceFeeAmtD() {
         if(ValidateUtil.validateEmpty(serviceFeeAmt) || !ValidateUtil.validateNumber(serviceFeeAmt)){
             return 0D;
         }
         return Double.parseDouble(serviceFeeAmt);
    }
    public  String getServiceRate() {
        return serviceRate;
    }

    public void  setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }
    public void setServiceFeeAmt(String serviceFeeAmt) {
        this.serviceFeeAmt = serviceFeeAmt;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getCallNo() {
        return callNo;
    }

    public void setCallNo(String callNo) {
        this.callNo = callNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getVipDiscAmt() {
        return vipDiscAmt;
    }

    public void setVipDiscAmt(String vipDiscAmt) {
        this.vipDiscAmt = vipDiscAmt;
    }

    public String getMbCardCode() {
        return mbCardCode;
    }

    public void setMbCardCode(String mbCardCode) {
        this.mbCardCode = mbCardCode;
    }

    public String getUseWay() {
        return useWay;
    }

    public void setUseWay(String useWay) {
        this.useWay = useWay;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getFreightStatus() {
        return freightStatus;
    }

    public void setFreightStatus(String freightStatus) {
        this.freightStatus = freightStatus;
    }

    public String getInitPayAmt() {
        return initPayAmt;
    }

    public void setInitPayAmt(String initPayAmt) {
        this.initPayAmt = initPayAmt;
    }

    public String getCashBy() {
        return cashBy;
    }

    public void setCashBy(String cashBy) {
        this.cashBy = cashBy;
    }

    public String getGuestQty() {
        return guestQty;
    }

    public void setGuestQty(String guestQty) {
        this.guestQty = guestQty;
    }

    public String getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(String printTimes) {
        this.printTimes = printTimes;
    }

    public String getPrintBy() {
        return printBy;
    }

    public void setPrintBy(String printBy) {
        this.printBy = printBy;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getMerchantTel() {
        return merchantTel;
    }

    public void setMerchantTel(String merchantTel) {
        this.merchantTel = merchantTel;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public List<OtherBenefitCardInfo> getOtherBenefitCardInfos() {
        return otherBenefitCardInfos;
    }

    public void setOtherBenefitCardInfos(List<OtherBenefitCardInfo> otherBenefitCardInfos) {
        this.otherBenefitCardInfos = otherBenefitCardInfos;
    }

    public String getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(String couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getPackagingFee() {
        return packagingFee;
    }

    public void setPackagingFee(String packagingFee) {
        this.packagingFee = packagingFee;
    }

    public String getTeaFeeAmt() {
        return teaFeeAmt;
    }

    public void setTeaFeeAmt(String teaFeeAmt) {
        this.teaFeeAmt = teaFeeAmt;
    }

    public String getDeliverArea() {
        return deliverArea;
    }

    public void setDeliverArea(String deliverArea) {
        this.deliverArea = deliverArea;
    }

    public String getDevTaxRate() {
        return devTaxRate;
    }

    public void setDevTaxRate(String devTaxRate) {
        this.devTaxRate = devTaxRate;
    }

    public boolean isAllDiscount() {
        return allDiscount;
    }

    public void setAllDiscount(boolean allDiscount) {
        this.allDiscount = allDiscount;
    }

    public boolean isMergerStatus() {
        return mergerStatus;
    }

    public void setMergerStatus(boolean mergerStatus) {
        this.mergerStatus = mergerStatus;
    }

    public String getProdQty() {
        return prodQty;
    }

    public void setProdQty(String prodQty) {
        this.prodQty = prodQty;
    }

    /**
     * Only the empty check guards this parse, so "3" gives 3.0 and empty gives 0, but a non-empty,
     * non-numeric prodQty makes Double.valueOf throw NumberFormatException instead of returning 0.
     */
    public Double getProdQtyD() {
        if(ValidateUtil.validateEmpty(prodQty)){
            return 0d;
        }
        return Double.valueOf(prodQty);
    }

    /**
     * Hands the raw prodQty text to YpNumberUtil.toIntStr without any check or parse of its own.
     */
    public String getProdQtyFomat() {
        return YpNumberUtil.toIntStr(prodQty);
    }

    public Long getVipPoint() {
        return vipPoint;
    }

    public void setVipPoint(Long vipPoint) {
        this.vipPoint = vipPoint;
    }

    public Long getTotalVipPoint() {
        return totalVipPoint;
    }

    public void setTotalVipPoint(Long totalVipPoint) {
        this.totalVipPoint = totalVipPoint;
    }

    public String getTableNo() {
        return tableNo;
    }

    public List<String> getPrintDatas() {
        return printDatas;
    }

    public void setPrintDatas(List<String> printDatas) {
        this.printDatas = printDatas;
    }

    /**
     * Joins table and queue number for display: tableNo "A3" with callNo "12" gives "A3/12", while
     * an empty tableNo gives just "12".
     */
    public String getShowTableNo_QueeNo(){
        if(!ValidateUtil.validateEmpty(getTableNo())){
            return getTableNo()+"/"+getCallNo();
        }else{
            return getCallNo();
        }
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }


    /**
     * Parses orderAmt with the same two checks as poAmt, returning 0 when either fails.
     */
    public Double getOrderAmtD() {
        if(ValidateUtil.validateEmpty(orderAmt) || !ValidateUtil.validateNumber(orderAmt)){
            return 0d;
        }
        return Double.parseDouble(orderAmt);
    }

    public String getVipDiscAmtMinus() {
        return vipDiscAmtMinus;
    }

    public void setVipDiscAmtMinus(String vipDiscAmtMinus) {
        this.vipDiscAmtMinus = vipDiscAmtMinus;
    }

    /**
     * Unlike most D getters it checks only validateNumber and returns a primitive double, so it
     * can't yield null; "100" gives 100.0 and rejected text gives 0.
     */
    public double getInitPayAmtD(){
        if(ValidateUtil.validateNumber(initPayAmt)){
            return Double.parseDouble(initPayAmt);
        }
        return  0d;
    }

    /**
     * Converts orderDate, not poDate or payDate, through DateUtil.getDateFormat.
     */
    public Date getOrderDateFormat(){
        return DateUtil.getDateFormat(getOrderDate());
    }

    /**
     * Same empty and number checks as discAmt, applied to the automatic discount.
     */
    public Double getAutoDiscAmtD() {
        if(ValidateUtil.validateEmpty(autoDiscAmt) || !ValidateUtil.validateNumber(autoDiscAmt)){
            return 0d;
        }
        return Double.parseDouble(autoDiscAmt);
    }

    /**
     * Checks only validateNumber before parsing; getCardCodeShow calls this to decide whether the
     * coupon line appears.
     */
    public Double getCouponAmtD() {
        if(ValidateUtil.validateNumber(couponAmt)){
            return Double.parseDouble(couponAmt);
        }
        return 0d;
    }

    /**
     * This and the getters for teaFeeAmt, packagingFee, roundingAmt and voucherAmt read through
     * their own getters and check only validateNumber, returning 0 for anything it rejects.
     */
    public Double getPrintDifAmtD() {
        if(ValidateUtil.validateNumber(getPrintDifAmt())){
            return Double.parseDouble(getPrintDifAmt());
        }
        return 0d;
    }

    /**
     * teaFeeAmt defaults to empty text, so an unset fee goes through the same fallback as any
     * rejected value.
     */
    public Double getTeaFeeAmtD() {
        if(ValidateUtil.validateNumber(getTeaFeeAmt())){
            return Double.parseDouble(getTeaFeeAmt());
        }
        return 0d;
    }

    /**
     * Same pattern as getTeaFeeAmtD, for packagingFee.
     */
    public Double getPackagingFeeD() {
        if(ValidateUtil.validateNumber(getPackagingFee())){
            return Double.parseDouble(getPackagingFee());
        }
        return 0d;
    }

    public String getRoundingAmt() {
        return roundingAmt;
    }

    public Double getRoundingAmtD() {
        if(ValidateUtil.validateNumber(getRoundingAmt())){
            return Double.parseDouble(getRoundingAmt());
        }
        return 0d;
    }


    /**
     * Parses vipDiscAmt; vipDiscAmtMinus has no numeric getter and is only reachable as text.
     */
    public Double getVipDiscAmtD() {
        if(ValidateUtil.validateEmpty(vipDiscAmt) || !ValidateUtil.validateNumber(vipDiscAmt)){
            return 0d;
        }
        return Double.parseDouble(vipDiscAmt);
    }

    /**
     * voucherAmt defaults to "0.00", so an unset voucher parses to 0.0.
     */
    public Double getVoucherAmtD() {
        if(ValidateUtil.validateNumber(getVoucherAmt())){
            return Double.parseDouble(getVoucherAmt());
        }
        return 0d;
    }

    /**
     * Builds the card and coupon part of a receipt: one line per benefit card that has a code,
     * then one coupon line if the coupon amount is positive. Each line is the code formatted by
     * NumberUtil.strShow4x, nine spaces, a minus sign and the amount text as stored. With one
     * coded card of discount "5.00" and couponAmt "0", the result is that card's single line and
     * no coupon line.
     */
    public String getCardCodeShow(){
        StringBuilder cardCodeShow = new StringBuilder();
        // A null or empty card list skips straight to the coupon check, so the result can be empty
        // or hold only the coupon line.
        if(otherBenefitCardInfos!=null&&otherBenefitCardInfos.size()>0){
            int index = 1;
            for(OtherBenefitCardInfo otherBenefitCardInfo:otherBenefitCardInfos){
                // A card without a code writes nothing and does not advance index. A separator is
                // written before every card line except the first one written.
                if(!ValidateUtil.validateEmpty(otherBenefitCardInfo.getCardCode())){
                    if(cardCodeShow.length()>0){
                        // Later lines start with CRLF and six spaces, so every line after the
                        // first is indented on the printout.
                        cardCodeShow.append("\r\n      ");
                    }
                    cardCodeShow.append(NumberUtil.strShow4x(otherBenefitCardInfo.getCardCode()));
                    // The discount text is appended unparsed, so a card discount of "5.00" shows
                    // as "-5.00".
                    cardCodeShow.append("         -"+otherBenefitCardInfo.getDiscAmt());
                    index++;
                }
            }
        }
        // The coupon line always comes after every card line and depends on the parsed couponAmt,
        // not on whether couponCode is empty.
        if(getCouponAmtD()>0){
            if(cardCodeShow.length()>0){
                cardCodeShow.append("\r\n      ");
            }
            cardCodeShow.append(NumberUtil.strShow4x(couponCode));
            // Appends the raw couponAmt text, so the printed figure keeps whatever digits were
            // set, e.g. "8.5" prints as "-8.5".
            cardCodeShow.append("         -"+couponAmt);
        }

        return cardCodeShow.toString();
    }


    /**
     * Chooses the operator text for a receipt from orderSource and opt. Source "1" gives the
     * WechatUser label built with mobile, "4" gives the fixed text "YOBOT", "2" with opt "system"
     * gives the SelfHelpOrder label; every other case returns opt unchanged, so source "2" with
     * opt "admin" returns "admin".
     */
    public String getOperator(String mobile) {

        // The constant goes first in each equals call, so a null orderSource or opt falls through
        // to the last return instead of throwing.
        if ("1".equals(orderSource)) {
            return PrintLabel.WechatUser.getLabel(mobile);
        }
        if ("4".equals(orderSource)){
            return "YOBOT";
        }

        // Source "2" needs both checks; with any opt other than "system" it is treated like any
        // unlisted source.
        if ("2".equals(orderSource) && "system".equals(opt)){
            return PrintLabel.SelfHelpOrder.getLabel(mobile);
        }
        return opt;
    }

    /**
     * Returns a copy made by super.clone; with Object.clone that copy is field by field, so
     * prodAry, otherBenefitCardInfos and printDatas would be shared with the original and changes
     * through one show in the other.
     */
    @Override
    public Object clone() {
        GetPoResult resultInfo = null;
        try{
            resultInfo = (GetPoResult)super.clone();
        }catch(CloneNotSupportedException e) {
            // On CloneNotSupportedException the stack trace is printed and null is returned, so
            // callers must handle a null result.
            e.printStackTrace();
        }
        return resultInfo;
    }

    /**
     * Lists a fixed subset of fields as "name:value" lines, each ending in a newline; amounts
     * appear as their raw text, a null field prints as "null", and fields such as tableNo,
     * couponAmt and prodAry are left out.
     */
    public  String  ptoString(){
        return "poCode:"+poCode+
                "\nmtLogUrl:"+mtLogUrl+
                "\npayDesc:"+payDesc+
                "\nmtCode:"+mtCode+
                "\nmtName:"+mtName+
                "\nmbCardCode:"+mbCardCode+
                "\nmtCurCode:"+mtCurCode+
                "\nmtAmt:"+mtAmt+
                "\npoDate:"+poDate+
                "\norderDate:"+orderDate+
                "\npoAmt:"+poAmt+
                "\ndevPrice:"+devPrice+
                "\nrevAddress:"+revAddress+
                "\ntxKeyid:"+txKeyid+
                "\ntaxAmt:"+taxAmt+
                "\nserviceFeeAmt:"+serviceFeeAmt+
                "\ndiscAmt:"+discAmt+
                "\npayDate:"+payDate+
                "\ntableName:"+tableName+
                "\nopt:"+opt+
                "\npayStatus:"+payStatus+
                "\nprintStatus:"+printStatus+
                "\ncallNo:"+callNo+
                "\nqrCode:"+qrCode+
                "\norderSource:"+orderSource+
                "\nuseWay:"+useWay+"\n";

    }
}
