/*
 * Carries the results of a package matched-item calculation: the matched items' amount, their
 * options' amount, the overall total, and how many options are selected in the current group. All
 * four are strings starting at "0", so an unset value reads as zero rather than null. The class
 * does no arithmetic, so totalAmount is whatever the caller set.
 */
package com.zalvonor.common.vo;

public class OperatePromMatchResult {

    /**
     * 组商品的总额
     */
    private String matchProduceAmount = "0";

    /**
     * 组商品的属性总额
     */
    private String optionsAmount = "0";

    /**
     * 总的的金额
     */
    private String totalAmount = "0";


    /**
     * 当前组商品的已经选择的属性的总数，这个数字也是当前组商品的选择数量的组的名字旁边小标明示现的值
     */
    private String currentMatchProduceSelectedOptCount = "0";


    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getMatchProduceAmount() {
        return matchProduceAmount;
    }

    public void setMatchProduceAmount(String matchProduceAmount) {
        this.matchProduceAmount = matchProduceAmount;
    }

    public String getOptionsAmount() {
        return optionsAmount;
    }

    public void setOptionsAmount(String optionsAmount) {
        this.optionsAmount = optionsAmount;
    }

    public String getCurrentMatchProduceSelectedOptCount() {
        return currentMatchProduceSelectedOptCount;
    }

    public void setCurrentMatchProduceSelectedOptCount(String currentMatchProduceSelectedOptCount) {
        this.currentMatchProduceSelectedOptCount = currentMatchProduceSelectedOptCount;
    }
}
