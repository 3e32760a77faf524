package com.zalvonor.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zalvonor.view.MyLetterSortView;

/**
 * Letter bar of the friend list. It is the city list's letter bar under its own name, with its
 * own listener type.
 */
public class SideBar extends MyLetterSortView {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTouchingLetterChangedListener extends MyLetterSortView.OnTouchingLetterChangedListener {
    }
}
