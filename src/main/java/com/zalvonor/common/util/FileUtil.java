/*
 * Manages an app folder on external storage with Image and Log subfolders, whose paths are
 * computed once when the class loads. initPath creates the folders, and saveBitmap writes a JPEG
 * into the Image folder and then announces its path by broadcast. getBytes drains an input stream
 * into a byte array.
 */
package com.zalvonor.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    private static final String DST_FOLDER_NAME = "YoPoint";
    private static final String TAG = "YoPoint";

    /**
     * Read once at class load, so every path below is fixed for the life of the process.
     */
    private static final File parentPath = Environment.getExternalStorageDirectory();
    private static final String storagePath = parentPath.getAbsolutePath() + "/" + DST_FOLDER_NAME;

    public static final String imgPath = parentPath.getAbsolutePath() + "/" + DST_FOLDER_NAME + "/Image";
    public static final String logPath = parentPath.getAbsolutePath() + "/" + DST_FOLDER_NAME + "/Log";

    /**
     * 初始化文件夹
     */
    public static void initPath() {
        try {
            // Order matters: creatPath uses mkdir, which creates one level only, so the parent
            // folder must exist before Image and Log are created.
            creatPath(storagePath);
            creatPath(imgPath);
            creatPath(logPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建文件夹
     *
     * @param dirPath
     * @return boolean
     */
    public static boolean creatPath(String dirPath) {
        if (ValidateUtil.validateEmpty(dirPath)) {
            return false;
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            // The mkdir result is not checked, so a true return means only that dirPath was
            // non-empty, not that the folder now exists.
            file.mkdir();
        }
        return true;
    }

    /**
     * 判断是否存在sd卡
     *
     * @return boolean
     */
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }


    public static void saveBitmap(Bitmap mSaveImage, Context ctx) {
        // Makes sure the Image folder exists. Its parent must already exist, because creatPath
        // creates a single level.
        FileUtil.creatPath(FileUtil.imgPath);
        String sPath = "";
        // A millisecond timestamp names the file, so two saves in the same millisecond write to
        // the same path.
        String sName = "" + System.currentTimeMillis();
        sPath = FileUtil.imgPath + "/" + sName + ".jpg";
        Log.i(TAG, "saveBitmap:jpegName = " + sPath);
        try {
            FileOutputStream fos = new FileOutputStream(sPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                // Quality 100 is the highest JPEG setting. Closing the buffered stream also closes
                // the underlying FileOutputStream.
                mSaveImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            Log.i(TAG, "saveBitmap: Successfil");
            // The broadcast is sent only after a successful write, so a receiver of "cameraUI" can
            // expect the file named in "sPath" to exist.
            Intent intent = new Intent();
            intent.setAction("cameraUI");
            intent.putExtra("sPath", sPath);
            ctx.sendBroadcast(intent);

        } catch (IOException e) {
            // Any IOException, including failure to open the file, skips the broadcast.
            Log.i(TAG, "saveBitmap: Failed");
            e.printStackTrace();
        }
    }

    public static byte[] getBytes(InputStream is) throws IOException {
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len = 0;
        // Reads 1024-byte chunks until end of stream. The stream is left open, so the caller still
        // owns it and must close it.
        while ((len = is.read(buff)) != -1) {
            outstr.write(buff, 0, len);
        }
        return outstr.toByteArray();
    }
}
