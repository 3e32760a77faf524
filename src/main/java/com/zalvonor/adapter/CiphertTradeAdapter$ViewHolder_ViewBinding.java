/*
 * Binds the date, target, merchant name, type and amount labels and the stop button of one
 * CiphertTradeAdapter row into its ViewHolder, and clears them on unbind. Each lookup casts the
 * view found by id to the field's widget type and throws an exception naming the field when the id
 * is missing. unbind may run only once, because a second call finds no target and throws.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class CiphertTradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CiphertTradeAdapter.ViewHolder target;

  @UiThread
  public CiphertTradeAdapter$ViewHolder_ViewBinding(CiphertTradeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop, "field 'btnStop'", Button.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CiphertTradeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTarget = null;
    target.tvMertName = null;
    target.tvType = null;
    target.btnStop = null;
    target.tvAmount = null;
  }
}
