package com.zalvonor.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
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
import com.zalvonor.common.CommonApplication;
import com.zalvonor.ui.HomePageActivity;
import com.zalvonor.ui.WebViewActivity;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.Map;

/**
 * Adds common window setup, a static current-activity reference, and handling of pending
 * navigation requests to ArouterBaseActivity.
 */
public abstract class BaseActivity extends ArouterBaseActivity {

    /**
     * Last activity created, resumed or given a result; used by sendBroadcastByBaseActivity and
     * hideKeyboardClick.
     */
    public static BaseActivity context = null;
    /**
     * View dimmed by setViewClickAnimation; its alpha is restored in onResumeFragments.
     */
    private View viewAnimation;

    /**
     * Does nothing when no activity is set; any exception from sending is discarded.
     */
    public static void sendBroadcastByBaseActivity(Intent intent) {
        try {
            if (context != null)
                context.sendBroadcast(intent);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = null;
        context = this;
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 常亮、防息屏
        setVolumeControlStream(AudioManager.STREAM_MUSIC);// 音量
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        fullScreen(this);
    }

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
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Undoes the 0.8 alpha set when a view was tapped, so it looks normal again when the user
        // comes back.
        cancleViewClickAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading indicator and removes this activity from CommonApplication's record.
        Loading.cancel();
        CommonApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = null;
        context = this;
        // Pending requests are checked in a fixed order, and only the first that matches runs: a
        // named activity, imsFlag 1, a JS page, then the home page. Every branch calls setFlag, so
        // each request is handled once.
        if (CommonApplication.targerActive != null && !CommonApplication.targerActive.trim().equals("")) {
            // Called before setFlag because it reads CommonApplication.parameters, which setFlag
            // sets to null.
            Intent i = getTargetIntent(CommonApplication.targerActive);
            setFlag();
            if (i != null)
                startActivity(i);
        } else if (CommonApplication.imsFlag == 1) {
            setFlag();
        } else if (CommonApplication.goJsPage != null
                && !CommonApplication.goJsPage.equals("")) {
            // Copied first because setFlag nulls CommonApplication.goJsPage.
            String goJsPage = CommonApplication.goJsPage;
            setFlag();
            forwardPhoneGap(goJsPage);
        } else if ((!CommonApplication.isMainToJs && !CommonApplication.isActivityToPhoneGapHomeKeyDown && CommonApplication.isPreToPhoneGap) || ((!CommonApplication.isMainToJs || CommonApplication.isPreToPhoneGap) && CommonApplication.goMain)) {
            // Example: isMainToJs false, isActivityToPhoneGapHomeKeyDown false, isPreToPhoneGap
            // true makes the first clause true and opens the home page. With goMain true,
            // isMainToJs true and isPreToPhoneGap false, both clauses are false and the else
            // branch runs. setFlag does not reset isMainToJs.
            CommonApplication.isMainToJs = true;
            setFlag();
            Intent main = new Intent(this, HomePageActivity.class);
            main.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main);
        } else {
            setFlag();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Makes this activity current again when a result returns to it.
        context = this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Loading.cancel();
    }

    /**
     * Wired up by BaseActivity_ViewBinding only when the layout has this id.
     */
    @OnClick(R.id.reback)
    @Optional
    @Nullable
    public void doRebackClick() {
        onBackPressed();
    }

    @OnClick(R.id.goHome)
    @Optional
    @Nullable
    public void doGoHomeClick() {
        goMainAction();
    }

    @OnClick(R.id.layout_parent)
    @Optional
    @Nullable
    public void hideKeyboardClick() {
        // Does nothing when no view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * activeName is a simple class name under com.zalvonor.ui. Parameters are joined with no
     * separator: {"a","b"} gives "ab" in the "paramers" extra.
     */
    private Intent getTargetIntent(String activeName) {
        Intent i = null;
        if (!"".equals(activeName)) {
            i = new Intent();
            String pkName = "com.zalvonor.ui.";
            Class<?> cls = null;
            try {
                // Returns null when no such class exists, so onResume starts nothing.
                cls = Class.forName(pkName + activeName);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            }
            i.setClass(this, cls);
        }

        if (i != null) {
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (CommonApplication.parameters != null) {
                StringBuffer sb = new StringBuffer("");
                for (int j = 0; j < CommonApplication.parameters.length; j++) {
                    sb.append(CommonApplication.parameters[j]);
                }
                i.putExtra("paramers", sb.toString());
            }
        }
        return i;
    }

    /**
     * Clears every pending-request field except isMainToJs.
     */
    private void setFlag() {
        CommonApplication.isPreToPhoneGap = false;
        CommonApplication.isActivityToPhoneGapHomeKeyDown = false;
        CommonApplication.goMain = false;
        CommonApplication.targerActive = null;
        CommonApplication.parameters = null;
        CommonApplication.goJsPage = null;
        CommonApplication.imsFlag = 0;
    }

    /**
     * Opens the home page with CLEAR_TOP, then finishes this activity.
     */
    protected void goMainAction() {
        Intent main = new Intent(this, HomePageActivity.class);
        main.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        finish();
    }

    @Override
    protected abstract void initProperty();

    @Override
    protected abstract void getIntentParamers();

    @Override
    protected abstract void initViewValue();

    @Override
    protected abstract void getDatas();

    public void forwardPhoneGap() {
        forwardPhoneGap(null);
    }

    public void forwardPhoneGap(String goPage) {
        forwardPhoneGap(goPage, null);
    }

    /**
     * Passes goPage and parametersMap through ActivityToPhoneGap's static fields, which it reads
     * when it navigates; a null goPage means it does not navigate. The passed map is cleared there
     * after use.
     */
    public void forwardPhoneGap(String goPage, Map<String, Object> parametersMap) {
        Intent intent = new Intent(getApplication(), ActivityToPhoneGap.class);
        ActivityToPhoneGap.context = this;
        ActivityToPhoneGap.goPage = goPage;
        ActivityToPhoneGap.setParametersMap(parametersMap);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Only the first Boolean is used, as the "responseBack" extra; any others are ignored.
     */
    protected void forwardWebpage(String url, Boolean... b) {
        Intent intent = new Intent(getApplication(), WebViewActivity.class);
        intent.putExtra("webUrl", url);
        if (b != null && b.length > 0)
            intent.putExtra("responseBack", b[0]);
        startActivity(intent);
    }

    /**
     * Returns null when the intent has no extras.
     */
    protected String getIntentStringParamer(String key) {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null)
            return bundle.getString(key);
        else
            return null;

    }

    public void doFresh(int code, Object... parames) {
    }

    /**
     * Remembers the view and dims it to 0.8; passing null clears the remembered view, so later
     * calls do nothing.
     */
    public void setViewClickAnimation(View vc) {
        viewAnimation = vc;
        if (viewAnimation != null)
            viewAnimation.setAlpha(0.8f);
    }

    /**
     * Dims the last remembered view again, if there is one.
     */
    public void setViewClickAnimation() {
        if (viewAnimation != null)
            viewAnimation.setAlpha(0.8f);
    }

    public void cancleViewClickAnimation() {
        if (viewAnimation != null)
            viewAnimation.setAlpha(1f);
    }
}
