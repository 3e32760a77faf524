/*
 * Connects AnywhereTransferActivity's two route rows to their fields and to onViewClicked, and
 * releases them on unbind. Each row is found as a required view, cast into its field and kept for
 * unbind. It also gets a debouncing listener that passes the clicked view on, so the handler can
 * switch on its id.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AnywhereTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AnywhereTransferActivity target;

    private View toYobuddyClickView;
    private View mobileNumberClickView;

    @UiThread
    public AnywhereTransferActivity_ViewBinding(AnywhereTransferActivity target) {
        // Binds against the decor view, so the layout must be set before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnywhereTransferActivity_ViewBinding(final AnywhereTransferActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.ll_toYobuddy, "field 'llToYobuddy' and method 'onViewClicked'");
        target.llToYobuddy = Utils.castView(view, R.id.ll_toYobuddy, "field 'llToYobuddy'", LinearLayout.class);
        toYobuddyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_mobileNumber, "field 'llMobileNumber' and method 'onViewClicked'");
        target.llMobileNumber = Utils.castView(view, R.id.ll_mobileNumber, "field 'llMobileNumber'", LinearLayout.class);
        mobileNumberClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnywhereTransferActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llToYobuddy = null;
        target.llMobileNumber = null;

        // Listeners are detached after the activity fields are cleared, through the views this
        // binding kept.
        toYobuddyClickView.setOnClickListener(null);
        toYobuddyClickView = null;

        mobileNumberClickView.setOnClickListener(null);
        mobileNumberClickView = null;

        super.unbind();
    }
}
