/*
 * Callback that passes a name and a password string when the user confirms an edit view.
 */
package com.zalvonor.common.view.listener;

public interface EditViewComfirmListener {
    void doEditComfirm(String name, String password);
}
