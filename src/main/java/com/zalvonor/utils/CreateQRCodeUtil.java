/*
 * Turns a text into a square QR code bitmap. getQRCodeBitmap encodes the text in UTF-8 with the
 * highest error-correction level, at a size taken from a dimension resource. bitMatrix2Bitmap then
 * paints the resulting matrix as black and white pixels. Empty input or an encoding failure
 * returns null.
 */
package com.zalvonor.utils;

import com.zalvonor.baselibrary.util.ValidateUtil;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.yopoint.R;

import java.util.Hashtable;

/**
 * 生成二维码的工具类
 */
public class CreateQRCodeUtil {
    private CreateQRCodeUtil() {
    }


    /**
     * 根据Url生成二维码
     * @param qrCodeContent 二维码的链接内容
     */
    public static Bitmap getQRCodeBitmap(String qrCodeContent) {
        try {
            if (ValidateUtil.validateEmpty(qrCodeContent))
                return null;

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // 设置UTF-8， 防止中文乱码
            hints.put(EncodeHintType.CHARACTER_SET, "utf8");
            // Level H lets the code still be read when a larger share of it is damaged, at the
            // cost of a denser pattern.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The code is square and sized from a dimension resource, so ArouterBaseActivity.context (the
            // screen last created or resumed, in either part of the app) must be set.
            int dimen = ArouterBaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_105_160);
            BitMatrix bitMatrix = new QRCodeWriter().encode(qrCodeContent, BarcodeFormat.QR_CODE,
                    dimen, dimen);
            return bitMatrix2Bitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap bitMatrix2Bitmap(BitMatrix bitMatrix) {
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        // Pixels are stored row by row. In a matrix 3 wide, the module at x=1, y=2 lands at index
        // 2*3+1 = 7.
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (bitMatrix.get(x, y)) {
                    // Set modules become opaque black and unset ones become opaque white.
                    pixels[y * w + x] = 0xff000000;
                } else {
                    pixels[y * w + x] = 0xffffffff;
                }

            }
        }
        // RGB_565 stores no alpha, and the opaque black and white pixels need none.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
