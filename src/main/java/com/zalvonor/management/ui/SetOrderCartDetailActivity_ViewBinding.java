/*
 * Binds SetOrderCartDetailActivity's view fields by id and wires the delete layout's clicks to
 * deleteClock; unbind reverses both, and both run on the UI thread.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;

public class SetOrderCartDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SetOrderCartDetailActivity target;

    private View layoutDeleteView;

    @UiThread
    public SetOrderCartDetailActivity_ViewBinding(SetOrderCartDetailActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetOrderCartDetailActivity_ViewBinding(final SetOrderCartDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class.
        target.tvCartProdNumb = Utils.findRequiredViewAsType(source, R.id.tv_cartProdNumb, "field 'tvCartProdNumb'", TextView.class);
        target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
        target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match, "field 'gvMatch'", PackageGridView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.layoutShopcart = Utils.findRequiredViewAsType(source, R.id.layout_shopcart, "field 'layoutShopcart'", LinearLayout.class);
        target.llDetailFragment = Utils.findRequiredViewAsType(source, R.id.ll_detail_fragment, "field 'llDetailFragment'", LinearLayout.class);
        layoutDeleteView = Utils.findRequiredView(source, R.id.layout_delete, "method 'deleteClock'");
        // The debouncing listener drops a click that follows another too closely, so one tap
        // cannot open two delete dialogs.
        layoutDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.deleteClock();
            }
        });
    }

    @Override
    public void unbind() {
        SetOrderCartDetailActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCartProdNumb = null;
        target.tvProdName = null;
        target.gvMatch = null;
        target.tabs = null;
        target.pager = null;
        target.layoutShopcart = null;
        target.llDetailFragment = null;

        // The listener is detached before the reference is cleared, so the view no longer reaches
        // the activity.
        layoutDeleteView.setOnClickListener(null);
        layoutDeleteView = null;

        super.unbind();
    }
}
