/*
 * Shows short on-screen messages in one shared layout, with an optional icon chosen by the public
 * helpers for plain, success, failure and notice messages. Every public method passes text, a
 * duration in milliseconds and an icon resource id to one private routine. A static field
 * remembers the last text shown, so repeating the same text before its duration ends shows
 * nothing. A delayed task clears that field once the duration has passed.
 */
package com.zalvonor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

/**
 * 统一Toast风格
 */
public class ToastView {

    /**
     * Default duration in milliseconds. It also decides the toast length: any larger duration
     * gives a long toast.
     */
    private static final int defaultDuration = 2000;
    /**
     * 没有图标
     */
    private static final int noIcon = 0;
    /**
     * Text currently on screen, shared by all calls; the empty string means nothing is being
     * shown.
     */
    private static CharSequence toastText = "";

    /**
     * Private so the class is only used through its static methods.
     */
    private ToastView() {
    }

    /**
     * 显示文字,默认时长2s
     *
     * @param text 要显示的内容
     */
    public static void show(CharSequence text) {
        show(text, defaultDuration);
    }

    /**
     * 显示文字
     *
     * @param text     要显示的内容
     * @param duration 显示时长
     */
    public static void show(CharSequence text, int duration) {
        showToast(text, duration, noIcon);
    }

    /**
     * 显示成功文字,默认时长2s
     *
     * @param text 要显示的内容
     */
    public static void showSuccess(CharSequence text) {
        showSuccess(text, defaultDuration);
    }

    /**
     * 显示成功文字
     *
     * @param text     要显示的内容
     * @param duration 显示时长
     */
    public static void showSuccess(CharSequence text, int duration) {
        showToast(text, duration, R.drawable.info_success);
    }

    /**
     * 显示失败文字,默认时长2s
     *
     * @param text 要显示的内容
     */
    public static void showFaild(CharSequence text) {
        showFaild(text, defaultDuration);
    }

    /**
     * 显示失败文字
     *
     * @param text     要显示的内容
     * @param duration 显示时长
     */
    public static void showFaild(CharSequence text, int duration) {
        showToast(text, duration, R.drawable.cry_face);
    }

    /**
     * 显示提示文字,默认时长2s
     *
     * @param text 要显示的内容
     */
    public static void showNormalTips(CharSequence text) {
        showNormalTips(text, defaultDuration);
    }

    /**
     * 显示提示文字
     *
     * @param text     要显示的内容
     * @param duration 显示时长
     */
    public static void showNormalTips(CharSequence text, int duration) {
        showToast(text, duration, R.drawable.notice);
    }

    /**
     * 显示内容，相同内容在显示期间不重复弹出
     *
     * @param text     要显示的内容
     * @param duration 显示时长
     * @param iconId   图标资源id，为0时不显示图标
     */
    private static void showToast(final CharSequence text, final int duration, int iconId) {
        // Keeps the equals call below from failing on a null field.
        if (null == toastText)
            toastText = "";

        // Skips the call when the same text is still showing: show("A") at 0 ms with 2000 ms,
        // show("A") at 1000 ms is ignored, and at 2500 ms it is shown again.
        if (!toastText.equals(text)) {
            final Context context = BaseActivity.context;
            final Toast toast = new Toast(context);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_toast);
            tv.setText(text);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_toast);
            if (iconId != noIcon) {
                iv.setImageResource(iconId);
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            try {
                toast.setView(view);
                // Only chooses between the two platform lengths: 3000 gives LENGTH_LONG and 2000
                // gives LENGTH_SHORT. The exact value is used only as the reset delay.
                toast.setDuration(duration > defaultDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
                // The text is recorded only after show() returns without an exception.
                toastText = text;
            } catch (Exception e) {
                // Creates a message loop on the current thread, shows a plain text toast, and
                // posts a task that clears the text and quits the loop after the duration.
                // Looper.loop() blocks until that quit.
                Looper.prepare();
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toastText = "";
                        Looper.myLooper().quit();
                    }
                }, duration);
                Looper.loop();
            }

            // Clears the remembered text after the duration in milliseconds, so the same message
            // can appear again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toastText = "";
                }
            }, duration);
        }

    }
}
