/*
 * Binds a check-order list row: the constructor looks up ten child views of the row by resource id
 * and stores each one in the matching field of a CheckOrderDataAdapter.ViewHolder, and unbind
 * later sets all of those fields back to null. The constructor must run on the UI thread, and
 * unbind succeeds only once per instance.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class CheckOrderDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private CheckOrderDataAdapter.ViewHolder target;

  @UiThread
  public CheckOrderDataAdapter$ViewHolder_ViewBinding(CheckOrderDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the requested
    // type, and the quoted field name goes into that error message.
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.rlBgRight = Utils.findRequiredViewAsType(source, R.id.rl_bg_right, "field 'rlBgRight'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderPty = Utils.findRequiredViewAsType(source, R.id.tv_order_pty, "field 'tvOrderPty'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_payStatus, "field 'tvPayStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPrintOrder = Utils.findRequiredViewAsType(source, R.id.tv_print_order, "field 'tvPrintOrder'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrderDataAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above is already armed
    // while the views are released.
    this.target = null;

    target.ivPayIcon = null;
    target.tvOrderNo = null;
    target.tvOrderPrice = null;
    target.rlBgRight = null;
    target.tvTime = null;
    target.tvOrderPty = null;
    target.tvPayStatus = null;
    target.tvOrderStatus = null;
    target.tvPrintOrder = null;
    target.tvDelivery = null;
  }
}
