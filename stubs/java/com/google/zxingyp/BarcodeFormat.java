/*
 * Stand-in for com.google.zxingyp, a repackaged ZXing that no registry serves. Written from the
 * app's callers: the barcode formats they ask for; the
 * writers hand each to the served com.google.zxing of the same name.
 */
package com.google.zxingyp;

public enum BarcodeFormat {
    CODE_128,
    QR_CODE
}
