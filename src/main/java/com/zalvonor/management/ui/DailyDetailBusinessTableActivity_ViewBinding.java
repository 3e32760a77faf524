/*
 * Binds the report activity's RecyclerView and two TextViews by id from a root view into its
 * fields, and unbind clears them again.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class DailyDetailBusinessTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DailyDetailBusinessTableActivity target;

  @UiThread
  public DailyDetailBusinessTableActivity_ViewBinding(DailyDetailBusinessTableActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyDetailBusinessTableActivity_ViewBinding(DailyDetailBusinessTableActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target.rlDailyDetail = Utils.findRequiredViewAsType(source, R.id.rl_dailyDetail, "field 'rlDailyDetail'", RecyclerView.class);
    target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tvNoDataFound'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyDetailBusinessTableActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before super.unbind so the base binding releases its own bindings last.
    target.rlDailyDetail = null;
    target.textShowtime = null;
    target.tvNoDataFound = null;

    super.unbind();
  }
}
