/*
 * A grid that measures its full content height instead of a bounded one, so all rows are laid out
 * at once.
 */
package com.zalvonor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class BoothGridView extends GridView {

    public BoothGridView(Context context) {
        super(context);
    }

    public BoothGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoothGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's size bits. Paired
        // with AT_MOST, it lets the grid grow to fit every row inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
