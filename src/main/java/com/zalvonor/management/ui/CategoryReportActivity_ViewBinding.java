/*
 * Connects CategoryReportActivity's eleven view fields and six click targets to the views of its
 * layout. The constructor looks up each view by id and stores the fields into the activity. It
 * also gives each clickable view a DebouncingOnClickListener that calls the matching activity
 * handler, and keeps those views in private fields. unbind nulls the activity fields, removes each
 * stored view's listener, then defers to the base binding. It may run only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CategoryReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private CategoryReportActivity target;

  /**
   * This and the five view fields below exist only so unbind can detach the click listeners
   * installed on them.
   */
  private View viewLlSelectCustomtime;

  private View viewLlSwitchView;

  private View viewRlShowTime;

  private View viewRlSalesSort;

  private View viewRlAmountSort;

  private View viewRlTimePeriod;

  @UiThread
  public CategoryReportActivity_ViewBinding(CategoryReportActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryReportActivity_ViewBinding(final CategoryReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ll_select_customtime, "field 'llSelectCustomtime' and method 'selectCustomTimeClick'");
    target.llSelectCustomtime = Utils.castView(view, R.id.ll_select_customtime, "field 'llSelectCustomtime'", LinearLayout.class);
    viewLlSelectCustomtime = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself; this
    // comes on top of any ButtonUtil.isFastClick check inside the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCustomTimeClick();
      }
    });
    target.textShowtime = Utils.findRequiredViewAsType(source, R.id.text_showtime, "field 'textShowtime'", TextView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ListView.class);
    target.iv_amountSort = Utils.findRequiredViewAsType(source, R.id.iv_amountSort, "field 'iv_amountSort'", ImageView.class);
    target.iv_saleSort = Utils.findRequiredViewAsType(source, R.id.iv_saleSort, "field 'iv_saleSort'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_groupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tv_groupName'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_totalValue = Utils.findRequiredViewAsType(source, R.id.tv_totalValue, "field 'tv_totalValue'", TextView.class);
    target.tv_totalSales = Utils.findRequiredViewAsType(source, R.id.tv_totalSales, "field 'tv_totalSales'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // This view gets only a click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_switchView, "method 'doSwitchViewClick'");
    viewLlSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSwitchViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_showTime, "method 'seletTimeClick'");
    viewRlShowTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salesSort, "method 'salesSortClick'");
    viewRlSalesSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_amountSort, "method 'amountSortClick'");
    viewRlAmountSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amountSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timePeriod, "method 'selectTimePeriodClick'");
    viewRlTimePeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTimePeriodClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryReportActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on the already-nulled
    // listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectCustomtime = null;
    target.textShowtime = null;
    target.lvProduct = null;
    target.iv_amountSort = null;
    target.iv_saleSort = null;
    target.tv_title = null;
    target.tv_groupName = null;
    target.tv_titleName = null;
    target.tv_totalValue = null;
    target.tv_totalSales = null;
    target.tv_nodata = null;

    // Removing the listeners drops the references that the anonymous handlers hold from these
    // views to the activity.
    viewLlSelectCustomtime.setOnClickListener(null);
    viewLlSelectCustomtime = null;
    viewLlSwitchView.setOnClickListener(null);
    viewLlSwitchView = null;
    viewRlShowTime.setOnClickListener(null);
    viewRlShowTime = null;
    viewRlSalesSort.setOnClickListener(null);
    viewRlSalesSort = null;
    viewRlAmountSort.setOnClickListener(null);
    viewRlAmountSort = null;
    viewRlTimePeriod.setOnClickListener(null);
    viewRlTimePeriod = null;

    // Runs after this class's own cleanup, so the base binding clears its fields last.
    super.unbind();
  }
}
