/*
 * Static bitmap helpers: rotating, shrinking and re-encoding images, turning files or views into
 * PNG bytes or Base64 text and back, drawing a CODE_128 barcode, and building avatar URIs. comp
 * and compressImage form one pipeline. comp caps the size by JPEG quality and pixel sampling, then
 * hands the decoded bitmap to compressImage, which lowers JPEG quality in steps until the encoded
 * data is about 200 KB or less. The file-to-bytes and Base64 helpers all re-encode as PNG at
 * quality 100 rather than keeping the original file bytes. toBase64 is asynchronous: it fetches a
 * bitmap through HttpClientHelper and stores its Base64 PNG text in LocalParamers only when a
 * non-null response arrives.
 */
package com.zalvonor.utils;

import com.zalvonor.baselibrary.util.ValidateUtil;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.yopoint.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片处理工具类
 */
public class ImageUtil {
    /**
     * 对图片进行旋转
     */
    public static Bitmap getRotateBitmap(Bitmap b, float rotateDegree) {
        // createBitmap with this matrix returns a new bitmap sized to the rotated bounds; for
        // example, a 90-degree turn of a 400x300 bitmap gives 300x400. Passing false for the
        // filter means no smoothing is applied.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
    }

    /**
     * 对像素进行压缩
     *
     * @param image
     * @return Bitmap
     */
    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass at quality 100 only measures the encoded size.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // The size in KB uses integer division, so the quality-50 pass runs only when the JPEG
        // exceeds 1024 KB. The reset makes the stream hold just the second encoding.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding fills only outWidth and outHeight. The returned
        // bitmap is null and no pixel memory is allocated.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float ww = 480f;
        float hh = 800f;
        // The sample factor follows the longer side. A 1920x1080 image gives (int)(1920/480) = 4,
        // and a 1080x1920 image gives (int)(1920/800) = 2. Square images match neither branch and
        // keep a factor of 1.
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps inSampleSize at 1 or more.
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        // RGB_565 halves the pixel memory of the decoded bitmap compared with ARGB_8888 and drops
        // alpha.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // A fresh stream is needed because the bounds-only decode has already read the first one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        // The sampled bitmap is then squeezed by quality in compressImage.
        return compressImage(bitmap);
    }

    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // KB uses integer division, so 205,000 bytes counts as 200 and ends the loop. A 350 KB
        // result at quality 100 is re-encoded at 90, 80 and so on, stopping at the first quality
        // that gets within the limit.
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap is decoded from the lossy JPEG, so it carries the compression
        // artifacts. Its memory size depends on its dimensions, not on the 200 KB limit.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 将编码原图文件转换成string
     *
     * @param OriginalPath
     * @return
     */
    public static String byte2string(String OriginalPath) {
        // Returns an empty string when the file does not exist or when an exception is caught.
        // Base64.DEFAULT wraps the output with line breaks.
        String msg = "";
        try {
            File f = new File(OriginalPath);
            if (f.exists()) {
                Bitmap iconImage = BitmapFactory.decodeFile(OriginalPath);
                byte[] b = Bitmap2BytesPNG(iconImage);
                msg = Base64.encodeToString(b, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 将图片路径转换成byte[]
     *
     * @param url
     * @return
     */
    public static byte[] path2Byte(String url) {
        // Returns null, rather than an empty array, when the file is missing or an exception is
        // caught.
        byte[] b = null;
        try {
            File f = new File(url);
            if (f.exists()) {
                Bitmap iconImage = BitmapFactory.decodeFile(url);
                b = Bitmap2BytesPNG(iconImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static byte[] Bitmap2BytesPNG(Bitmap bm) {
        return Bitmap2Bytes(bm, Bitmap.CompressFormat.PNG);
    }

    public static byte[] Bitmap2BytesJPEG(Bitmap bm) {
        return Bitmap2Bytes(bm, Bitmap.CompressFormat.JPEG);
    }

    public static byte[] Bitmap2BytesWEBP(Bitmap bm) {
        return Bitmap2Bytes(bm, Bitmap.CompressFormat.WEBP);
    }

    public static byte[] Bitmap2Bytes(Bitmap bm, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG or WEBP output. PNG is lossless and ignores the
        // quality value.
        bm.compress(format, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 将图片缩放为300x300
     *
     * @return 缩放后的图片
     */
    public static Bitmap CreateOutputLogoBitmap(Bitmap bitmap) {
        // The aspect ratio is not kept: a 600x400 bitmap is stretched to 300x300, and filter false
        // means no smoothing.
        return Bitmap.createScaledBitmap(bitmap, 300, 300, false);
    }

    public static byte[] getBitmapByte(ImageView iv) {
        // getDrawingCache can return null, for example for a view that has not been laid out. In
        // that case createBitmap throws.
        iv.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(iv.getDrawingCache());
        // The PNG bytes are taken before the drawing cache is switched off again.
        byte[] b = ImageUtil.Bitmap2BytesPNG(bitmap);
        iv.setDrawingCacheEnabled(false);
        System.out.println("byte=" + b);
        return b;
    }

    /**
     * 生成一维条形码
     *
     * @param content
     * @return
     */
    public static Bitmap CreateOneDCode(String content) {
        // 生成一维条码,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        BitMatrix matrix = null;
        Bitmap bitmap = null;
        try {
            // The 500x200 size is a requested minimum, so the real width and height are read back
            // from the matrix below.
            matrix = new MultiFormatWriter().encode(content,
                    BarcodeFormat.CODE_128, 500, 200);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Only the set bars are written. Every other entry stays 0, which is fully
                        // transparent, so the bars are black on a transparent background, not on
                        // white.
                        pixels[y * width + x] = 0xff000000;
                    }

                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the pixel array is packed row by row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String createImageNameByCurrentTime() {
        String imageStr = "";
        String times = DateUtil.currTimeStr();
        // Math.random() * 6 is a double in [0, 6). It is appended with its full decimal text, so
        // two names made in the same time unit differ only by that random part.
        double r = Math.random() * 6;
        imageStr = times + r + ".png";
        return imageStr;
    }

    public static void toBase64(String url) {
        // If validateEmpty reports the URL as empty, the method returns without starting a
        // request.
        if (ValidateUtil.validateEmpty(url)) {
            return;
        }
        // The listener runs later, when the load completes. Only the success path is handled here.
        HttpClientHelper.loadImage(url, new Response.Listener<Bitmap>() {
            Bitmap posters = null;

            @Override
            public void onResponse(Bitmap response) {
                if (response != null) {
                    try {
                        posters = response;
                        // If encoding throws, the exception is caught and printed, and the stored
                        // ads image is left unchanged.
                        LocalParamers.shareInstance().setAdsImage(convertIconToString(posters));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 把Bitmap转Base64
     *
     * @param bitmap
     * @return
     * @throws Exception
     */
    public static String convertIconToString(Bitmap bitmap) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This has the same encoding as Bitmap2BytesPNG followed by Base64 with DEFAULT flags, so
        // convertStringToIcon can read it back.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }

    /**
     * Base64转Bitmap
     *
     * @param imgMapStr
     * @return
     */
    public static Bitmap convertStringToIcon(String imgMapStr) {
        Bitmap bitmap = null;
        try {
            if (ValidateUtil.validateEmpty(imgMapStr)) {
                return null;
            }
            // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which the catch
            // turns into a null result. Bytes that are not an image make decodeByteArray return
            // null.
            byte[] input = Base64.decode(imgMapStr, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取头像默认值
     *
     * @return
     */
    public static Uri getDefaultProfilePhoto() {
        return getDefaultProfilePhoto(R.drawable.man129);
    }

    /**
     * 资源文件来去imgUri值
     *
     * @param resId
     * @return
     */
    public static Uri getDefaultProfilePhoto(int resId) {
        CommonApplication context = CommonApplication.getInstance();
        Resources r = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/"
                + r.getResourceEntryName(resId));
    }

    /**
     * 通过返回的头像URL地址替换默认地址
     *
     * @param imgUrl
     * @return
     */
    public static Uri getLocalDefaultProfilePhotoUri(String imgUrl) {
        Uri imgUri = null;
        Log.d("ImageUtil", "imgUrl====" + imgUrl);
        // A null URL, an empty URL or the literal "man129" all map to the man129.png URI under the
        // fixed image base.
        if (imgUrl != null && !"".equals(imgUrl) && !"man129".equals(imgUrl)) {//取默认头像URL
            // indexOf > 0 needs the name to appear after the first character, so a bare
            // "Avatar_1.png" falls through to Uri.parse. Any URL with the name as a suffix
            // matches, while other letter cases do not. "Avatar_1.png" does not match inside
            // "Avatar_10.png", so the branch order does not change the result.
            if (imgUrl.indexOf("Avatar_1.png") > 0 || imgUrl.indexOf("avatar_1.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_1.png");
            } else if (imgUrl.indexOf("Avatar_2.png") > 0 || imgUrl.indexOf("avatar_2.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_2.png");
            } else if (imgUrl.indexOf("Avatar_3.png") > 0 || imgUrl.indexOf("avatar_3.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_3.png");
            } else if (imgUrl.indexOf("Avatar_4.png") > 0 || imgUrl.indexOf("avatar_4.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_4.png");
            } else if (imgUrl.indexOf("Avatar_5.png") > 0 || imgUrl.indexOf("avatar_5.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_5.png");
            } else if (imgUrl.indexOf("Avatar_6.png") > 0 || imgUrl.indexOf("avatar_6.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_6.png");
            } else if (imgUrl.indexOf("Avatar_7.png") > 0 || imgUrl.indexOf("avatar_7.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_7.png");
            } else if (imgUrl.indexOf("Avatar_8.png") > 0 || imgUrl.indexOf("avatar_8.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_8.png");
            } else if (imgUrl.indexOf("Avatar_9.png") > 0 || imgUrl.indexOf("avatar_9.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_9.png");
            } else if (imgUrl.indexOf("Avatar_10.png") > 0 || imgUrl.indexOf("avatar_10.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_10.png");
            } else if (imgUrl.indexOf("Avatar_11.png") > 0 || imgUrl.indexOf("avatar_11.png") > 0) {
                imgUri = Uri.parse("https://images.example/uploadimg/images/" + "Avatar_11.png");
            } else {
                // Any other URL is used as given.
                imgUri = Uri.parse(imgUrl);
            }
        } else {
            imgUri = Uri.parse("https://images.example/uploadimg/images/" + "man129.png");
        }
        return imgUri;
    }
}
