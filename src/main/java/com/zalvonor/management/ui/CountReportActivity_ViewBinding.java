/*
 * Butter Knife view binding for CountReportActivity: after the base binding runs, the constructor
 * fills rlStatisticsReport from the source view, and unbind clears it before calling the base
 * unbind.
 */
package com.zalvonor.management.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CountReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CountReportActivity target;

    @UiThread
    public CountReportActivity_ViewBinding(CountReportActivity target) {
        // Uses the activity's decor view as the root of the search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountReportActivity_ViewBinding(CountReportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rlStatisticsReport = Utils.findRequiredViewAsType(source, R.id.rl_statistics_report, "field 'rlStatisticsReport'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CountReportActivity target = this.target;
        // A second unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlStatisticsReport = null;

        super.unbind();
    }
}
