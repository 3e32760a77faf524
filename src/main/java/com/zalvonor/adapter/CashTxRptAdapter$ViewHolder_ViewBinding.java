/*
 * Links each view field of a CashTxRptAdapter.ViewHolder to a child of a row view, and later
 * clears those links. The constructor looks up all thirteen views in the given source by id and
 * casts each one to its declared widget type. unbind drops the reference to the holder and sets
 * every field to null. Each instance is meant for one bind followed by one unbind.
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

public class CashTxRptAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a repeated unbind is detected.
   */
  private CashTxRptAdapter.ViewHolder target;

  @UiThread
  public CashTxRptAdapter$ViewHolder_ViewBinding(CashTxRptAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the layout lacks the id, or the view there is not the requested
    // class, binding fails here, and the quoted field name appears in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvYocash = Utils.findRequiredViewAsType(source, R.id.tv_yocash, "field 'tvYocash'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_payStatus, "field 'tvPayStatus'", TextView.class);
    target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tv_deliveryStatus, "field 'tvDeliveryStatus'", TextView.class);
    target.llDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.ll_deliveryStatus, "field 'llDeliveryStatus'", LinearLayout.class);
    target.tvCancelStatus = Utils.findRequiredViewAsType(source, R.id.tv_cancelStatus, "field 'tvCancelStatus'", TextView.class);
    target.tvCancelStatusVal = Utils.findRequiredViewAsType(source, R.id.tv_cancelStatusVal, "field 'tvCancelStatusVal'", TextView.class);
    target.llCancelStatus = Utils.findRequiredViewAsType(source, R.id.ll_cancelStatus, "field 'llCancelStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashTxRptAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable.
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
  }
}
