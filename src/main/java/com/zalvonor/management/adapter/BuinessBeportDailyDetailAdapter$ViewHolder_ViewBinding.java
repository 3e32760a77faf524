/*
 * Connects each view field of a BuinessBeportDailyDetailAdapter.ViewHolder to its view in an
 * inflated row, and later releases those references. The constructor looks up twenty-three views
 * under the given source view and stores each one in the matching holder field. unbind() sets
 * every one of those fields back to null. It also drops the holder reference, so unbind() succeeds
 * only once per binding.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

/**
 * Holds one holder from construction until unbind(). A null target marks the binding as already
 * cleared.
 */
public class BuinessBeportDailyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(). The null check in unbind() depends
   * on this field.
   */
  private BuinessBeportDailyDetailAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. Every lookup searches source,
   * which must be the row view that contains all the listed ids.
   */
  @UiThread
  public BuinessBeportDailyDetailAdapter$ViewHolder_ViewBinding(
      BuinessBeportDailyDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the result to the given class. It
    // throws if the view is missing or has the wrong type, and the error message names the quoted
    // field. So a layout that lacks any of these ids fails here, when the holder is created, and
    // not later in onBindViewHolder.
    target.tvDineInTotalAtm = Utils.findRequiredViewAsType(source, R.id.tv_dine_inTotalAtm, "field 'tvDineInTotalAtm'", TextView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_orderQty, "field 'tvOrderQty'", TextView.class);
    target.tvAveragePerOrder = Utils.findRequiredViewAsType(source, R.id.tv_average_per_order, "field 'tvAveragePerOrder'", TextView.class);
    target.tvNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.tv_number_of_people, "field 'tvNumberOfPeople'", TextView.class);
    target.tvAveragePerson = Utils.findRequiredViewAsType(source, R.id.tv_average_person, "field 'tvAveragePerson'", TextView.class);
    target.rlDineIn = Utils.findRequiredViewAsType(source, R.id.rl_dineIn, "field 'rlDineIn'", RelativeLayout.class);
    target.tvInStorePayment = Utils.findRequiredViewAsType(source, R.id.tv_in_store_payment, "field 'tvInStorePayment'", TextView.class);
    target.tvInStoreQty = Utils.findRequiredViewAsType(source, R.id.tv_in_store_qty, "field 'tvInStoreQty'", TextView.class);
    target.tvInStoreAtm = Utils.findRequiredViewAsType(source, R.id.tv_in_storeAtm, "field 'tvInStoreAtm'", TextView.class);
    target.rlAtshop = Utils.findRequiredViewAsType(source, R.id.rl_atshop, "field 'rlAtshop'", RelativeLayout.class);
    target.tvPackageTotalAtm = Utils.findRequiredViewAsType(source, R.id.tv_packageTotalAtm, "field 'tvPackageTotalAtm'", TextView.class);
    target.tvPackageQty = Utils.findRequiredViewAsType(source, R.id.tv_packageQty, "field 'tvPackageQty'", TextView.class);
    target.tvPackageAtm = Utils.findRequiredViewAsType(source, R.id.tv_packageAtm, "field 'tvPackageAtm'", TextView.class);
    target.rlPackage = Utils.findRequiredViewAsType(source, R.id.rl_package, "field 'rlPackage'", RelativeLayout.class);
    target.tvTakeawayTotalAtm = Utils.findRequiredViewAsType(source, R.id.tv_takeawayTotalAtm, "field 'tvTakeawayTotalAtm'", TextView.class);
    target.tvTakeawayQty = Utils.findRequiredViewAsType(source, R.id.tv_takeawayQty, "field 'tvTakeawayQty'", TextView.class);
    target.tvTakeawayAtm = Utils.findRequiredViewAsType(source, R.id.tv_takeawayAtm, "field 'tvTakeawayAtm'", TextView.class);
    target.tvSelfCollectTotalAtm = Utils.findRequiredViewAsType(source, R.id.tv_self_collectTotalAtm, "field 'tvSelfCollectTotalAtm'", TextView.class);
    target.tvSelfCollectQty = Utils.findRequiredViewAsType(source, R.id.tv_selfCollectQty, "field 'tvSelfCollectQty'", TextView.class);
    target.tvSelfCollectAtm = Utils.findRequiredViewAsType(source, R.id.tv_selfCollectAtm, "field 'tvSelfCollectAtm'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalTurnover = Utils.findRequiredViewAsType(source, R.id.tv_total_turnover, "field 'tvTotalTurnover'", TextView.class);
    target.tvTotalNumberOorders = Utils.findRequiredViewAsType(source, R.id.tv_total_number_orders, "field 'tvTotalNumberOorders'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the fields
    // are reset.
    BuinessBeportDailyDetailAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws, so callers must unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets means a later call fails fast instead of
    // resetting a holder that was already released.
    this.target = null;

    // Each field that the constructor filled is set back to null, so the holder no longer keeps
    // the row's views reachable.
    target.tvDineInTotalAtm = null;
    target.tvOrderQty = null;
    target.tvAveragePerOrder = null;
    target.tvNumberOfPeople = null;
    target.tvAveragePerson = null;
    target.rlDineIn = null;
    target.tvInStorePayment = null;
    target.tvInStoreQty = null;
    target.tvInStoreAtm = null;
    target.rlAtshop = null;
    target.tvPackageTotalAtm = null;
    target.tvPackageQty = null;
    target.tvPackageAtm = null;
    target.rlPackage = null;
    target.tvTakeawayTotalAtm = null;
    target.tvTakeawayQty = null;
    target.tvTakeawayAtm = null;
    target.tvSelfCollectTotalAtm = null;
    target.tvSelfCollectQty = null;
    target.tvSelfCollectAtm = null;
    target.tvTime = null;
    target.tvTotalTurnover = null;
    target.tvTotalNumberOorders = null;
  }
}
