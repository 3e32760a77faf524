/*
 * Callback that receives the newly chosen payment mode as a string.
 */
package com.zalvonor.view.listener;

/**
 * 切换支付监听器
 */
public interface IPayStatusChangeListener {
    public void onModeChange(String str);
}
