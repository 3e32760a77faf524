package com.zalvonor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded-corner image used by the take-away cards. The radius is set in pixels.
 */
public class NiceImageView extends RoundImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCornerRadius(int cornerRadius) {
        setRoundBorderRadius(cornerRadius);
    }
}
