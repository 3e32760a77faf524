/*
 * Manages a YoPoint folder on external storage with Image and Log subfolders, saves bitmaps there
 * as JPEG files, and reads streams into byte arrays. The paths are built once, when the class
 * loads, from the external storage directory. initPath creates the folders parent first.
 * saveBitmap writes into the Image folder and then announces the file with a broadcast.
 */
package com.zalvonor.utils;

import com.zalvonor.baselibrary.util.ValidateUtil;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 存取文件以及文件夹操作
 * 
 */
public class FileUtil {
	private static final String TAG = "YoPoint";
	private static final File parentPath = Environment.getExternalStorageDirectory();
	private static  final String DST_FOLDER_NAME = "YoPoint";
	private static final String storagePath = parentPath.getAbsolutePath()+"/"+DST_FOLDER_NAME;   
	public static final String imgPath = parentPath.getAbsolutePath()+"/"+DST_FOLDER_NAME+"/Image"; 
	public static final String logPath = parentPath.getAbsolutePath()+"/"+DST_FOLDER_NAME+"/Log"; 
	
    public static void initPath(){
    	try {
    		// mkdir in creatPath makes only the last path segment, so the parent folder is created
    		// before its subfolders.
    		creatPath(storagePath);   
        	creatPath(imgPath);
        	creatPath(logPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
    } 
    
    /**
     * 创建文件夹
     * @param param
     * @return
     */
    public static boolean creatPath(String param) {

        if (ValidateUtil.validateEmpty(param)) {
            return false;
        }

        File path = new File(param);
        if (!path.exists()) {
            path.mkdir();
        }
        // Returns true even when the folder already existed or mkdir did not create it; it returns
        // false only when ValidateUtil.validateEmpty rejects the path.
        return true;
    }
    
    /**
     * 检测是否有内存卡
     * @return
     */
    public static boolean hasSDCard() {   
      return Environment.MEDIA_MOUNTED.equals(Environment   
          .getExternalStorageState());   
    }
    /***
     * 存入Bitmap
     */
    public static void saveBitmap(Bitmap cr,Context activity){
    	creatPath(imgPath);
    	long time = System.currentTimeMillis();
    	// The file name is the current time in milliseconds, so two saves in the same millisecond
    	// target the same file.
    	String jpegName = imgPath+"/"+time+".jpg"; 
    	Log.i(TAG, "saveBitmap:jpegName = "+jpegName);
    	try {
    		FileOutputStream fout = new FileOutputStream(jpegName);
    		BufferedOutputStream bos = new BufferedOutputStream(fout);
    		try {
    			// Quality 100 is the highest JPEG quality setting.
    			cr.compress(Bitmap.CompressFormat.JPEG,100, bos);
    			bos.flush();
    		} finally {
    			bos.close();
    		}
    		Log.i(TAG, "saveBitmap: Successfil");
    		Intent   intent   =   new   Intent(); 
    		intent.setAction("cameraUI");
    		intent.putExtra("sPath", jpegName);
    		// Receivers registered for action cameraUI get the saved file's full path in the sPath
    		// extra; no broadcast is sent if writing throws an IOException.
    		activity.sendBroadcast(intent);   ///发送广播通知
    		} catch (IOException e) {
    			Log.i(TAG, "saveBitmap: Failed");
    			e.printStackTrace();
    		}
    } 
    
    public static byte[] getBytes(InputStream is) throws IOException {
		int len;
		int size = 1024;
		byte[] buf;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		buf = new byte[size];
		// Reads up to 1024 bytes at a time until end of stream; the stream is left open for the
		// caller.
		while ((len = is.read(buf)) != -1)
			bos.write(buf, 0, len);
		buf = bos.toByteArray();
		return buf;
	}
   
}
