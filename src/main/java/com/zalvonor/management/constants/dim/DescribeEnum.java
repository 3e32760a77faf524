/*
 * Holds the one kind of preset description, order-cancel reasons, with its code "1".
 */
package com.zalvonor.management.constants.dim;

/**
 * 预设描述信息的类型，值作为 dataType 发给服务器
 */
public enum DescribeEnum {
    Reason("1");// 取消订单原因

    private String value;

    private DescribeEnum(String _value) {
        this.value = _value;
    }

    public String getValue() {
        return value;
    }
}
