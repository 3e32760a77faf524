/*
 * Connects the row widgets of SelfHelpAdapter.ViewHolder to views found under a row's root view,
 * and disconnects them again. The constructor looks up seven ids under source and assigns each
 * cast view to its holder field, and unbind clears the same fields along with the stored target.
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

public class SelfHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfHelpAdapter.ViewHolder target;

  @UiThread
  public SelfHelpAdapter$ViewHolder_ViewBinding(SelfHelpAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can later reach the same fields it filled here.
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ll_tableNo = Utils.findRequiredViewAsType(source, R.id.ll_tableNo, "field 'll_tableNo'", LinearLayout.class);
    target.tvRevTelel = Utils.findRequiredViewAsType(source, R.id.tv_revTelel, "field 'tvRevTelel'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHelpAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.tvOrderTime = null;
    target.tvOrderNo = null;
    target.tvTableNo = null;
    target.tvAmount = null;
    target.ll_tableNo = null;
    target.tvRevTelel = null;
    target.tvOrderStatus = null;
  }
}
