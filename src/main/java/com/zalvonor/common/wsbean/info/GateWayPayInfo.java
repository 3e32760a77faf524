/*
 * Serializable gateway record with a code, a name, two separate payment ids, an alias and a
 * scan-pay flag. All members are plain accessors, so this class never ties the two payment ids or
 * the flag to one another.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 网关信息
 */
public class GateWayPayInfo implements Serializable{
    /**
     *网关编码
     */
    private String gateWayCode;
    /**
     *网关名称
     */
    private String gateWayName;
    /**
     *二维码支付网关主键
     */
    private String paymentId_qr;
    /**
     *扫码支付网关主键
     */
    private String paymentId_scan;
    /**
     * Has no default value and stays null until setPayAlias is called.
     */
    private String payAlias;
    /**
     * Defaults to false; its getter is isScanPayStatus, following the JavaBean boolean naming
     * pattern.
     */
    private boolean scanPayStatus;

    public String getGateWayCode() {
        return gateWayCode;
    }

    public void setGateWayCode(String gateWayCode) {
        this.gateWayCode = gateWayCode;
    }

    public String getGateWayName() {
        return gateWayName;
    }

    public void setGateWayName(String gateWayName) {
        this.gateWayName = gateWayName;
    }

    public String getPaymentId_qr() {
        return paymentId_qr;
    }

    public void setPaymentId_qr(String paymentId_qr) {
        this.paymentId_qr = paymentId_qr;
    }

    public String getPaymentId_scan() {
        return paymentId_scan;
    }

    public void setPaymentId_scan(String paymentId_scan) {
        this.paymentId_scan = paymentId_scan;
    }

    public String getPayAlias() {
        return payAlias;
    }

    public void setPayAlias(String payAlias) {
        this.payAlias = payAlias;
    }

    public boolean isScanPayStatus() {
        return scanPayStatus;
    }

    public void setScanPayStatus(boolean scanPayStatus) {
        this.scanPayStatus = scanPayStatus;
    }
}
