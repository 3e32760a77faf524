/*
 * Stand-in for the POS printer SDK's net.posprinter.utils, which no registry serves. Written from
 * the app's callers: the commands for a 80 mm printer.
 */
package net.posprinter.utils;

import android.graphics.Bitmap;

public class DataForSendToPrinterPos80 {

    /**
     * The raster image command (GS v 0) for the bitmap on a page pageWidth dots wide.
     */
    public static byte[] printRasterBmp(int m, Bitmap bitmap, BitmapToByteData.BmpType bmpType,
                                        BitmapToByteData.AlignType alignType, int pageWidth) {
        return BitmapToByteData.rasterBmp(m, bitmap, bmpType, alignType, pageWidth);
    }
}
