/*
 * Attaches a debouncing click listener that calls doAnywhereDetails to the required
 * tv_anywhere_details view, and removes it on unbind. No activity field is set here, so the
 * binding keeps only the view.
 */
package com.zalvonor.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AnywhereYoCashDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AnywhereYoCashDetailedActivity target;

    private View detailsClickView;

    @UiThread
    public AnywhereYoCashDetailedActivity_ViewBinding(AnywhereYoCashDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnywhereYoCashDetailedActivity_ViewBinding(final AnywhereYoCashDetailedActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.tv_anywhere_details, "method 'doAnywhereDetails'");
        detailsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doAnywhereDetails();
            }
        });
    }

    @Override
    public void unbind() {
        // With no activity fields to clear, unbind checks target and nulls it directly; a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listener drops its reference to the activity.
        detailsClickView.setOnClickListener(null);
        detailsClickView = null;

        super.unbind();
    }
}
