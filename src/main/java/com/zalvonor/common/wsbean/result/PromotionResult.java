/*
 * Result bean that adds paging values and an array of PromotionInfo to YPRestResult. maxShowNums
 * and totalPages start at 0 and promotionAry starts null, so a result whose setters never ran
 * shows no pages and no array.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.PromotionInfo;

public class PromotionResult extends YPRestResult {
    private int maxShowNums = 0;
    private int totalPages = 0;
    private PromotionInfo[] promotionAry;

    public int getMaxShowNums() {
        return maxShowNums;
    }

    public void setMaxShowNums(int maxShowNums) {
        this.maxShowNums = maxShowNums;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public PromotionInfo[] getPromotionAry() {
        return promotionAry;
    }

    public void setPromotionAry(PromotionInfo[] promotionAry) {
        this.promotionAry = promotionAry;
    }
}
