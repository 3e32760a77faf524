/*
 * Reports a single count, noPayOrderTableSize, from closing all tables.
 */
package com.zalvonor.common.wsbean.result;

/**
 * 关闭所有台位里面的返回结果
 */
public class CloseAllTableResult extends YPRestResult {

    private static final long serialVersionUID = 1L;

    private int noPayOrderTableSize;

    /**
     * Returns 0 when the setter is never called, since int fields start at zero.
     */
    public int getNoPayOrderTableSize() {
        return noPayOrderTableSize;
    }

    public void setNoPayOrderTableSize(int noPayOrderTableSize) {
        this.noPayOrderTableSize = noPayOrderTableSize;
    }
}
