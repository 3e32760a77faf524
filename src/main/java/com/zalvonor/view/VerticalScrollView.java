package com.zalvonor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zalvonor.yopoint.R;

/**
 * Scroll view that slides by a fixed dimension to reveal or hide the buy dialog.
 */
public class VerticalScrollView extends ScrollView {
    private int mScrollHeight;
    private boolean mDialogOpen;

    public VerticalScrollView(Context context) {
        super(context);
        mScrollHeight = context.getResources().getDimensionPixelSize(R.dimen.height_60_160);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollHeight = context.getResources().getDimensionPixelSize(R.dimen.height_60_160);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Keeps the offset matching the dialog state on every layout pass, so a relayout
        // does not hide an opened dialog.
        super.onLayout(changed, l, t, r, b);
        // 默认滚动到指定的位置，则在该处设置
        this.scrollTo(0, mDialogOpen ? mScrollHeight : 0);
    }

    /**
     * 开启dialog 滑动
     */
    public void OpenBuyDialog() {
        // Target offset is height_60_160 in pixels, read once in the constructor.
        mDialogOpen = true;
        smoothScrollTo(0, mScrollHeight);
    }

    /**
     * 关闭dialog 滑动
     */
    public void CloseBuyDialog() {
        mDialogOpen = false;
        smoothScrollTo(0, 0);
    }
}
