/*
 * Each constant carries a string code that follows declaration order: All is "0" and Stamp is "1".
 */
package com.zalvonor.constants.dim;

/**
 * 商户优惠列表的数据类型：全部优惠或集印花优惠
 */
public enum StampDataTypeEnum {
    All("0"),// 全部
    Stamp("1");// 集印花

    private String code;

    private StampDataTypeEnum(String _code) {
        this.code = _code;
    }

    public String getCode() {
        return code;
    }
}
