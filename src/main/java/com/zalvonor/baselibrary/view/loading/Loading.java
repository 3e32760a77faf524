/*
 * Shows a single 100x100 GIF overlay on the current activity's window through its WindowManager,
 * and removes it again. The static field holds at most one overlay, so show replaces any earlier
 * one by calling cancel first.
 */
package com.zalvonor.baselibrary.view.loading;

import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.R;
import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.view.GifView;

/**
 * Function:gif加载动画显示、取消
 */

public class Loading {
    private static GifView loadingImage;

    private Loading() {
    }

    public static void show() {
        if (loadingImage != null)
            cancel();
        loadingImage = new GifView(BaseApplication.getContextObject());
        loadingImage.setMovieResource(R.drawable.yo_shine);
        WindowManager.LayoutParams mLP = new WindowManager.LayoutParams();
        // The overlay is neither focusable nor touchable, so input goes to the activity beneath
        // while the screen stays on.
        mLP.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mLP.format = PixelFormat.TRANSLUCENT;
        mLP.height = 100;
        mLP.width = 100;
        if (ArouterBaseActivity.context != null)
            ArouterBaseActivity.context.getWindowManager().addView(loadingImage, mLP);
    }

    public static void cancel() {
        // Any exception from removeView is printed and swallowed; the field is only cleared when
        // removal does not throw.
        try {
            if (loadingImage != null) {
                if (ArouterBaseActivity.context != null)
                    ArouterBaseActivity.context.getWindowManager().removeView(loadingImage);
                loadingImage = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
