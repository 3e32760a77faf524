/*
 * Confirm callback that receives one edited string value.
 */
package com.zalvonor.view.listener;

public interface EditComfirmListener {

    // 编辑确认方法
    public void doComfirm(String v);
}
