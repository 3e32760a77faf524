/*
 * Callback with no arguments that a view calls when the user confirms.
 */
package com.zalvonor.common.view.listener;

public interface ComfirmListener {

    void doComfirm();

}
