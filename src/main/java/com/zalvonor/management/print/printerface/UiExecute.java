/*
 * Outcome callbacks; PosAsynncTask calls exactly one per run.
 */
package com.zalvonor.management.print.printerface;

public interface UiExecute {
    void onfailed();
    void onsucess();
}
