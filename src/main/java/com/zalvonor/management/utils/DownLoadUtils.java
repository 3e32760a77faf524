/*
 * Checks whether the system download manager app is enabled and, if it is not, opens its settings
 * page so the user can enable it. A single instance is kept and holds the application context.
 */
package com.zalvonor.management.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统下载管理器是否可用
 */
public class DownLoadUtils {

    //系统下载管理器所在的应用
    private static final String DOWNLOAD_MANAGER_PACKAGE = "com.android.providers.downloads";

    private static DownLoadUtils instance;
    private Context context;

    private DownLoadUtils(Context context) {
        // Keeps the application context, so the instance does not hold on to whichever activity
        // first asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized DownLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadUtils(context);
        }
        return instance;
    }

    /**
     * 下载管理器没有被停用时才能下载
     */
    public boolean canDownload() {
        try {
            // If the package is not installed, this throws IllegalArgumentException. The DEFAULT
            // and ENABLED states both count as usable.
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE);
            return !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        } catch (IllegalArgumentException e) {
            // 设备上没有下载管理器
            return false;
        }
    }

    /**
     * 打开下载管理器的应用详情页，让用户启用它
     */
    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE));
        // NEW_TASK is needed because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If the app details screen cannot be opened, the general app list settings screen
            // opens instead.
            Intent settings = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
        }
    }
}
