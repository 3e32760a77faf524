/*
 * Runs one-time app startup work on the IntentService worker thread. start() sends an intent
 * carrying a private action, and onHandleIntent calls performInit only when that action matches,
 * so intents with any other action, or none, do nothing. performInit first sets up crash
 * reporting, then initializes the Baidu map SDK with the application context.
 */
package com.zalvonor.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.mapapi.SDKInitializer;
import com.zalvonor.PhoneGapApplication;

public class InitIntentService extends IntentService {
    /**
     * Only intents built by start() carry this action.
     */
    private final static String ACTION_INIT_WHEN_APP_CREATE = "com.zalvonor.yopointapp.service.action.INIT";

    public InitIntentService() {
        // Name given to the worker thread.
        super("InitIntentService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitIntentService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("InitIntentService", "Start");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("InitIntentService", "End");
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                performInit();
            }
        }
    }

    public void performInit() {
        // 初始化崩溃上报
        PhoneGapApplication.getInstance().initCrashReport(false);
        SDKInitializer.initialize(getApplicationContext());

    }
}
