/*
 * Binds the sales report screen's views to SalesReportActivity fields and wires seven views to
 * debounced click handlers on the activity; unbind reverses all of it. The constructor looks up
 * each view under the given root and casts it to the declared widget type. For each clickable view
 * it also keeps the view in a private field, so unbind can later detach its listener. unbind must
 * run at most once and only after construction: it nulls the activity fields, removes the
 * listeners, then lets the base binding release its own state.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

/**
 * 销货报表
 */
public class SalesReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private SalesReportActivity target;

    /**
     * Each of these holds one view that received a click listener, kept only so unbind can set
     * that listener back to null.
     */
    private View view2131428632;
    private View view2131428658;
    private View view2131428120;
    private View view2131428396;
    private View view2131428692;
    private View view2131428662;
    private View view2131428627;

    @UiThread
    public SalesReportActivity_ViewBinding(SalesReportActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesReportActivity_ViewBinding(final SalesReportActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the quoted description
        // names the field and method in that error. A layout without ll_select_customtime
        // therefore fails here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.ll_select_customtime, "field 'llSelectCustomtime' and method 'selectCustomTimeClick'");
        target.llSelectCustomtime = Utils.castView(view, R.id.ll_select_customtime, "field 'llSelectCustomtime'", LinearLayout.class);
        view2131428692 = view;
        // The listener captures the final target, so the activity stays reachable from this view
        // until unbind clears the listener. Debouncing ignores clicks that arrive in quick
        // succession, before the listener has re-enabled itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCustomTimeClick();
            }
        });
        // Views with no click handler are looked up and cast in one step, and a view of the wrong
        // widget type in the layout throws here.
        target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ListView.class);
        target.iv_amountSort = Utils.findRequiredViewAsType(source, R.id.iv_amountSort, "field 'iv_amountSort'", ImageView.class);
        target.iv_saleSort = Utils.findRequiredViewAsType(source, R.id.iv_saleSort, "field 'iv_saleSort'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
        target.tv_groupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tv_groupName'", TextView.class);
        target.tv_totalValue = Utils.findRequiredViewAsType(source, R.id.tv_totalValue, "field 'tv_totalValue'", TextView.class);
        target.tv_totalSales = Utils.findRequiredViewAsType(source, R.id.tv_totalSales, "field 'tv_totalSales'", TextView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rl_type' and method 'selectType'");
        target.rl_type = Utils.castView(view, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
        view2131428658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType();
            }
        });

        target.text_showType = Utils.findRequiredViewAsType(source, R.id.text_showType, "field 'text_showType'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_timePeriod, "field 'rlTimePeriod' and method 'selectTime'");
        target.rlTimePeriod = Utils.castView(view, R.id.rl_timePeriod, "field 'rlTimePeriod'", RelativeLayout.class);
        view2131428627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime();
            }
        });

        // rl_showTime only gets a click handler and is not stored in any activity field, so
        // view2131428632 is the only reference to it.
        view = Utils.findRequiredView(source, R.id.rl_showTime, "method 'seletTimeClick'");
        view2131428632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seletTimeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_switchView, "method 'doSwitchViewClick'");
        view2131428662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSwitchViewClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_salesSort, "method 'salesSortClick'");
        view2131428120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.salesSortClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_amountSort, "method 'amountSortClick'");
        view2131428396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.amountSortClick();
            }
        });
    }

    @Override
    public void unbind() {
        SalesReportActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the steps below, so the binding counts as released even if a
        // later step throws.
        this.target = null;

        target.llSelectCustomtime = null;
        target.textShowtime = null;
        target.lvProduct = null;
        target.iv_amountSort = null;
        target.iv_saleSort = null;
        target.tv_title = null;
        target.tv_titleName = null;
        target.tv_groupName = null;
        target.tv_totalValue = null;
        target.tv_totalSales = null;
        target.tv_nodata = null;
        target.rl_type = null;
        target.text_showType = null;
        target.rlTimePeriod = null;
        // Removing each listener drops the activity reference that the view held through the
        // listener; the stored view field is then nulled as well.
        view2131428692.setOnClickListener(null);
        view2131428692 = null;
        view2131428658.setOnClickListener(null);
        view2131428658 = null;
        view2131428627.setOnClickListener(null);
        view2131428627 = null;
        view2131428632.setOnClickListener(null);
        view2131428632 = null;
        view2131428662.setOnClickListener(null);
        view2131428662 = null;
        view2131428120.setOnClickListener(null);
        view2131428120 = null;
        view2131428396.setOnClickListener(null);
        view2131428396 = null;

        // The base unbind runs last, after every field and listener of this class has been
        // released.
        super.unbind();
    }
}
