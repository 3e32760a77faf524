/*
 * Stand-in for the POS printer SDK's net.posprinter.utils, which no registry serves. Written from
 * the app's callers: how a bitmap becomes printer dots, and the raster bytes both paper widths use.
 */
package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class BitmapToByteData {

    /**
     * Threshold: a pixel darker than middle gray prints as a dot.
     */
    public enum BmpType {
        Threshold
    }

    /**
     * Center: the image sits in the middle of the paper width.
     */
    public enum AlignType {
        Center
    }

    /**
     * The ESC/POS raster command GS v 0 for the bitmap: m, the width in bytes and the height in
     * dots (both low byte first), then the rows, 8 dots a byte, leftmost dot in the high bit. An
     * image wider than pageWidth dots is scaled down to it.
     */
    static byte[] rasterBmp(int m, Bitmap bitmap, BmpType bmpType, AlignType alignType, int pageWidth) {
        if (bitmap.getWidth() > pageWidth) {
            int height = Math.max(1, bitmap.getHeight() * pageWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, height, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = (pageWidth - width) / 2;
        int bytesPerRow = (pageWidth + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write('v');
        out.write('0');
        out.write(m);
        out.write(bytesPerRow % 256);
        out.write(bytesPerRow / 256);
        out.write(height % 256);
        out.write(height / 256);
        byte[] row = new byte[bytesPerRow];
        for (int y = 0; y < height; y++) {
            Arrays.fill(row, (byte) 0);
            for (int x = 0; x < width; x++) {
                if (isDot(bitmap.getPixel(x, y))) {
                    int dot = left + x;
                    row[dot / 8] |= (byte) (0x80 >> (dot % 8));
                }
            }
            out.write(row, 0, bytesPerRow);
        }
        return out.toByteArray();
    }

    // Transparent pixels are paper.
    private static boolean isDot(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return gray < 128;
    }
}
