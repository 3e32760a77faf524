/*
 * Connects the five TextView fields of OrderProductListAdapter.ViewHolder to the views of one
 * product row by id. unbind clears them so the holder no longer refers to that row.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class OrderProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderProductListAdapter.ViewHolder target;

  @UiThread
  public OrderProductListAdapter$ViewHolder_ViewBinding(OrderProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails here, not later in getView, if the id is missing from the row or is not a
    // TextView.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartNum, "field 'tvCartNum'", TextView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prodPrice, "field 'tvProdPrice'", TextView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.tvOptAmt = Utils.findRequiredViewAsType(source, R.id.tv_optAmt, "field 'tvOptAmt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductListAdapter.ViewHolder target = this.target;
    // unbind can run once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvCartNum = null;
    target.tvProdPrice = null;
    target.tvOptionName = null;
    target.tvOptAmt = null;
  }
}
