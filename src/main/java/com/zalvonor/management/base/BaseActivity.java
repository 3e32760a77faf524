/*
 * Common base for the app's screens. It sets the window's behaviour on create and hides the system
 * bars again on every resume and focus change. It keeps a battery receiver and a Wi-Fi receiver
 * registered from the first onResume until onDestroy. It also handles the reback and goHome
 * buttons when a layout has them, and offers helpers for opening a web page, reading string extras
 * and dimming a pressed view until the screen resumes.
 */
package com.zalvonor.management.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;
import butterknife.Optional;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.broadcast.BatteryInfoReceiver;
import com.zalvonor.management.broadcast.WifiManagerBroadcast;
import com.zalvonor.management.ui.MerchantManageActivity;
import com.zalvonor.management.ui.MerchantOrderActivity;
import com.zalvonor.management.ui.WebViewActivity;
import com.zalvonor.management.utils.LanguageUtil;

public abstract class BaseActivity extends ArouterBaseActivity {
    private BatteryInfoReceiver batteryInfoReceiver;
    private WifiManagerBroadcast wifiManagerBroadcast;
    private View viewAnimation;

    /**
     * Static, so callers without an activity at hand can broadcast; it uses the shared context
     * field, does nothing when that is null and swallows any exception from sending.
     */
    public static void sendBroadcastByBaseActivity(Intent intent) {
        try {
            if (context != null) {
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen lit, makes the hardware volume keys adjust media audio, and pans the
        // window for the soft keyboard instead of resizing it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.setStatuBarColor();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Only the YOMO platform passes the base context through LanguageUtil.setLocal before
        // attaching it; other platforms attach it unchanged.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            super.attachBaseContext(LanguageUtil.setLocal(context));
        } else {
            super.attachBaseContext(context);
        }
    }

    /**
     * Hides the navigation and status bars twice over, through the window's layout params and the
     * decor view's flags; exceptions are ignored so a failure never breaks resume or focus
     * handling.
     */
    private void hideNavigationBar() {
        try {
            Window window;
            WindowManager.LayoutParams params;
            window = getWindow();
            params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
            int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            // From KITKAT on, the flags are replaced: LOW_PROFILE is dropped and IMMERSIVE_STICKY
            // added, so bars revealed by a swipe hide again on their own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
        }
    }

    @Override
    protected abstract void initViewValue();

    @Override
    protected abstract void initProperty();

    @Override
    protected abstract void getDatas();

    protected void setStatuBarColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.header));
        }
    }


    @Override
    protected abstract void getIntentParamers();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
            // Runs on every focus change, so bars shown while a dialog had focus are hidden once
            // the screen regains it.
            hideNavigationBar();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Restores any view dimmed by setViewClickAnimation to full opacity when the screen
        // returns.
        cancleViewClickAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Loading.cancel();
        // Receivers exist only after the first onResume, so these checks cover a screen destroyed
        // before it ever resumed.
        if (batteryInfoReceiver != null) {
            unregisterReceiver(batteryInfoReceiver);
        }
        if (wifiManagerBroadcast != null) {
            unregisterReceiver(wifiManagerBroadcast);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNavigationBar();
        // The null checks register each receiver once per activity, on the first resume, although
        // onResume runs many times.
        if (batteryInfoReceiver == null) {
            batteryInfoReceiver = new BatteryInfoReceiver();
            registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        if (wifiManagerBroadcast == null) {
            wifiManagerBroadcast = new WifiManagerBroadcast();
            registerReceiver(wifiManagerBroadcast, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Loading.cancel();
    }

    public void hideKeyboardClick() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    @Nullable
    @Optional
    @OnClick(R.id.reback)
    public void doRebackClick() {
        onBackPressed();
    }

    @Nullable
    @Optional
    @OnClick(R.id.goHome)
    public void doGoHomeClick() {
        goMainAction();
    }

    protected void goMainAction() {
        Intent intent = new Intent();
        // The yopadToStartYomo flag chooses the home screen: the order screen when set, the
        // management screen otherwise.
        if (CommonApplication.yopadToStartYomo) {
            intent.setClass(this, MerchantOrderActivity.class);
        } else {
            intent.setClass(this, MerchantManageActivity.class);
        }
        // CLEAR_TOP removes activities stacked above an existing instance of the home screen, and
        // finish closes this one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 调转webview
     *
     * @param url            地址
     * @param responseBack   是否接收回调
     */
    protected void forwardWebpage(String url, Boolean... responseBack) {
        Intent intent = new Intent(getApplication(), WebViewActivity.class);
        intent.putExtra("webUrl", url);
        // Only the first responseBack value is used; with none given, the extra is left out
        // entirely.
        if (responseBack != null && responseBack.length > 0)
            intent.putExtra("responseBack", responseBack[0]);
        startActivity(intent);
    }

    /**
     * 接收字符串参数
     */
    protected String getIntentStringParamer(String paramerName) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return bundle.getString(paramerName);
        }
        return null;
    }

    /**
     * 设置view点击动画
     *
     * @param view
     */
    public void setViewClickAnimation(View view) {
        // Remembers the view so the no-argument overload and cancleViewClickAnimation act on it
        // later; alpha 0.8 is the pressed look and 1.0 the normal one.
        viewAnimation = view;
        if (viewAnimation != null)
            viewAnimation.setAlpha((float) 0.8);
    }

    /**
     * 设置view点击动画
     */
    public void setViewClickAnimation() {
        if (viewAnimation != null)
            viewAnimation.setAlpha((float) 0.8);
    }

    /**
     * 取消view点击动画
     */
    public void cancleViewClickAnimation() {
        if (viewAnimation != null)
            viewAnimation.setAlpha((float) 1.0);
    }

}
