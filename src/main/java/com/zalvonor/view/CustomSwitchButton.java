package com.zalvonor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Packing / service-fee switch: the SwitchButton, with a listener that is handed this view.
 * A tap flips the state; every change of state, by tap or by setChecked, is reported to the
 * OnCheckedChangeListener.
 */
public class CustomSwitchButton extends SwitchButton {

    private OnCheckedChangeListener onCheckedChangeListener;

    public CustomSwitchButton(Context context) {
        this(context, null);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the state it already has calls no listener.
        if (isChecked() == checked) {
            return;
        }
        super.setChecked(checked);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomSwitchButton view, boolean isChecked);
    }
}
