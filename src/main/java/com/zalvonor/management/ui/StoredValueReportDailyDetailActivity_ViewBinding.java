/*
 * Connects a StoredValueReportDailyDetailActivity to its layout through ButterKnife. The
 * constructor stores four required views, with no click handlers, into the activity's fields.
 * unbind nulls those fields and can run only once per binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class StoredValueReportDailyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StoredValueReportDailyDetailActivity target;

    @UiThread
    public StoredValueReportDailyDetailActivity_ViewBinding(StoredValueReportDailyDetailActivity target) {
        // Uses the activity window's decor view as the root that every id is searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoredValueReportDailyDetailActivity_ViewBinding(StoredValueReportDailyDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view is not the given class.
        target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
        target.tvBranchShop = Utils.findRequiredViewAsType(source, R.id.tv_branchShop, "field 'tvBranchShop'", TextView.class);
        target.rvStoedvalueDetail = Utils.findRequiredViewAsType(source, R.id.rv_stoedvalue_detail, "field 'rvStoedvalueDetail'", RecyclerView.class);
        target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tvNoDataFound'", TextView.class);
    }

    @Override
    public void unbind() {
        StoredValueReportDailyDetailActivity target = this.target;
        // The target is cleared first so that a second unbind throws IllegalStateException instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textShowtime = null;
        target.tvBranchShop = null;
        target.rvStoedvalueDetail = null;
        target.tvNoDataFound = null;

        super.unbind();
    }
}
