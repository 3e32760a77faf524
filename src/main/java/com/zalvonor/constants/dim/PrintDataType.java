/*
 * Each constant carries an int code that equals its ordinal: Receipt is 0 and Label is 1.
 */
package com.zalvonor.constants.dim;

/**
 * 打印数据类型：小票按行（\r\n）发送，标签按 ";" 分段发送
 */
public enum PrintDataType {
    Receipt(0),// 小票
    Label(1);// 标签

    private int code;

    private PrintDataType(int _code) {
        this.code = _code;
    }

    public int getCode() {
        return code;
    }
}
