/*
 * Shows a custom toast built from R.layout.layout_toast, with an optional icon, through static
 * helpers that all lead into showToast. The last shown text is kept in a shared static field. The
 * same text is not shown again until a delayed task clears that field after the requested
 * duration, so repeated identical calls do not stack toasts.
 */
package com.zalvonor.baselibrary.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.R;

/**
 * Function:自定义吐司
 */

public class ToastView {
    /**
     * ---------------------------------
     * 常量、变量、属性相关
     * ---------------------------------
     */
    private static CharSequence TOAST_TEXT = "";//文字
    /**
     * Also the threshold for toast length: only durations above 2000 ms get LENGTH_LONG.
     */
    private static final int DEFAULT_DURATION = 2000;//显示时长
    /**
     * Marker resId meaning no icon; the icon view is hidden instead.
     */
    private static final int NO_ICON = 0;//无图标
    /**
     * ---------------------------------
     * 方法相关
     * ---------------------------------
     */
    private ToastView() {
    }

    public static void show(CharSequence text) {
        ToastView.show(text, DEFAULT_DURATION);
    }

    public static void show(CharSequence text, int duration) {
        showToast(text, duration, NO_ICON);
    }

    public static void showSuccess(CharSequence text) {
        ToastView.showSuccess(text, DEFAULT_DURATION);
    }

    public static void showSuccess(CharSequence text, int duration) {
        ToastView.showToast(text, duration, R.drawable.info_success);
    }

    public static void showFaild(CharSequence text) {
        ToastView.showFaild(text, DEFAULT_DURATION);
    }

    public static void showFaild(CharSequence text, int duration) {
        ToastView.showToast(text, duration, R.drawable.cry_face);
    }

    public static void showNormalTips(CharSequence text) {
        ToastView.showNormalTips(text, DEFAULT_DURATION);
    }

    public static void showNormalTips(CharSequence text, int duration) {
        ToastView.showToast(text, duration, R.drawable.notice);
    }

    /**
     * 创建Toast
     *
     * @param text     文字
     * @param duration 显示时长
     * @param resId    图标
     */
    private static void showToast(CharSequence text, int duration, int resId) {
        // Guards against null, since a null text passed earlier is stored below and the equals
        // call would otherwise throw.
        TOAST_TEXT = null == TOAST_TEXT ? "" : TOAST_TEXT;
        if (!TOAST_TEXT.equals(text)) {
            Context context = BaseApplication.getContextObject();
            // Without an application context there is nothing to inflate against, so the call is
            // dropped and the last-text guard is left unchanged.
            if (context == null) {
                return;
            }
            Toast toast = new Toast(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            // 提示文字
            TextView tvToast = (TextView) layout.findViewById(R.id.tv_toast);
            tvToast.setText(text);
            // 提示图标
            ImageView ivToast = (ImageView) layout.findViewById(R.id.iv_toast);
            if (resId != NO_ICON) {
                ivToast.setImageResource(resId);
                ivToast.setVisibility(View.VISIBLE);
            } else {
                ivToast.setVisibility(View.GONE);
            }
            toast.setView(layout);
            // Toast only accepts the two platform lengths, so 2000 maps to LENGTH_SHORT and 3000
            // to LENGTH_LONG; the exact duration only drives the reset below.
            toast.setDuration(duration > DEFAULT_DURATION ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
            TOAST_TEXT = text;

            // The Handler is created on the calling thread, so that thread needs a Looper; after
            // duration ms the guard clears and the same text may show again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TOAST_TEXT = "";
                }
            }, duration);
        }
    }

}
