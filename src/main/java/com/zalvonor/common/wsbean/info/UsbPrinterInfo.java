/*
 * Serializable print settings for a USB receipt or kitchen printer: model and language codes plus
 * on and off switches for which documents are printed. Eight of the ten boolean switches start
 * false, while printQRCode and sunmiStatus start true, so a new instance prints QR codes and has
 * the sunmi printer on until they are turned off.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 厨房打印管理，查询使用的实体
 */
public class UsbPrinterInfo implements Serializable {
    /**
     * Fixed serialization version id; keep it unchanged so stored or transmitted instances stay
     * readable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 打印机型号  二维码80
     */
    private String printerModel = "".intern();
    /**
     * 语言  中文 en   繁体cnt  日文jp   韩文k
     */
    private String lang = "".intern();
    /**
     * 是否是厨房打印机  false是蛇口打印  true是 厨房打印机
     */
    private boolean produceStatus;
    /**
     * 是否打印Table Booking
     */
    private boolean bookingStatus;
    /**
     * 是否打印Print Receipt 打印客单
     */
    private boolean customerStatus;
    /**
     * 是否打开 查询菜单
     */
    private boolean checkProductStatus;

    /**
     * 打印未启用
     */
    private  boolean voucherStatus;

    /**
     * 根据代金券打印多张小票
     */
    private boolean orderVoucherStatus;

    /**
     * 合并打印
     */
    private boolean mergePrint;

    /**
     * 打印要求
     */
    private  boolean billStatus;

    /**
     * Defaults to true, so QR codes print unless setPrintQRCode(false) is called.
     */
    private  boolean printQRCode=true;

    /**
     * 是否启用sunmi打印机
     */
    private boolean sunmiStatus = true;

    /**
     * Model string is returned as stored; no check ties it to a known printer model.
     */
    public String getPrinterModel() {
        return printerModel;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }

    /**
     * Language code comes back exactly as stored, with no trimming and no default beyond the
     * initial empty string.
     */
    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Defaults to false, since the field has no initializer.
     */
    public boolean isProduceStatus() {
        return produceStatus;
    }

    public void setProduceStatus(boolean produceStatus) {
        this.produceStatus = produceStatus;
    }

    public boolean isBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(boolean bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public boolean isCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(boolean customerStatus) {
        this.customerStatus = customerStatus;
    }

    public boolean isCheckProductStatus() {
        return checkProductStatus;
    }

    public void setCheckProductStatus(boolean checkProductStatus) {
        this.checkProductStatus = checkProductStatus;
    }

    public boolean isVoucherStatus() {
        return voucherStatus;
    }

    public void setVoucherStatus(boolean voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    /**
     * Independent of voucherStatus; the two flags are set and read separately.
     */
    public boolean isOrderVoucherStatus() {
        return orderVoucherStatus;
    }

    public void setOrderVoucherStatus(boolean orderVoucherStatus) {
        this.orderVoucherStatus = orderVoucherStatus;
    }

    public boolean isMergePrint() {
        return mergePrint;
    }

    public void setMergePrint(boolean mergePrint) {
        this.mergePrint = mergePrint;
    }

    public boolean isBillStatus() {
        return billStatus;
    }

    public void setBillStatus(boolean billStatus) {
        this.billStatus = billStatus;
    }

    public boolean isPrintQRCode() {
        return printQRCode;
    }

    public void setPrintQRCode(boolean printQRCode) {
        this.printQRCode = printQRCode;
    }

    /**
     * Defaults to true, so an instance that never calls setSunmiStatus has the sunmi printer
     * enabled.
     */
    public boolean isSunmiStatus() {
        return sunmiStatus;
    }

    public void setSunmiStatus(boolean sunmiStatus) {
        this.sunmiStatus = sunmiStatus;
    }
}
