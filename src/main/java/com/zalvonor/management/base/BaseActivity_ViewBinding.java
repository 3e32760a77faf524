/*
 * Attaches click handling for BaseActivity's reback and goHome buttons: both views are looked up
 * in the given root, by default the window's decor view, and taps go to doRebackClick and
 * doGoHomeClick. unbind reverses this by removing the listeners and dropping every reference.
 */
package com.zalvonor.management.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonor.management.R;

public class BaseActivity_ViewBinding implements Unbinder {

    private BaseActivity target;
    private View rebackView;
    private View goHomeView;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        View view;
        rebackView = view = source.findViewById(R.id.reback);
        // A layout may lack either button; a missing view is skipped and stays null, which matches
        // @Optional on the handlers.
        if (view != null) {
            // DebouncingOnClickListener drops repeat taps that land before the previous one has
            // been processed.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.doRebackClick();
                }
            });
        }
        goHomeView = view = source.findViewById(R.id.goHome);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.doGoHomeClick();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (rebackView != null) {
            rebackView.setOnClickListener(null);
            rebackView = null;
        }
        if (goHomeView != null) {
            goHomeView.setOnClickListener(null);
            goHomeView = null;
        }
    }
}
