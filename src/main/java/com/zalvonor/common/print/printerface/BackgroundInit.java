/*
 * Work run off the UI thread; its boolean picks the callback.
 */
package com.zalvonor.common.print.printerface;

public interface BackgroundInit {
    public boolean  doinbackground();
}
