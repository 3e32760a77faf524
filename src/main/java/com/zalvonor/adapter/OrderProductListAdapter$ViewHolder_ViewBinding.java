/*
 * Looks up the five text views of an OrderProductListAdapter.ViewHolder in a row view, stores them
 * in the holder's fields, and later clears them. The constructor does the lookups as soon as the
 * holder is made. unbind drops the target reference before nulling each field, so a second unbind
 * finds no target and throws IllegalStateException.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class OrderProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderProductListAdapter.ViewHolder target;

  @UiThread
  public OrderProductListAdapter$ViewHolder_ViewBinding(OrderProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is not a TextView, and
    // the quoted field name appears in that error.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvCartNum = null;
    target.tvProdPrice = null;
    target.tvOptionName = null;
    target.tvOptAmt = null;
  }
}
