package com.zalvonor.management.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down list under a spinner-like view. The content view comes from the screen; the popup is
 * as wide as the view it opens under and closes on a touch outside or the back key.
 */
public class PopupWindowSpinner extends PopupWindow {

    public PopupWindowSpinner(Activity context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for outside touches and the back key to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    /**
     * 在anchor下方显示，宽度与anchor相同
     */
    public void showPopupWindow(View anchor) {
        setWidth(anchor.getWidth());
        showAsDropDown(anchor);
    }
}
