/*
 * Looks up the six views of one order row by resource id and stores them on a
 * SettlementAdapter.ViewHolder, then clears those fields again in unbind. The constructor fills
 * the holder, and unbind may run only once for each binding, because a second call finds the
 * target already cleared and throws.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SettlementAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as spent.
   */
  private SettlementAdapter.ViewHolder target;

  @UiThread
  public SettlementAdapter$ViewHolder_ViewBinding(SettlementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the
    // inflated row, so item_settlement must contain all six ids.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ll_tableNo = Utils.findRequiredViewAsType(source, R.id.ll_tableNo, "field 'll_tableNo'", LinearLayout.class);
    target.tv_revTelel = Utils.findRequiredViewAsType(source, R.id.tv_revTelel, "field 'tv_revTelel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.tvOrderTime = null;
    target.tvOrderNo = null;
    target.tvTableNo = null;
    target.tvAmount = null;
    target.ll_tableNo = null;
    target.tv_revTelel = null;
  }
}
