/*
 * Describes one network printer as a row of the ORMLite table t_network_printer, keyed by a
 * caller-supplied keyId rather than a generated id. Address and model details are stored as text,
 * including the port, which getPort turns into a number. Six independent boolean columns hold
 * per-printer flags that default to false. The class implements Serializable, so instances can
 * also go through Java serialization.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.Serializable;

/**
 * 用于保存网络打印机的信息
 */
@DatabaseTable(tableName = "t_network_printer")
public class NetWorkPrinterBean implements Serializable {

    /**
     * Natural primary key (id = true): ORMLite does not generate it, so it must be set before the
     * row is created. Beans with the same keyId address the same row.
     */
    @DatabaseField(id = true)
    private String keyId;

    /**
     * Kept as text exactly as entered. Use getPort when a numeric port is needed.
     */
    @DatabaseField
    private String printPort;

    @DatabaseField
    private String printName;

    @DatabaseField
    private String printerScn;

    @DatabaseField
    private String printerModel;

    @DatabaseField
    private String printerIp;

    @DatabaseField
    private String printerType;

    /**
     * Primitive flag, false unless set. It is stored as a boolean column, like the five flags
     * after it.
     */
    @DatabaseField
    private boolean produceStatus;

    @DatabaseField
    private boolean bookingStatus;

    @DatabaseField
    private boolean customerStatus;

    @DatabaseField
    private boolean checkProductStatus;

    @DatabaseField
    private boolean voucherStatus;

    @DatabaseField
    private boolean orderVoucherStatus;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getPrintPort() {
        return printPort;
    }

    /**
     * Returns the port as an int only when ValidateUtil.validateNumber accepts the stored text,
     * otherwise 0. So 0 stands for both a missing and a rejected port, and for text such as "9100"
     * that the check accepts, the result is 9100. Integer.valueOf throws NumberFormatException for
     * any accepted text it cannot parse as an int.
     */
    public int getPort() {
        if (ValidateUtil.validateNumber(getPrintPort())) {
            return Integer.valueOf(getPrintPort());
        }

        return 0;
    }

    public void setPrintPort(String printPort) {
        this.printPort = printPort;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPrinterScn() {
        return printerScn;
    }

    public void setPrinterScn(String printerScn) {
        this.printerScn = printerScn;
    }

    public String getPrinterModel() {
        return printerModel;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }

    public String getPrinterIp() {
        return printerIp;
    }

    public void setPrinterIp(String printerIp) {
        this.printerIp = printerIp;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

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

    public boolean isOrderVoucherStatus() {
        return orderVoucherStatus;
    }

    public void setOrderVoucherStatus(boolean orderVoucherStatus) {
        this.orderVoucherStatus = orderVoucherStatus;
    }
}
