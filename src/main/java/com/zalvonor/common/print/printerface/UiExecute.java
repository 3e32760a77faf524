/*
 * Callbacks PosAsynncTask runs on the UI thread after background work.
 */
package com.zalvonor.common.print.printerface;

public interface UiExecute {
    public void onsucess();
    public void onfailed();
}
