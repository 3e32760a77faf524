/*
 * Declares a callback that receives a string value and then hands back a result string.
 */
package com.zalvonor.management.utils;

public interface PrinterCallback {
    void onReturnString(String value);
    String getResult();
}
