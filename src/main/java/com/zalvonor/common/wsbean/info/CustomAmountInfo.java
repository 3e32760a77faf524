/*
 * Pairs an amount with its amountName label.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class CustomAmountInfo implements Serializable {
    /**
     * The amount is kept as text and never parsed here, so "" on a fresh instance and any
     * non-numeric string pass through unchanged.
     */
    private String amount = "".intern();
    private String amountName = "".intern();

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountName() {
        return amountName;
    }

    public void setAmountName(String amountName) {
        this.amountName = amountName;
    }
}
