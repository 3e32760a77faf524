/*
 * Extends the package-match result with three more values: the spec being operated on, the item
 * quantity chosen for that option, and the main product's order data. One object thus returns both
 * the inherited amounts and these references.
 */
package com.zalvonor.common.vo;

public class OptionsOperateResult extends OperatePromMatchResult {

    /**
     * 当前要操作的属性规格
     */
    private ProduceSpecVo currentOrderVo;

    /**
     * 主要是选择这个属性规格的所传对应的商品的实际数量。
     */
    private int optionCartNum;


    /**
     * 操作主商品的时候的操作的数据
     */
    private SpecProduceOrderVo orderVo;

    public ProduceSpecVo getCurrentOrderVo() {
        return currentOrderVo;
    }

    public void setCurrentOrderVo(ProduceSpecVo currentOrderVo) {
        this.currentOrderVo = currentOrderVo;
    }

    public int getOptionCartNum() {
        return optionCartNum;
    }

    /**
     * Plain int, so it reads 0 until set.
     */
    public void setOptionCartNum(int optionCartNum) {
        this.optionCartNum = optionCartNum;
    }

    public SpecProduceOrderVo getOrderVo() {
        return orderVo;
    }

    public void setOrderVo(SpecProduceOrderVo orderVo) {
        this.orderVo = orderVo;
    }
}
