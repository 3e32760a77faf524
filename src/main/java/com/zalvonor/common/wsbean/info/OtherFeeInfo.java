/*
 * Holds a merchant's fee and service settings as strings and booleans with getters and setters
 * only. Times of day are split into separate hour and minute strings for lunch and dinner starts
 * and ends, and rates, fees and amounts are also text. Nothing is parsed, range-checked or
 * compared here, so an end time earlier than its start, or a non-numeric rate, is stored as given.
 * String fields start empty and every flag starts false.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class OtherFeeInfo implements Serializable {
    private String autoServiceDisc = "".intern();
    /**
     * Each time is two strings. For example, dinnerHour "18" with dinnerMin "30" is read as 18:30
     * only if the caller combines them; this class never joins them.
     */
    private String dinnerEndHour = "".intern();
    private String dinnerEndMin = "".intern();
    private String dinnerHour = "".intern();
    private String dinnerMin = "".intern();
    /**
     * A URL kept as text; it is not checked or opened here.
     */
    private String localServerUrl = "".intern();
    private String luckyShakeAmt = "".intern();
    private String lunchEndHour = "".intern();
    private String lunchEndMin = "".intern();
    private String lunchHour = "".intern();
    private String lunchMin = "".intern();
    private String memberCode = "".intern();
    private String minDeliveAmt = "".intern();
    private String packingFee = "".intern();
    /**
     * Rates are strings, so a value such as "0.1" must be parsed before it is used in any
     * calculation.
     */
    private String serviceRate = "".intern();
    private String shoppingTips = "".intern();
    private String taxRate = "".intern();
    private String teaPositionFee = "".intern();
    /**
     * Boolean flags default to false, so a freshly built instance reports every flag as off until
     * its setter is called.
     */
    private boolean canInshop;
    private boolean canPickup;
    private boolean canTakeaway;
    private boolean freeServiceStatus;
    private boolean guestQtyStatus;
    /**
     * Independent of localServerUrl; setting the URL does not change this flag, and the flag does
     * not check the URL.
     */
    private boolean initedLocalServer;
    private boolean innerFreeServStatus;
    private boolean receiptOrderStatus;

    public String getAutoServiceDisc() {
        return autoServiceDisc;
    }

    public void setAutoServiceDisc(String autoServiceDisc) {
        this.autoServiceDisc = autoServiceDisc;
    }

    public String getDinnerEndHour() {
        return dinnerEndHour;
    }

    public void setDinnerEndHour(String dinnerEndHour) {
        this.dinnerEndHour = dinnerEndHour;
    }

    public String getDinnerEndMin() {
        return dinnerEndMin;
    }

    public void setDinnerEndMin(String dinnerEndMin) {
        this.dinnerEndMin = dinnerEndMin;
    }

    public String getDinnerHour() {
        return dinnerHour;
    }

    public void setDinnerHour(String dinnerHour) {
        this.dinnerHour = dinnerHour;
    }

    public String getDinnerMin() {
        return dinnerMin;
    }

    public void setDinnerMin(String dinnerMin) {
        this.dinnerMin = dinnerMin;
    }

    public String getLocalServerUrl() {
        return localServerUrl;
    }

    public void setLocalServerUrl(String localServerUrl) {
        this.localServerUrl = localServerUrl;
    }

    public String getLuckyShakeAmt() {
        return luckyShakeAmt;
    }

    public void setLuckyShakeAmt(String luckyShakeAmt) {
        this.luckyShakeAmt = luckyShakeAmt;
    }

    /**
     * Returns the stored text or an empty string; an unset hour is not a number, so parsing it
     * throws NumberFormatException.
     */
    public String getLunchEndHour() {
        return lunchEndHour;
    }

    public void setLunchEndHour(String lunchEndHour) {
        this.lunchEndHour = lunchEndHour;
    }

    public String getLunchEndMin() {
        return lunchEndMin;
    }

    public void setLunchEndMin(String lunchEndMin) {
        this.lunchEndMin = lunchEndMin;
    }

    public String getLunchHour() {
        return lunchHour;
    }

    public void setLunchHour(String lunchHour) {
        this.lunchHour = lunchHour;
    }

    public String getLunchMin() {
        return lunchMin;
    }

    public void setLunchMin(String lunchMin) {
        this.lunchMin = lunchMin;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Returned as text; no comparison with an order amount happens here.
     */
    public String getMinDeliveAmt() {
        return minDeliveAmt;
    }

    public void setMinDeliveAmt(String minDeliveAmt) {
        this.minDeliveAmt = minDeliveAmt;
    }

    public String getPackingFee() {
        return packingFee;
    }

    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getShoppingTips() {
        return shoppingTips;
    }

    public void setShoppingTips(String shoppingTips) {
        this.shoppingTips = shoppingTips;
    }

    public String getTaxRate() {
        return taxRate;
    }

    /**
     * Stored as given, with no range or format enforced.
     */
    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTeaPositionFee() {
        return teaPositionFee;
    }

    public void setTeaPositionFee(String teaPositionFee) {
        this.teaPositionFee = teaPositionFee;
    }

    public boolean isCanInshop() {
        return canInshop;
    }

    public void setCanInshop(boolean canInshop) {
        this.canInshop = canInshop;
    }

    public boolean isCanPickup() {
        return canPickup;
    }

    public void setCanPickup(boolean canPickup) {
        this.canPickup = canPickup;
    }

    /**
     * Each ordering-mode flag is separate, so any mix of the three may be true at once; nothing
     * here requires at least one.
     */
    public boolean isCanTakeaway() {
        return canTakeaway;
    }

    public void setCanTakeaway(boolean canTakeaway) {
        this.canTakeaway = canTakeaway;
    }

    public boolean isFreeServiceStatus() {
        return freeServiceStatus;
    }

    public void setFreeServiceStatus(boolean freeServiceStatus) {
        this.freeServiceStatus = freeServiceStatus;
    }

    public boolean isGuestQtyStatus() {
        return guestQtyStatus;
    }

    public void setGuestQtyStatus(boolean guestQtyStatus) {
        this.guestQtyStatus = guestQtyStatus;
    }

    public boolean isInitedLocalServer() {
        return initedLocalServer;
    }

    /**
     * Only this setter changes the flag; nothing in this class sets it automatically.
     */
    public void setInitedLocalServer(boolean initedLocalServer) {
        this.initedLocalServer = initedLocalServer;
    }

    public boolean isInnerFreeServStatus() {
        return innerFreeServStatus;
    }

    public void setInnerFreeServStatus(boolean innerFreeServStatus) {
        this.innerFreeServStatus = innerFreeServStatus;
    }

    /**
     * Returns false unless explicitly set to true.
     */
    public boolean isReceiptOrderStatus() {
        return receiptOrderStatus;
    }

    public void setReceiptOrderStatus(boolean receiptOrderStatus) {
        this.receiptOrderStatus = receiptOrderStatus;
    }
}
