/*
 * Binds the views that SettlementActivity needs from its layout into the activity's fields. It
 * also wires the search, clear-input, scan, no-settle-order and parent-layout clicks to the
 * activity's handler methods. The constructor runs the base binding first, then looks up each view
 * by id and attaches a debouncing click listener where a handler exists. Each clickable view is
 * kept in a field of its own so that unbind can detach its listener. unbind clears the activity
 * fields, then those listeners, and finally the base binding, and it may run only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SettlementActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind runs; null afterwards, which is how a second unbind call is
     * detected and rejected.
     */
    private SettlementActivity target;

    /**
     * Kept only so unbind can remove their click listeners; ll_scan and layout_parent have no
     * activity field, so these references are the only handle on them.
     */
    private View tvNoSettleOrderView;
    private View tvSearchView;
    private View llClearInputView;
    private View llScanView;
    private View layoutParentView;

    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        // The base binding fills its own fields first, before this class binds the subclass views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description names both the field
        // and the handler so the error message points at what failed to bind.
        view = Utils.findRequiredView(source, R.id.tv_noSettleOrder, "field 'tvNoSettleOrder' and method 'doNotSettledOrderClick'");
        target.tvNoSettleOrder = Utils.castView(view, R.id.tv_noSettleOrder, "field 'tvNoSettleOrder'", TextView.class);
        this.tvNoSettleOrderView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous
        // debounced click has been released, so a rapid double tap calls doNotSettledOrderClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doNotSettledOrderClick();
            }
        });
        // findRequiredViewAsType finds and casts in one step, throwing if the view is missing or
        // is not a TextView.
        target.tv_hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'tv_hadShowAllTips'", TextView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        target.lvAllOrder = Utils.findRequiredViewAsType(source, R.id.lv_allOrder, "field 'lvAllOrder'", ListView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'doSearchClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        this.tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSearchClick();
            }
        });
        target.fl_setorder = Utils.findRequiredViewAsType(source, R.id.fl_setorder, "field 'fl_setorder'", FrameLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.layout_select = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layout_select'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_clear_input, "field 'llClearInput' and method 'onClearClick'");
        target.llClearInput = Utils.castView(view, R.id.ll_clear_input, "field 'llClearInput'", LinearLayout.class);
        this.llClearInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        target.ll_searGroup = Utils.findRequiredViewAsType(source, R.id.ll_searGroup, "field 'll_searGroup'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llByTables = Utils.findRequiredViewAsType(source, R.id.ll_by_tables, "field 'llByTables'", LinearLayout.class);
        // ll_scan is bound only for its click; the activity receives no field for it.
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'doScanClick'");
        this.llScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doScanClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_parent, "method 'hideKeyboardClick'");
        this.layoutParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers, hideKeyboardClick is passed the clicked view itself.
                target.hideKeyboardClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettlementActivity target = this.target;
        // Checking and then nulling target at the start makes a repeated unbind fail fast, before
        // any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvNoSettleOrder = null;
        target.tv_hadShowAllTips = null;
        target.tv_nodata = null;
        target.lvAllOrder = null;
        target.etKeyword = null;
        target.tv_search = null;
        target.fl_setorder = null;
        target.tv_title = null;
        target.layout_select = null;
        target.llClearInput = null;
        target.ll_searGroup = null;
        target.tvTips = null;
        target.llByTables = null;

        // Removing each listener drops the anonymous listener's reference to the activity held by
        // the view.
        this.tvNoSettleOrderView.setOnClickListener(null);
        this.tvNoSettleOrderView = null;
        this.tvSearchView.setOnClickListener(null);
        this.tvSearchView = null;
        this.llClearInputView.setOnClickListener(null);
        this.llClearInputView = null;
        this.llScanView.setOnClickListener(null);
        this.llScanView = null;
        this.layoutParentView.setOnClickListener(null);
        this.layoutParentView = null;

        // The base binding is released last, after this subclass's fields and listeners are
        // cleared.
        super.unbind();
    }
}
