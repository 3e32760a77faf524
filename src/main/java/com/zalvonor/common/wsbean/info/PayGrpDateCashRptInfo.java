/*
 * Extends BaseCashRptInfo with three more values, two channel-named values and an order total,
 * each held as a boxed Double.
 */
package com.zalvonor.common.wsbean.info;

public class PayGrpDateCashRptInfo extends BaseCashRptInfo {
    /**
     * All three start null, not 0.0, so unboxing an unset one into a double throws
     * NullPointerException.
     */
    private Double ipay88PosValue;
    private Double ipay88WebValue;
    private Double toTalOrderValue;

    public Double getIpay88PosValue() {
        return ipay88PosValue;
    }

    public void setIpay88PosValue(Double ipay88PosValue) {
        this.ipay88PosValue = ipay88PosValue;
    }

    public Double getIpay88WebValue() {
        return ipay88WebValue;
    }

    public void setIpay88WebValue(Double ipay88WebValue) {
        this.ipay88WebValue = ipay88WebValue;
    }

    public Double getToTalOrderValue() {
        return toTalOrderValue;
    }

    public void setToTalOrderValue(Double toTalOrderValue) {
        this.toTalOrderValue = toTalOrderValue;
    }
}
