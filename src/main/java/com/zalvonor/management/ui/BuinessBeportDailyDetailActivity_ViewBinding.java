/*
 * Binds the daily report detail screen's range label, period label, no-data text and RecyclerView
 * to the activity's fields by id. unbind nulls those same four fields before handing off to the
 * base binding. Construction must happen on the UI thread after the layout is inflated.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class BuinessBeportDailyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuinessBeportDailyDetailActivity target;

  @UiThread
  public BuinessBeportDailyDetailActivity_ViewBinding(BuinessBeportDailyDetailActivity target) {
    // Defaults the search root to the window's decor view, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuinessBeportDailyDetailActivity_ViewBinding(BuinessBeportDailyDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tvNoDataFound'", TextView.class);
    target.rlDailyDetail = Utils.findRequiredViewAsType(source, R.id.rl_dailyDetail, "field 'rlDailyDetail'", RecyclerView.class);
    target.textPeriodTime = Utils.findRequiredViewAsType(source, R.id.text_period_time, "field 'textPeriodTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BuinessBeportDailyDetailActivity target = this.target;
    // Calling unbind twice throws rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShowtime = null;
    target.tvNoDataFound = null;
    target.rlDailyDetail = null;
    target.textPeriodTime = null;

    super.unbind();
  }
}
