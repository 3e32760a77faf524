/*
 * Stand-in for com.google.zxingyp, a repackaged ZXing that no registry serves. Written from the
 * app's callers: encodes a QR code through the served
 * com.google.zxing.qrcode.QRCodeWriter.
 */
package com.google.zxingyp.qrcode;

import com.google.zxingyp.BarcodeFormat;
import com.google.zxingyp.WriterException;
import com.google.zxingyp.common.BitMatrix;

public final class QRCodeWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        try {
            return new BitMatrix(new com.google.zxing.qrcode.QRCodeWriter().encode(contents,
                    com.google.zxing.BarcodeFormat.valueOf(format.name()), width, height));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
