/*
 * Connects OptionSalesAdapter.ViewHolder's three text fields to views looked up by id in the given
 * row view. Utils.findRequiredViewAsType fails when a view is missing or has the wrong type,
 * naming the field in the message. unbind nulls the fields and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class OptionSalesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OptionSalesAdapter.ViewHolder target;

  @UiThread
  public OptionSalesAdapter$ViewHolder_ViewBinding(OptionSalesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionSalesAdapter.ViewHolder target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind reaches this throw
    // instead of writing to the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.tvSale = null;
    target.tvAmount = null;
  }
}
