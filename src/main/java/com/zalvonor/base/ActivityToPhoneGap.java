/*
 * Hosts the web view page, exposes itself to its JavaScript as forwardGap, and steers the page by
 * sending JavaScript statements. Callers set the static goPage and parametersMap before starting
 * it; BaseActivity.forwardPhoneGap does this. When the page finishes its first load, or when the
 * activity is resumed later, goPage writes the parameters into JS as assignments, asks JS to open
 * goPage, then empties both so a request runs only once. initCreate tells the first load apart
 * from later resumes.
 */
package com.zalvonor.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zalvonor.PhoneGapApplication;
import com.zalvonor.utils.StringParameterUtil;
import com.zalvonor.yopoint.R;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ActivityToPhoneGap extends YopointDroidGap {

    /**
     * Page the JS side should open next; null or empty means nothing pending. goPage() resets it
     * after use.
     */
    public static String goPage = "";
    /**
     * Values written into JS as global assignments before navigation. The caller's map is held by
     * reference and cleared after use.
     */
    private static Map<String, Object> parametersMap;
    /**
     * True from onCreate until the first onPageFinished handler runs; volatile because that
     * handler runs on a background thread.
     */
    private volatile boolean initCreate = false;
    /**
     * Built with the constructing thread's looper, the main thread, so goJsPage posts there even
     * when it is called from the background thread in onMessage.
     */
    Handler handler = new Handler();

    public static void setParametersMap(Map<String, Object> map) {
        parametersMap = map;
    }

    /**
     * Each value is placed between single quotes in a JS assignment; the two save calls run after
     * all three values are set.
     */
    public void sendTokenAndPhoneToJs(String tokenId, String countryCode, String phoneCode) {
        super.sendJavascript("app.tokenId = '" + tokenId + "';");
        super.sendJavascript("app.countryCode = '" + countryCode + "';");
        super.sendJavascript("app.phoneCode = '" + phoneCode + "';");
        super.sendJavascript("app.mobile.saveUUID();");
        super.sendJavascript("app.mobile.savePhoneCode();");
    }

    /**
     * Sends the task to the background; any exception is printed and ignored.
     */
    public void moveToback() {
        try {
            this.moveTaskToBack(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.init() runs before appView is used, and the forwardGap interface is added before
        // loadUrl so the page's scripts can reach it from the first load.
        super.onCreate(savedInstanceState);
        initCreate = true;
        super.init();
        fullScreen(this);
        // Publishes this activity through a static field of PhoneGapApplication.
        PhoneGapApplication.phoneGapActivity = this;
        ((WebView) appView.getView()).addJavascriptInterface(this, "forwardGap");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 常亮、防息屏
        setVolumeControlStream(AudioManager.STREAM_MUSIC);// 音量
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        StringBuffer sb = new StringBuffer();
        sb.append("file:///android_asset/www/index.html?serverBaseUrl=");
        sb.append("");
        loadUrl(sb.toString());
    }

    /**
     * API 21 and up: layout extends under a transparent status bar. API 19 and 20: translucent
     * status flag. Below 19: no change.
     */
    private void fullScreen(Activity a) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window w = a.getWindow();
                w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window w = a.getWindow();
                WindowManager.LayoutParams winParams = w.getAttributes();
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                w.setAttributes(winParams);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate, since the onPageFinished handler does the
        // first navigation. On later resumes, pending parameters and goPage are sent after
        // goJsPage's 500 ms delay.
        if (!initCreate) {
            PhoneGapApplication.isPreToPhoneGap = true;
            PhoneGapApplication.goJsPage = null;
            goJsPage();
        }
    }

    @Override
    public void onPause() {
        // Clears the static context that BaseActivity.forwardPhoneGap set before starting this
        // activity.
        context = null;
        super.onPause();
    }

    @Override
    public Object onMessage(String id, Object params) {
        // Runs for every message: if the activity was launched by ACTION_VIEW with a URI,
        // invokeString is set again each time.
        Intent i = this.getIntent();
        String action = i.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = i.getData();
            if (uri != null) {
                // the URI comes from outside the app, so it is passed as an escaped JS string literal
                super.sendJavascript("invokeString = " + JSONObject.quote(uri.toString()) + ";");
            }
        }
        // A background thread waits 1500 ms for the page scripts. The first time it calls
        // androidLoadJsData and clears initCreate. Later loads go through goJsPage, which adds 500
        // ms, about 2000 ms in all. Exceptions are swallowed.
        if (id.equals("onPageFinished")) {
            final ActivityToPhoneGap phoneGap = this;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1500);
                        if (!initCreate) {
                            phoneGap.goJsPage();
                        } else {
                            phoneGap.androidLoadJsData();
                            initCreate = false;
                        }
                    } catch (Exception e) {
                    }
                }
            };
            new Thread(runnable).start();

        }
        // Tells JS to open 'forward', moves the task to the back, then hands the message to the
        // superclass under the id onPageFinished.
        if (id.equals("exit")) {
            super.sendJavascript("clientFwdPage = 'forward';");
            super.sendJavascript("app.mobile.clientGoPage();");
            moveTaskToBack(true);
            return super.onMessage("onPageFinished", params);
        }
        return super.onMessage(id, params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, and the JS side decides what back does. The
        // exit dialog appears only if sending the JS throws. super.onKeyDown is never called, and
        // false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            try {
                super.sendJavascript("app.mobile.onBackKeyHandle();");
            } catch (Exception e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.ic_launcher).setTitle(R.string.close_dialog_title)
                        .setMessage(R.string.close_dialog_msg)
                        .setPositiveButton(R.string.close_dialog_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Shows the home screen, then ends the whole process.
                                Intent home = new Intent(Intent.ACTION_MAIN);
                                home.addCategory(Intent.CATEGORY_HOME);
                                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(home);
                                System.exit(0);
                            }
                        })
                        .setNegativeButton(R.string.close_dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
                builder.show();
            }
        }
        return false;
    }

    private void goJsPage() {
        // Waits 500 ms on the main-thread handler before sending the page request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goPage();
            }
        }, 500);

    }

    private void goPage() {
        // Does nothing while goPage is null or empty. Example: {"app.count": 3} sends
        // "app.count=3;". String values go through StringParameterUtil.packString first, and
        // entries with a null value are skipped.
        if (goPage != null && !goPage.equals("")) {
            if (parametersMap != null && parametersMap.size() > 0) {// 给 JS 传值
                Iterator<Entry<String, Object>> it = parametersMap.entrySet().iterator();
                while (it.hasNext()) {
                    Entry<String, Object> entry = it.next();
                    if (entry != null && entry.getValue() != null && entry.getValue().getClass().equals(String.class)) {
                        String valueStr = StringParameterUtil.packString((String) entry.getValue());
                        super.sendJavascript(entry.getKey() + "=" + valueStr + ";");
                    } else if (entry != null && entry.getValue() != null) {
                        super.sendJavascript(entry.getKey() + "=" + entry.getValue() + ";");
                    }
                }
                // Emptied so a later navigation does not resend these values.
                parametersMap.clear();
            }
            super.sendJavascript("clientFwdPage = '" + goPage + "';");
            super.sendJavascript("app.mobile.clientGoPage();");
            // Reset so the next resume or page load does not open the same page again.
            goPage = "";
        }
    }

    private void setFullscreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void androidLoadJsData() {
    }


}
