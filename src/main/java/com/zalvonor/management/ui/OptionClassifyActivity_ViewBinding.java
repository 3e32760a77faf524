/*
 * Binds OptionClassifyActivity's views: the two-argument constructor finds the list, the no-data
 * text and the all-loaded tip in the source view, and wires tv_increase to addOptionClassifyClick.
 * unbind clears those fields and the click listener.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class OptionClassifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OptionClassifyActivity target;

    private View tvIncreaseView;
    @UiThread
    public OptionClassifyActivity_ViewBinding(OptionClassifyActivity target) {
        // The one-argument form uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public OptionClassifyActivity_ViewBinding(OptionClassifyActivity target, View source) {
        super(target, source);
        this.target = target;
        target.lvOptionClassify = Utils.findRequiredViewAsType(source,
                R.id.lv_option_classify, "field 'lvOptionClassify'", ListView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source,
                R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.hadShowAllTips = Utils.findRequiredViewAsType(source,
                R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);

        tvIncreaseView = Utils.findRequiredView(source, R.id.tv_increase,
                "method 'addOptionClassifyClick'");
        // The debouncing listener suppresses clicks repeated in quick succession before
        // addOptionClassifyClick runs, which itself checks ButtonUtil.isFastClick as well.
        tvIncreaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addOptionClassifyClick();
            }
        });
    }

    @Override
    public void unbind() {
        OptionClassifyActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvOptionClassify = null;
        target.tvNodata = null;
        target.hadShowAllTips = null;

        tvIncreaseView.setOnClickListener(null);
        tvIncreaseView = null;

        super.unbind();
    }
}
