/*
 * Binds OrderReportActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each required view by id, stores it in the matching activity field and
 * attaches a DebouncingOnClickListener that calls the matching method. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class OrderReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderReportActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View rlTimeSortView;
  private View rlTimeView;
  private View rlTimePeriodView;
  private View rlOrderSourceView;
  private View rlPayDescView;
  private View llSelectCustomtimeView;
  private View rlStatusView;

  @UiThread
  public OrderReportActivity_ViewBinding(OrderReportActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReportActivity_ViewBinding(final OrderReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.lvOrderdata = Utils.findRequiredViewAsType(source, R.id.lv_orderdata, "field 'lvOrderdata'", ListView.class);
    target.tvTotalAmo = Utils.findRequiredViewAsType(source, R.id.tv_totalAmo, "field 'tvTotalAmo'", TextView.class);
    target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'tv_hadShowAllTips'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_payDesc, "field 'tvPayDesc'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_orderCount, "field 'tvOrderCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_time_sort, "method 'timeSortClick'");
    rlTimeSortView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. customtime and selectStatus rely
    // on this alone, because they do not call ButtonUtil.isFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'selectTimeClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timePeriod, "method 'selectTime'");
    rlTimePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_source, "method 'orderSourceClick'");
    rlOrderSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderSourceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payDesc, "method 'payDescClick'");
    rlPayDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payDescClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_customtime, "method 'customtime'");
    llSelectCustomtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customtime();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status, "method 'selectStatus'");
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStatus();
      }
    });
  }

  @Override
  public void unbind() {
    OrderReportActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call sees the cleared state.
    this.target = null;

    target.lvOrderdata = null;
    target.tvTotalAmo = null;
    target.ivTimeSort = null;
    target.tvTime = null;
    target.tv_nodata = null;
    target.tv_hadShowAllTips = null;
    target.tvOrderSource = null;
    target.tvPayDesc = null;
    target.text_time = null;
    target.tvStatus = null;
    target.tvOrderCount = null;

    // Removing each listener stops these views from keeping references to the activity through the
    // anonymous listeners.
    rlTimeSortView.setOnClickListener(null);
    rlTimeSortView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlTimePeriodView.setOnClickListener(null);
    rlTimePeriodView = null;
    rlOrderSourceView.setOnClickListener(null);
    rlOrderSourceView = null;
    rlPayDescView.setOnClickListener(null);
    rlPayDescView = null;
    llSelectCustomtimeView.setOnClickListener(null);
    llSelectCustomtimeView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;

    // Lets the base binding clear the bindings it set up for BaseActivity.
    super.unbind();
  }
}
