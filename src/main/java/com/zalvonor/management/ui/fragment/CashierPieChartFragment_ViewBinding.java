/*
 * Connects CashierPieChartFragment's chart and three text views to the matching views under a
 * given root, and clears them again. The constructor finds each required view by id and type and
 * assigns it to the fragment's field. unbind nulls those fields and throws if called a second
 * time. No click listeners are attached, so only the four fields need releasing.
 */
package com.zalvonor.management.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zalvonor.management.R;

public class CashierPieChartFragment_ViewBinding implements Unbinder {
  private CashierPieChartFragment target;

  @UiThread
  public CashierPieChartFragment_ViewBinding(CashierPieChartFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes ButterKnife throw
    // rather than leave a null field.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.tvShareDisplayAtm = Utils.findRequiredViewAsType(source, R.id.tv_shareDisplayAtm, "field 'tvShareDisplayAtm'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDataFound = Utils.findRequiredViewAsType(source, R.id.tv_data_found, "field 'tvDataFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierPieChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mPieChart = null;
    target.tvShareDisplayAtm = null;
    target.tvContent = null;
    target.tvDataFound = null;
  }
}
