/*
 * Extends OperatePromMatchResult with the outcome of a spec operation: the affected ProduceSpecVo,
 * a SpecProduceOrderVo and an OperateEnum.
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.constants.dim.OperateEnum;

public class SpecOperateResult extends OperatePromMatchResult{

    /**
     * All three fields start null, so callers should read them only after the matching setter has
     * run.
     */
    private ProduceSpecVo currentOrderVo;

    private SpecProduceOrderVo specProduceOrderVo;

    private OperateEnum operateEnum;

    public ProduceSpecVo getCurrentOrderVo() {
        return currentOrderVo;
    }

    public void setCurrentOrderVo(ProduceSpecVo currentOrderVo) {
        this.currentOrderVo = currentOrderVo;
    }

    public SpecProduceOrderVo getSpecProduceOrderVo() {
        return specProduceOrderVo;
    }

    public void setSpecProduceOrderVo(SpecProduceOrderVo specProduceOrderVo) {
        this.specProduceOrderVo = specProduceOrderVo;
    }

    public OperateEnum getOperateEnum() {
        return operateEnum;
    }

    public void setOperateEnum(OperateEnum operateEnum) {
        this.operateEnum = operateEnum;
    }
}
