/*
 * Records a crash report when a thread dies with an uncaught exception, then passes the exception
 * on. uncaughtException first calls saveCrashLog, which sends the package name, thread name and
 * stack trace to logcat and to a timestamped file in FileUtil.logPath. It then forwards to the
 * handler that was the default when this object was built, or kills the process if there is none.
 * Build it before installing it as the default so it captures the earlier handler.
 */
package com.zalvonor.common.listener;

import android.util.Log;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局未捕获异常处理：把异常堆栈写入日志目录（FileUtil.logPath），再交给系统原来的处理器
 */
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "DefaultExceptionHandler";

    private final CommonApplication application;
    //系统默认的异常处理器
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public DefaultExceptionHandler(CommonApplication application) {
        this.application = application;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(thread, ex);
        // The != this check keeps the handler from calling itself if it was built after being
        // installed.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 保存异常信息，文件名 crash_yyyyMMddHHmmss.log
     */
    private void saveCrashLog(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.println("package: " + application.getPackageName());
        printWriter.println("thread: " + thread.getName());
        ex.printStackTrace(printWriter);
        printWriter.close();
        String log = writer.toString();
        Log.e(TAG, log);

        // File names have one-second resolution, so a second crash within the same second
        // overwrites the first file.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        FileOutputStream out = null;
        try {
            File dir = new File(FileUtil.logPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(new File(dir, "crash_" + time + ".log"));
            out.write(log.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "save crash log failed", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
