/*
 * Binds the business report screen's views to fields of its activity and sends taps on seven views
 * to the activity's handler methods, using ButterKnife's runtime helpers. The constructor runs the
 * base binding first, then looks up each view by id in the source tree. A missing view, or one of
 * the wrong class, makes the helpers throw, and the exception message quotes the field and method
 * names. Every view with a click handler is also kept in a private field so that unbind can detach
 * its listener. unbind clears the activity's fields, removes the listeners and calls the base
 * class last.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

/**
 * 营业统计
 */
public class BusinessReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BusinessReportActivity target;

  /**
   * The seven clickable views are kept only so unbind can remove their listeners. Only
   * llPeriodTime and bntPieChart also have a matching field in the activity; the other five are
   * bound for clicks alone.
   */
  private View llPeriodTimeView;
  private View bntPieChartView;
  private View rlTimeView;
  private View tvSelectCustomtimeView;
  private View bntDailyDetailView;
  private View bntLineChartView;
  private View llTotalTurnoverBgView;

  /**
   * Binds against the activity's whole decor view, so every id below must already exist in the
   * content the activity has set. The binding therefore has to come after setContentView.
   */
  @UiThread
  public BusinessReportActivity_ViewBinding(BusinessReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below calls back into it. Those
   * listeners keep the activity reachable until unbind detaches them.
   */
  @UiThread
  public BusinessReportActivity_ViewBinding(final BusinessReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Plain fields are looked up and cast in one step. The quoted text only appears in the
    // exception message when the id is absent or the view is not a TextView.
    target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
    target.tvTotalTurnover = Utils.findRequiredViewAsType(source, R.id.tv_total_turnover, "field 'tvTotalTurnover'", TextView.class);
    target.tvTotalNumberOorders = Utils.findRequiredViewAsType(source, R.id.tv_total_number_orders, "field 'tvTotalNumberOorders'", TextView.class);
    target.textPeriodTime = Utils.findRequiredViewAsType(source, R.id.text_period_time, "field 'textPeriodTime'", TextView.class);
    // A view that is both a field and a click target is fetched once without a type, then cast for
    // the field and given a listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_period_time, "field 'llPeriodTime' and method 'periodTimeClick'");
    target.llPeriodTime = Utils.castView(view, R.id.ll_period_time, "field 'llPeriodTime'", RelativeLayout.class);
    llPeriodTimeView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a burst of taps calls periodTimeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.periodTimeClick();
      }
    });
    target.tvDineInTotalAtm = Utils.findRequiredViewAsType(source, R.id.tv_dine_inTotalAtm, "field 'tvDineInTotalAtm'", TextView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_orderQty, "field 'tvOrderQty'", TextView.class);
    target.tvAveragePerOrder = Utils.findRequiredViewAsType(source, R.id.tv_average_per_order, "field 'tvAveragePerOrder'", TextView.class);
    target.tvNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.tv_number_of_people, "field 'tvNumberOfPeople'", TextView.class);
    target.tvAveragePerson = Utils.findRequiredViewAsType(source, R.id.tv_average_person, "field 'tvAveragePerson'", TextView.class);
    target.tvPackageTotalAtm = Utils.findRequiredViewAsType(source, R.id.tv_packageTotalAtm, "field 'tvPackageTotalAtm'", TextView.class);
    target.tvPackageQty = Utils.findRequiredViewAsType(source, R.id.tv_packageQty, "field 'tvPackageQty'", TextView.class);
    target.tvPackageAtm = Utils.findRequiredViewAsType(source, R.id.tv_packageAtm, "field 'tvPackageAtm'", TextView.class);
    target.tvTakeawayTotalAtm = Utils.findRequiredViewAsType(source, R.id.tv_takeawayTotalAtm, "field 'tvTakeawayTotalAtm'", TextView.class);
    target.tvTakeawayQty = Utils.findRequiredViewAsType(source, R.id.tv_takeawayQty, "field 'tvTakeawayQty'", TextView.class);
    target.tvTakeawayAtm = Utils.findRequiredViewAsType(source, R.id.tv_takeawayAtm, "field 'tvTakeawayAtm'", TextView.class);
    target.tvSelfCollectTotalAtm = Utils.findRequiredViewAsType(source, R.id.tv_self_collectTotalAtm, "field 'tvSelfCollectTotalAtm'", TextView.class);
    target.tvSelfCollectQty = Utils.findRequiredViewAsType(source, R.id.tv_selfCollectQty, "field 'tvSelfCollectQty'", TextView.class);
    target.tvSelfCollectAtm = Utils.findRequiredViewAsType(source, R.id.tv_selfCollectAtm, "field 'tvSelfCollectAtm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_pieChart, "field 'bntPieChart' and method 'pieChartOnClick'");
    target.bntPieChart = Utils.castView(view, R.id.bnt_pieChart, "field 'bntPieChart'", Button.class);
    bntPieChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pieChartOnClick();
      }
    });
    // These three layouts are only assigned to fields; no listener is attached to them here.
    target.rlAtshop = Utils.findRequiredViewAsType(source, R.id.rl_atshop, "field 'rlAtshop'", RelativeLayout.class);
    target.rlDineIn = Utils.findRequiredViewAsType(source, R.id.rl_dineIn, "field 'rlDineIn'", RelativeLayout.class);
    target.rlPackage = Utils.findRequiredViewAsType(source, R.id.rl_package, "field 'rlPackage'", RelativeLayout.class);
    target.tvInStorePayment = Utils.findRequiredViewAsType(source, R.id.tv_in_store_payment, "field 'tvInStorePayment'", TextView.class);
    target.tvInStoreQty = Utils.findRequiredViewAsType(source, R.id.tv_in_store_qty, "field 'tvInStoreQty'", TextView.class);
    target.tvInStoreAtm = Utils.findRequiredViewAsType(source, R.id.tv_in_storeAtm, "field 'tvInStoreAtm'", TextView.class);
    target.flRatios = Utils.findRequiredViewAsType(source, R.id.fl_ratios, "field 'flRatios'", FrameLayout.class);
    target.ivDescrip = Utils.findRequiredViewAsType(source, R.id.iv_descrip, "field 'ivDescrip'", ImageView.class);
    // From here on each view is used for clicks only. The lookup still fails if the id is missing,
    // but the view is stored only in this binding's field, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'selectTimeClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_customtime, "method 'customtime'");
    tvSelectCustomtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customtime();
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_dailyDetail, "method 'dailyDetailOnClick'");
    bntDailyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dailyDetailOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_lineChart, "method 'lineChartOnClick'");
    bntLineChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lineChartOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_turnover_bg, "method 'totalTurnoverOnClick'");
    llTotalTurnoverBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalTurnoverOnClick();
      }
    });
  }

  /**
   * Clears everything the constructor set up. Calling it a second time throws instead of doing
   * nothing.
   */
  @Override
  public void unbind() {
    BusinessReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object lives on. Any activity
    // code that touches these fields afterwards gets null.
    target.textShowtime = null;
    target.tvTotalTurnover = null;
    target.tvTotalNumberOorders = null;
    target.textPeriodTime = null;
    target.llPeriodTime = null;
    target.tvDineInTotalAtm = null;
    target.tvOrderQty = null;
    target.tvAveragePerOrder = null;
    target.tvNumberOfPeople = null;
    target.tvAveragePerson = null;
    target.tvPackageTotalAtm = null;
    target.tvPackageQty = null;
    target.tvPackageAtm = null;
    target.tvTakeawayTotalAtm = null;
    target.tvTakeawayQty = null;
    target.tvTakeawayAtm = null;
    target.tvSelfCollectTotalAtm = null;
    target.tvSelfCollectQty = null;
    target.tvSelfCollectAtm = null;
    target.bntPieChart = null;
    target.rlAtshop = null;
    target.rlDineIn = null;
    target.rlPackage = null;
    target.tvInStorePayment = null;
    target.tvInStoreQty = null;
    target.tvInStoreAtm = null;
    target.flRatios = null;
    target.ivDescrip = null;

    // Removing each listener breaks the link from the view back to the activity through its
    // anonymous listener.
    llPeriodTimeView.setOnClickListener(null);
    llPeriodTimeView = null;
    bntPieChartView.setOnClickListener(null);
    bntPieChartView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    tvSelectCustomtimeView.setOnClickListener(null);
    tvSelectCustomtimeView = null;
    bntDailyDetailView.setOnClickListener(null);
    bntDailyDetailView = null;
    bntLineChartView.setOnClickListener(null);
    bntLineChartView = null;
    llTotalTurnoverBgView.setOnClickListener(null);
    llTotalTurnoverBgView = null;

    // The base class's bindings are released last, the reverse of the constructor, which bound
    // them first.
    super.unbind();
  }
}
