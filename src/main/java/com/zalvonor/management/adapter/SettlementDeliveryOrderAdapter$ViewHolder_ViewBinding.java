/*
 * Binds the six view fields of a settlement delivery order row holder to the views of an inflated
 * row, and later releases them. The constructor looks each field up by id in the source view.
 * unbind clears its own target reference first and then nulls every field, so each binding can be
 * unbound only once.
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

public class SettlementDeliveryOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettlementDeliveryOrderAdapter.ViewHolder target;

  @UiThread
  public SettlementDeliveryOrderAdapter$ViewHolder_ViewBinding(
      SettlementDeliveryOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has another type, so layout ids and field types must match.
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
    SettlementDeliveryOrderAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvOrderNo = null;
    target.tvTableNo = null;
    target.tvAmount = null;
    target.ll_tableNo = null;
    target.tv_revTelel = null;
  }
}
