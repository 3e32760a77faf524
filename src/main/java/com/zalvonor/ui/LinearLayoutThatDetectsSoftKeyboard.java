/*
 * Detects whether the soft keyboard is open each time the layout is measured and reports the
 * result to an optional listener. It compares the screen height with the bottom of the window's
 * visible frame; a gap of more than 100 pixels counts as the keyboard being shown. The listener is
 * called before the normal LinearLayout measuring runs.
 */
package com.zalvonor.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {

    public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) { super(context, attrs);}

    public interface Listener{
        public void onSoftKeyboardShown(boolean isShowing);//用于Activity监听软键盘的实现
    }

    /**
     * May be null; measuring then still runs but no result is reported.
     */
    private Listener listener;

    public void setListener(Listener listener){this.listener = listener;}//软键盘监听接口

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//这个方法在重绘时会被调用
        final int proposedheight = View.MeasureSpec.getSize(heightMeasureSpec);
        // The view must be created with an Activity as its context, or this cast throws
        // ClassCastException.
        final Activity activity = (Activity)getContext();
        final Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);//获取可视部分
        final int statusBarHeight = rect.top;//获取状态栏高度
        final int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕的高度
        // The visible frame stops at the top of the keyboard, so the gap below it is about the
        // keyboard's height.
        final int diff = screenHeight - rect.bottom;//获取软键盘高度
        // Example: screen 1920 and visible bottom 1100 give 820, which is over 100, so the
        // keyboard counts as shown; a bottom of 1920 gives 0 and not shown.
        final boolean isKeyboardShown = diff > 100;//判断是否弹出软键盘
        // Called on every measure pass, so the listener can receive the same value many times in a
        // row.
        if(listener != null) listener.onSoftKeyboardShown(isKeyboardShown);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
