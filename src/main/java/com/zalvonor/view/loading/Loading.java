/*
 * Shows one small animated GIF as a floating overlay on the current activity's window, and removes
 * it again. A static GifView holds the single active overlay. show first cancels any existing one,
 * and cancel removes it through the window manager of BaseActivity.context and clears the
 * reference. If that context is null, the view is built but never attached.
 */
package com.zalvonor.view.loading;

import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.baselibrary.view.GifView;
import com.zalvonor.yopoint.R;

public class Loading {

    private static GifView loadingImage;

    private Loading() {
    }

    public static void show() {
        if (loadingImage != null) {
            Loading.cancel();
        }
        loadingImage = new GifView(CommonApplication.getContextObject());
        loadingImage.setMovieResource(R.drawable.yo_shine);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable and not touchable, so key and touch input reach the activity beneath while
        // the overlay is shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.format = PixelFormat.TRANSLUCENT;
        params.height = 100;
        params.width = 100;
        if (BaseActivity.context != null) {
            BaseActivity.context.getWindowManager().addView(loadingImage,
                    params);
        }
    }

    public static void cancel() {
        try {
            if (loadingImage != null) {
                if (BaseActivity.context != null) {
                    BaseActivity.context.getWindowManager().removeView(
                            loadingImage);
                }
                loadingImage = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
