/*
 * Binds the fifteen views of a MyOrderAdapter order row to its ViewHolder fields and later
 * releases them. The constructor runs from ButterKnife.bind in ViewHolder once per inflated row,
 * because MyOrderAdapter keeps the holder in the row's tag for reuse. unbind nulls every field and
 * refuses a second call.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every view is required. If the row layout lacks an id, or the view there has a different
    // type, binding throws with the quoted field description in its message. The layout and the
    // holder fields must therefore change together.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvYocash = Utils.findRequiredViewAsType(source, R.id.tv_yocash, "field 'tvYocash'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_payStatus, "field 'tvPayStatus'", TextView.class);
    target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tv_deliveryStatus, "field 'tvDeliveryStatus'", TextView.class);
    // Three LinearLayout containers are bound so the adapter can show or hide whole status blocks,
    // not just their text.
    target.llDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.ll_deliveryStatus, "field 'llDeliveryStatus'", LinearLayout.class);
    target.tvCancelStatus = Utils.findRequiredViewAsType(source, R.id.tv_cancelStatus, "field 'tvCancelStatus'", TextView.class);
    target.tvCancelStatusVal = Utils.findRequiredViewAsType(source, R.id.tv_cancelStatusVal, "field 'tvCancelStatusVal'", TextView.class);
    target.llCancelStatus = Utils.findRequiredViewAsType(source, R.id.ll_cancelStatus, "field 'llCancelStatus'", LinearLayout.class);
    target.llTakeAwayDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.ll_takeAway_delivery_status, "field 'llTakeAwayDeliveryStatus'", LinearLayout.class);
    target.tvDeliveryStatusVal = Utils.findRequiredViewAsType(source, R.id.tv_delivery_statusVal, "field 'tvDeliveryStatusVal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // The throw makes a second unbind fail loudly. this.target is cleared before the fields, so
    // the check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTarget = null;
    target.tvMertName = null;
    target.tvCurrency = null;
    target.tvYocash = null;
    target.btnCancel = null;
    target.btn_pay = null;
    target.tvPayStatus = null;
    target.tvDeliveryStatus = null;
    target.llDeliveryStatus = null;
    target.tvCancelStatus = null;
    target.tvCancelStatusVal = null;
    target.llCancelStatus = null;
    target.llTakeAwayDeliveryStatus = null;
    target.tvDeliveryStatusVal = null;
  }
}
