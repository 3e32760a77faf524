/*
 * Stand-in for com.google.zxingyp, a repackaged ZXing that no registry serves. Written from the
 * app's callers: the QR error correction level they name.
 */
package com.google.zxingyp.qrcode.decoder;

public enum ErrorCorrectionLevel {
    H
}
