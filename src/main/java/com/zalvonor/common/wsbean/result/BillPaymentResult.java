/*
 * Result bean that adds amount, bill number, bill type and currency to YPRestResult, all kept as
 * strings. Each starts as the interned empty string, so a field the response never sets reads as
 * empty rather than null.
 */
package com.zalvonor.common.wsbean.result;

public class BillPaymentResult extends YPRestResult {
    private String amount = "".intern();
    private String billNo = "".intern();
    private String billType = "".intern();
    private String currency = "".intern();

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
