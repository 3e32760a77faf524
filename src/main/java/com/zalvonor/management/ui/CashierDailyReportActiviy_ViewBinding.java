/*
 * Looks up the five views the daily report activity needs under source and assigns them to its
 * package-private fields. unbind nulls those fields, then unbinds the superclass. No click
 * handlers are wired here, so only views are bound.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CashierDailyReportActiviy_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind so that a repeated unbind can be detected.
   */
  private CashierDailyReportActiviy target;

  @UiThread
  public CashierDailyReportActiviy_ViewBinding(CashierDailyReportActiviy target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierDailyReportActiviy_ViewBinding(CashierDailyReportActiviy target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws, and the quoted text names the field.
    target.lvAmountReport = Utils.findRequiredViewAsType(source, R.id.lv_amount_report, "field 'lvAmountReport'", ListView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tv_cashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tv_cashier'", TextView.class);
    target.tv_hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'tv_hadShowAllTips'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierDailyReportActiviy target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAmountReport = null;
    target.tv_nodata = null;
    target.tvItem = null;
    target.tv_cashier = null;
    target.tv_hadShowAllTips = null;

    super.unbind();
  }
}
