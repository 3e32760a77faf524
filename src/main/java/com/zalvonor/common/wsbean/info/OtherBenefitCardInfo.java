/*
 * Holds a card code and a discount amount, both strings starting empty. The amount is never parsed
 * here, so callers must convert it before doing arithmetic.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class OtherBenefitCardInfo implements Serializable {
    private String cardCode = "".intern();
    private String discAmt = "".intern();

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(String discAmt) {
        this.discAmt = discAmt;
    }
}
