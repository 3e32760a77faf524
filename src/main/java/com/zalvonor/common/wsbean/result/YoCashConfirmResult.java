/*
 * Result bean that adds a QR code URL to YPRestResult. The URL reads as the empty string until it
 * is set.
 */
package com.zalvonor.common.wsbean.result;

public class YoCashConfirmResult extends YPRestResult {
    private String qrCodeUrl = "".intern();

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
