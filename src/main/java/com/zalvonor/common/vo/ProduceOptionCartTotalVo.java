/*
 * Holds the cart's total amount and item count as text, with a numeric view of the amount.
 */
package com.zalvonor.common.vo;

import com.zalvonor.baselibrary.util.ValidateUtil;

public class ProduceOptionCartTotalVo {
    private String totalAmount;
    private String totalCount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalAmountD() {
        // Text that ValidateUtil reports as empty gives 0; otherwise the text is parsed, e.g.
        // "12.50" gives 12.5.
        if (ValidateUtil.validateEmpty(this.getTotalAmount())) {
            return 0;
        }
        return Double.valueOf(this.getTotalAmount());
    }
}
