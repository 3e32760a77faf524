/*
 * Binds the four views of ReportPieChartFragment by ID. The constructor looks each view up in the
 * source view and assigns it to the fragment's field, failing if it is missing or of the wrong
 * type. unbind nulls those fields and clears the target.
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

public class ReportPieChartFragment_ViewBinding implements Unbinder {
  private ReportPieChartFragment target;

  @UiThread
  public ReportPieChartFragment_ViewBinding(ReportPieChartFragment target, View source) {
    this.target = target;

    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.tvShareDisplayAtm = Utils.findRequiredViewAsType(source, R.id.tv_shareDisplayAtm, "field 'tvShareDisplayAtm'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDataFound = Utils.findRequiredViewAsType(source, R.id.tv_data_found, "field 'tvDataFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPieChartFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart = null;
    target.tvShareDisplayAtm = null;
    target.tvContent = null;
    target.tvDataFound = null;
  }
}
