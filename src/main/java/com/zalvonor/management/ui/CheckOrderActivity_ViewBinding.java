/*
 * Binds CheckOrderActivity's annotated view fields and click methods to views found by id under a
 * root view, and reverses this in unbind. Each click listener calls the matching method on the
 * activity.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CheckOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CheckOrderActivity target;

    private View clearInputView;
    private View scanView;
    private View searchView;

    @UiThread
    public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckOrderActivity_ViewBinding(final CheckOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lvCheckOrderData = Utils.findRequiredViewAsType(source, R.id.lv_check_orderData, "field 'lvCheckOrderData'", ListView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.tv_hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        // ll_clear_input is both a bound field and a click target, so it is looked up once and
        // then cast to LinearLayout.
        View llClearInput = Utils.findRequiredView(source, R.id.ll_clear_input, "field 'llClearInput' and method 'clearInput'");
        target.llClearInput = Utils.castView(llClearInput, R.id.ll_clear_input, "field 'llClearInput'", LinearLayout.class);
        clearInputView = llClearInput;
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls clearInput.
        llClearInput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearInput();
            }
        });
        View llScan = Utils.findRequiredView(source, R.id.ll_scan, "method 'doScanClick'");
        scanView = llScan;
        llScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doScanClick();
            }
        });
        View btnSearch = Utils.findRequiredView(source, R.id.btn_search, "method 'searchClick'");
        searchView = btnSearch;
        btnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });
    }

    @Override
    public void unbind() {
        CheckOrderActivity target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvCheckOrderData = null;
        target.etSearch = null;
        target.hadShowAllTips = null;
        target.tvNodata = null;
        target.llClearInput = null;

        // Removing the listeners stops the views from keeping references to the activity.
        clearInputView.setOnClickListener(null);
        clearInputView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        // The parent's bindings are released after this class's own bindings.
        super.unbind();
    }
}
