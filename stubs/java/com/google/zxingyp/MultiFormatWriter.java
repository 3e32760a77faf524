/*
 * Stand-in for com.google.zxingyp, a repackaged ZXing that no registry serves. Written from the
 * app's callers: encodes through the served
 * com.google.zxing.MultiFormatWriter.
 */
package com.google.zxingyp;

import com.google.zxingyp.common.BitMatrix;

public final class MultiFormatWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        try {
            return new BitMatrix(new com.google.zxing.MultiFormatWriter().encode(contents,
                    com.google.zxing.BarcodeFormat.valueOf(format.name()), width, height));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
