/*
 * Callback that passes one string value to the listener when the user confirms.
 */
package com.zalvonor.common.view.listener;

public interface EditComfirmListener {

    void doComfirm(String etCount);

}
