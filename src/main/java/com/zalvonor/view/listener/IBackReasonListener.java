/*
 * Callback that delivers a refusal reason as a string.
 */
package com.zalvonor.view.listener;

public interface IBackReasonListener {

    // 拒绝原因
    public void reBackReason(String reason);
}
