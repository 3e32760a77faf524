/*
 * Serializable order header. It gathers merchant code, print time, contact and receiver details,
 * order type, source and packing strings, a gstQty, two boolean flags, an array of
 * YoShopPoDetailInfo lines and a UsbPrinterInfo. Strings start empty, while the array and the
 * printer object start null, so a header made by the default constructor has no lines until
 * setProdAry is called. The class computes nothing from its fields; each setter simply stores its
 * argument.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoShopPoHeaderInfo implements Serializable {
    private String mertCode = "".intern();
    private String printTime = "".intern();
    private String contactTel = "".intern();
    /**
     * The primitive flags freeServiceStatus and oldFlag both default to false.
     */
    private boolean freeServiceStatus;
    private String fretKeyId = "".intern();
    /**
     * gstQty is a string, so it must be parsed before use as a number.
     */
    private String gstQty = "".intern();
    private String odType = "".intern();
    private boolean oldFlag;
    private String opt = "".intern();
    private String orderPackType = "".intern();
    private String orderSource = "".intern();
    /**
     * An array, not a list: it starts null and has a fixed length once set. The getter returns the
     * same array, so writes into its slots change this header.
     */
    private YoShopPoDetailInfo[] prodAry;
    private String remark = "".intern();
    private String revAddress = "".intern();
    private String revName = "".intern();
    private String tableKeyid = "".intern();
    /**
     * Starts null and stays null unless a printer object is set, so readers must check it before
     * use.
     */
    private UsbPrinterInfo usbPrinterInfo;

    public String getMertCode() {
        return mertCode;
    }

    public void setMertCode(String mertCode) {
        this.mertCode = mertCode;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public boolean isFreeServiceStatus() {
        return freeServiceStatus;
    }

    public void setFreeServiceStatus(boolean freeServiceStatus) {
        this.freeServiceStatus = freeServiceStatus;
    }

    public String getFretKeyId() {
        return fretKeyId;
    }

    public void setFretKeyId(String fretKeyId) {
        this.fretKeyId = fretKeyId;
    }

    public String getGstQty() {
        return gstQty;
    }

    public void setGstQty(String gstQty) {
        this.gstQty = gstQty;
    }

    public String getOdType() {
        return odType;
    }

    public void setOdType(String odType) {
        this.odType = odType;
    }

    public boolean isOldFlag() {
        return oldFlag;
    }

    public void setOldFlag(boolean oldFlag) {
        this.oldFlag = oldFlag;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public String getOrderPackType() {
        return orderPackType;
    }

    public void setOrderPackType(String orderPackType) {
        this.orderPackType = orderPackType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public YoShopPoDetailInfo[] getProdAry() {
        return prodAry;
    }

    public void setProdAry(YoShopPoDetailInfo[] prodAry) {
        this.prodAry = prodAry;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRevAddress() {
        return revAddress;
    }

    public void setRevAddress(String revAddress) {
        this.revAddress = revAddress;
    }

    public String getRevName() {
        return revName;
    }

    public void setRevName(String revName) {
        this.revName = revName;
    }

    public String getTableKeyid() {
        return tableKeyid;
    }

    public void setTableKeyid(String tableKeyid) {
        this.tableKeyid = tableKeyid;
    }

    public UsbPrinterInfo getUsbPrinterInfo() {
        return usbPrinterInfo;
    }

    public void setUsbPrinterInfo(UsbPrinterInfo usbPrinterInfo) {
        this.usbPrinterInfo = usbPrinterInfo;
    }
}
