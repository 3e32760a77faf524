/*
 * Renders text as ZXing CODE_128 or QR bitmaps and turns bitmaps into printer command text,
 * written as CRLF-separated hex from PrintUtils.bytesToHexString. writeAndroidImage, also reached
 * through imgToStr, reads each pixel through px2Byte and RGB2Gray. writeAndroidLogo leaves raster
 * conversion to the posprinter library, and getArr splits tagged strings into fixed-width pieces.
 * The methods are static and share no state.
 */
package com.zalvonor.yocloud.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;

public class PrintUtilsForAndroid {


    /**
     * Copies the encoded CODE_128 matrix into a row-major ARGB buffer, opaque black for set
     * modules and opaque white otherwise. Pixel (x, y) sits at y * width + x, so with width 200
     * pixel (5, 2) is index 405.
     */
    public static Bitmap androidGenBarCode(String voucher, int width, int height) throws IOException, WriterException {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = multiFormatWriter.encode(voucher, BarcodeFormat.CODE_128, width, height);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;//设置成黑色
                } else {
                    pixels[y * width + x] = 0xffffffff;//设置成白色
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//使用了ARGB_8888
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);//加载每行的像素到图片
        return bitmap;
    }

    /**
     * Same conversion as androidGenBarCode, but with QR_CODE encoding.
     */
    public static Bitmap androidGenQrCode(String voucher, int width, int height) throws IOException, WriterException {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = multiFormatWriter.encode(voucher, BarcodeFormat.QR_CODE, width, height);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;//设置成黑色
                } else {
                    pixels[y * width + x] = 0xffffffff;//设置成白色
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//使用了ARGB_8888
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);//加载每行的像素到图片
        return bitmap;
    }

    //把一张图片转成指令后打印
    public static String writeAndroidImage(Bitmap bitmap) throws Exception {
        // Starts with ESC 3 24 so that 24-dot bands print without gaps. Then, for each band, it
        // writes an ESC * 33 header, three bytes per column and a line feed from
        // Esc2StrUtils.newRow.
        StringBuilder sb = new StringBuilder();
        //首先设置行间距，避免打印的图片出现条纹
        Esc2StrUtils eu = new Esc2StrUtils();
        byte[] bt = new byte[3];
        //设置行间距为24个点
        bt[0] = 0x1B;
        bt[1] = '3';
        bt[2] = 24;
        sb.append(PrintUtils.bytesToHexString(bt));
        // bt is reused as the column buffer, so the spacing bytes must be cleared or they would be
        // added into the first column.
        bt[0] = 0x00;
        bt[1] = 0x00;
        bt[2] = 0x00;

        //打印图片的前导指令
        byte[] dat = new byte[5];
        dat[0] = 0x1B;
        dat[1] = '*';
        dat[2] = 33;
        int nWidth = bitmap.getWidth();
        int nHeight = bitmap.getHeight();
        // Width in dots, low byte first: a 300-pixel-wide bitmap gives 44 and 1.
        dat[3] = (byte) (nWidth % 256);
        dat[4] = (byte) (nWidth / 256);

        // The loop makes nHeight / 24 + 1 bands. A 50-row image gives bands 0-23, 24-47 and 48-49,
        // while a 48-row image gets a third, all-white band.
        for (int i = 0; i < nHeight / 24 + 1; i++) {

            sb.append("\r\n" + PrintUtils.bytesToHexString(dat));
            //逐行打印
            for (int j = 0; j < nWidth; j++) {
                //循环打印一行(高是24的倍数，宽随意),j是每行的像素点的x值
                for (int k = 0; k < 24; k++) {
                    if (((i * 24) + k) < nHeight)   //如果图片的高度不是24的倍数，要防止数组越界
                    {
                        if (px2Byte(j, i * 24 + k, bitmap) == 1) {
                            // Row k of the band goes to byte k / 8, with the top dot in the high
                            // bit: k = 10 sets 0x20 in bt[1].
                            bt[k / 8] += (byte) (0x80 >> (k % 8));
                        }
                    }
                }
                //二进制发送打印数据
                sb.append("\r\n" + PrintUtils.bytesToHexString(bt));
                //清除需要发送的数据
                bt[0] = 0x00;
                bt[1] = 0x00;
                bt[2] = 0x00;
            }
            //换行，打印下24个像素的图片
            sb.append("\r\n" + eu.newRow());
        }
        return sb.toString();
    }

    /**
     * 二值化，像素点二进制转换成数字
     *
     * @param x      x坐标
     * @param y      y坐标
     * @param bitmap 目标Bitmap
     * @return 1/0
     */
    private static byte px2Byte(int x, int y, Bitmap bitmap) {
        byte b;
        int pixel;
        int color;
        // x or y at or beyond the bitmap size gives 0. Inside, alpha is ignored and a gray level
        // below 128 means a dot, so pure red (gray 76) prints and white does not.
        if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
            pixel = bitmap.getPixel(x, y);
            int r = (pixel & 0xff0000) >> 16;
            int g = (pixel & 0xff00) >> 8;
            int blue = pixel & 0xff;
            color = RGB2Gray(r, g, blue);
            if (color < 128) {
                b = 1;
            } else {
                b = 0;
            }
        } else {
            b = 0;
        }
        return b;
    }

    /**
     * printerType "58" uses the Pos58 command class and any other value uses Pos80, each with
     * threshold conversion, centering and its own last argument. The bytes come back as
     * CRLF-prefixed hex, like the writeAndroidImage output.
     */
    public static String writeAndroidLogo(Bitmap bitmap, String printerType) {
        byte[] logoCmd;
        if ("58".equals(printerType)) {
            logoCmd = DataForSendToPrinterPos58.printRasterBmp(0, bitmap, BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 418);
        } else {
            logoCmd = DataForSendToPrinterPos80.printRasterBmp(0, bitmap, BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 576);
        }
        return "\r\n" + PrintUtils.bytesToHexString(logoCmd);
    }


    public static String imgToStr(Bitmap bitmap) throws Exception {
        return writeAndroidImage(bitmap);
    }

    /**
     * A leading "#tag#" is removed and put in front of each pageWidth-character piece: pageWidth 3
     * and "#C#abcdefg" give "#C#abc", "#C#def" and "#C#g". Without a closing "#", the tag is empty
     * and data stays whole; empty data gives an empty list.
     */
    public static List<String> getArr(int pageWidth, String data) {
        String align = "";
        if (data.startsWith("#")) {
            int index = data.indexOf("#", 1);
            align = data.substring(0, index + 1);
            data = data.substring(index + 1);
        }
        int length = data.length();
        int itemWidth = 0;
        List<String> result = new ArrayList<>();
        if (length % pageWidth == 0) {
            itemWidth = length / pageWidth;

        } else {
            itemWidth = length / pageWidth + 1;
        }
        for (int i = 0; i < itemWidth; i++) {
            try {
                // For the last, shorter piece substring throws, and the catch takes the rest up to
                // length instead.
                String sub = data.substring(i * pageWidth, (i + 1) * pageWidth);
                result.add(align + sub);
            } catch (Exception e) {
                result.add(align + data.substring(i * pageWidth, length));
            }
        }
        return result;
    }

    /**
     * 灰度值计算
     *
     * @return 灰度值 grayscale = 0.299R+0.587G+0.114B
     */
    private static int RGB2Gray(int r, int g, int b) {
        // The weights sum to 1, so inputs in 0-255 give a result in 0-255; the cast truncates
        // toward zero.
        return (int) (0.29900 * r + 0.58700 * g + 0.11400 * b);  // 灰度转化公式
    }

}
