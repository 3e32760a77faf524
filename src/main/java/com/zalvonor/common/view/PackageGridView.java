/*
 * Defines a GridView that measures itself at the full height of all its rows, so it can sit inside
 * a scrolling parent without needing its own scrolling.
 */
package com.zalvonor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Description: 嵌套的GridView<br>
 */
public class PackageGridView extends GridView {

    public PackageGridView(Context context) {
        super(context);
    }

    public PackageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PackageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec packs the mode into the top two bits, so the size has to fit in the
        // remaining 30 bits. Shifting MAX_VALUE right by two gives the largest such size, and
        // AT_MOST lets the grid grow to its content.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
