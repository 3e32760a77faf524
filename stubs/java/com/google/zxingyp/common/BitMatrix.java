/*
 * Stand-in for com.google.zxingyp, a repackaged ZXing that no registry serves. Written from the
 * app's callers: the encoded modules, read from the served
 * com.google.zxing.common.BitMatrix.
 */
package com.google.zxingyp.common;

public final class BitMatrix {

    private final com.google.zxing.common.BitMatrix matrix;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }

    public int getWidth() {
        return matrix.getWidth();
    }

    public int getHeight() {
        return matrix.getHeight();
    }
}
