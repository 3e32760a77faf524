/*
 * Confirm callback that receives two edited string values.
 */
package com.zalvonor.view.listener;

public interface EditViewComfirmListener {

    // 编辑确认方法
    public void doEditComfirm(String v1, String v2);
}
