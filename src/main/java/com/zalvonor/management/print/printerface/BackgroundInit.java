/*
 * Work to run off the UI thread; returning true signals success.
 */
package com.zalvonor.management.print.printerface;

public interface BackgroundInit {
    boolean doinbackground();
}
