/*
 * Callback with no arguments that a view calls when the user cancels.
 */
package com.zalvonor.common.view.listener;

public interface CancelListener {

    void doCancel();

}
