/*
 * Downloads an update APK with the system DownloadManager into the app's external downloads folder
 * as update.apk, and opens the installer when that download finishes. downloadApk stores the
 * download id in SharedPreferences. The receiver set up by registerBroadcast compares each
 * completion against that stored id, so other downloads are ignored. registerBroadcast must have
 * been called for the install to start, and the static receiver stays registered until
 * unregisterBroadcast.
 */
package com.zalvonor.management.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 用系统下载管理器下载新版本安装包，下载完成后打开安装界面
 */
public class DownloadApk {

    private static final String PREFERENCES = "downloadApk";
    private static final String KEY_DOWNLOAD_ID = "downloadId";
    private static final String APK_NAME = "update.apk";
    //与 AndroidManifest 中 FileProvider 的 authorities 一致
    private static final String FILE_PROVIDER = "com.zalvonor.yopointapp.FileProvider";

    /**
     * The single receiver; non-null means it is currently registered.
     */
    private static BroadcastReceiver receiver;

    /**
     * 开始下载
     *
     * @param url     安装包地址
     * @param title   通知栏标题
     * @param appName 通知栏描述
     */
    public static void downloadApk(Context context, String url, String title, String appName) {
        // getApkFile and installApk look only at update.apk, so the previous copy is removed
        // before the new download is written there.
        removeFile(context);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(appName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = manager.enqueue(request);
        // Overwrites any earlier id, so only the most recent download can start an install.
        getPreferences(context).edit().putLong(KEY_DOWNLOAD_ID, downloadId).apply();
    }

    /**
     * 注册下载完成的广播，与 unregisterBroadcast 成对调用
     */
    public static void registerBroadcast(Context context) {
        // A second call while already registered does nothing.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is the default both for a missing extra and for a missing stored id. Without
                // the id != -1 check, those two defaults would match each other.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != -1 && id == getPreferences(context).getLong(KEY_DOWNLOAD_ID, -1)) {
                    installApk(context, id);
                }
            }
        };
        // The receiver is registered on the application context, so it outlives the calling
        // activity and matches the context used to unregister it.
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static void unregisterBroadcast(Context context) {
        if (receiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Cleared so that registerBroadcast can register a new receiver later.
            receiver = null;
        }
    }

    /**
     * 删除上次下载的安装包
     */
    public static void removeFile(Context context) {
        File file = getApkFile(context);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 下载成功时打开安装界面
     */
    private static void installApk(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        boolean success = false;
        // Only the first matching row is read; a null cursor or no rows counts as a failed
        // download.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                success = status == DownloadManager.STATUS_SUCCESSFUL;
            }
            cursor.close();
        }
        File file = getApkFile(context);
        // A failed download, or an APK file that is missing, does not open the installer.
        if (!success || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private static File getApkFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir can return null when shared storage is not available, so callers
        // check for null.
        return dir == null ? null : new File(dir, APK_NAME);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
