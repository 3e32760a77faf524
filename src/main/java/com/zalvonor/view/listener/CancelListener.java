/*
 * No-argument callback for a cancel action.
 */
package com.zalvonor.view.listener;

public interface CancelListener {

    // 取消方法
    public void doCancel();
}
