/*
 * Looks up each required view under source and writes it into the activity's package-private
 * fields. It then attaches debounced click listeners that forward to the activity's handlers. The
 * click views are kept so unbind can detach them later. The superclass binds first and is unbound
 * last.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

/**
 * Binds CashReportActivity's views and wires the rl_time, ll_cashier and rl_timePeriod clicks.
 * unbind undoes them.
 */
public class CashReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private CashReportActivity target;

  /**
   * The click views are stored only so unbind can remove their listeners.
   */
  private View rlTimeView;

  private View llCashierView;

  private View rlTimePeriodView;

  @UiThread
  public CashReportActivity_ViewBinding(CashReportActivity target) {
    // The decor view spans the whole window, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashReportActivity_ViewBinding(final CashReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.lv_cashReport = Utils.findRequiredViewAsType(source, R.id.lv_cash_report, "field 'lv_cashReport'", ListView.class);
    target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
    target.textShowopt = Utils.findRequiredViewAsType(source, R.id.text_showopt, "field 'textShowopt'", TextView.class);
    target.tv_hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'tv_hadShowAllTips'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);

    view = Utils.findRequiredView(source, R.id.rl_time, "method 'selectTimeClick'");
    rlTimeView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run. The handlers also check ButtonUtil.isFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTimeClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_cashier, "method 'cashierClick'");
    llCashierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashierClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_timePeriod, "method 'timePeriodClick'");
    rlTimePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timePeriodClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.lv_cashReport = null;
    target.textShowtime = null;
    target.textShowopt = null;
    target.tv_hadShowAllTips = null;
    target.tv_nodata = null;

    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    llCashierView.setOnClickListener(null);
    llCashierView = null;
    rlTimePeriodView.setOnClickListener(null);
    rlTimePeriodView = null;

    super.unbind();
  }
}
