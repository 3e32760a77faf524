/*
 * Page sources with a label and string codes "0" to "2". The label accessor is spelled getypeName,
 * and codes are compared as strings.
 */
package com.zalvonor.common.constants.dim;

/**
 * 页面来源归类：下单，最终确定订单，改单
 */
public enum PageSourceEnum {
   SetOrder("下单", "0"),ComfirmOrder("确认订单", "1"), Settle("改单","2");

    private String typeName;
    private String typeCode;

    PageSourceEnum(String typeName, String typeCode) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    public String getypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
