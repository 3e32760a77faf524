/*
 * No-argument callback for a confirm action.
 */
package com.zalvonor.view.listener;

public interface ComfirmListener {

    // 确认方法
    public void doComfirm();
}
