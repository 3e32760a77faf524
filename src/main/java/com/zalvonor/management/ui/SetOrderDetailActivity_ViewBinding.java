/*
 * Binds SetOrderDetailActivity's six annotated view fields and its two click handlers to the
 * layout, and undoes all of it in unbind. The one-argument constructor uses the window's decor
 * view as the view source. Each lookup goes through ButterKnife's Utils, which throws when a
 * required view is missing. Clicks reach doForwardToShopcart and deleteClock through
 * DebouncingOnClickListener, which ignores clicks that arrive before the main thread re-enables it
 * after a click.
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

public class SetOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SetOrderDetailActivity target;

    private View viewShopcart;
    private View viewDelete;

    @UiThread
    public SetOrderDetailActivity_ViewBinding(SetOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetOrderDetailActivity_ViewBinding(final SetOrderDetailActivity target, View source) {
        // The base class binds its own views first.
        super(target, source);

        this.target = target;

        target.tv_prodName = Utils.findRequiredViewAsType(source, R.id.tv_prodName,"field 'tv_prodName'", TextView.class);
        target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match,"field 'gvMatch'", PackageGridView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs,"field 'tabs'", PagerSlidingTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager,"field 'pager'", ViewPager.class);
        target.llDetailFragment = Utils.findRequiredViewAsType(source, R.id.ll_detail_fragment,"field 'llDetailFragment'", LinearLayout.class);
        target.tvCartProdNumb = Utils.findRequiredViewAsType(source, R.id.tv_cartProdNumb,"field 'tvCartProdNumb'", TextView.class);
        // The click views are kept in fields so unbind can detach their listeners.
        viewShopcart = Utils.findRequiredView(source, R.id.layout_shopcart, "method 'doForwardToShopcart'");
        viewShopcart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doForwardToShopcart();
            }
        });
        viewDelete = Utils.findRequiredView(source, R.id.layout_delete, "method 'deleteClock'");
        viewDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClock();
            }
        });
    }

    @Override
    public void unbind() {
        SetOrderDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        this.target = null;

        target.tv_prodName = null;
        target.gvMatch = null;
        target.tabs = null;
        target.pager = null;
        target.llDetailFragment = null;
        target.tvCartProdNumb = null;

        // Listeners are removed so these views no longer reach back to the activity.
        viewShopcart.setOnClickListener(null);
        viewShopcart = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;

        // The base bindings are released last.
        super.unbind();
    }
}
