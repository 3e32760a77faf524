/*
 * Extends YoShopProduceInfo with one extra field, an array of MertOptionVo entries, read and
 * replaced through a plain getter and setter.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.vo.MertOptionVo;

/**
 * <pre>
 * Title: 组合商品信息
 * Description: 组合商品信息
 * </pre>
 */
public class MatchProduceInfo extends YoShopProduceInfo {

    private static final long serialVersionUID = 8244165327080614496L;

    /**
     * Starts as an empty array rather than null, and the setter stores whatever array reference it
     * is given.
     */
    private MertOptionVo[] optInfoAry = new MertOptionVo[0];

    public MertOptionVo[] getOptInfoAry() {
        return optInfoAry;
    }

    public void setOptInfoAry(MertOptionVo[] optInfoAry) {
        this.optInfoAry = optInfoAry;
    }

}
