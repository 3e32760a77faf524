/*
 * Looks up LineChartActivity's chart and date text by id in the given root view, which defaults to
 * the window's decor view, and assigns them to the activity's fields. unbind nulls both fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class LineChartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LineChartActivity target;

  @UiThread
  public LineChartActivity_ViewBinding(LineChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineChartActivity_ViewBinding(LineChartActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if the view is missing or is not a LineChart, naming the field in the
    // error.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LineChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.tvTime = null;

    super.unbind();
  }
}
