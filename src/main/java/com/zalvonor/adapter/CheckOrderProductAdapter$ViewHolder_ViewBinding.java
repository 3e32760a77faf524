/*
 * Binds the six views of one checkout product row into a CheckOrderProductAdapter.ViewHolder and
 * clears them again. The constructor looks up each view id in the row's inflated view and casts it
 * to the field's widget type. unbind drops the holder and nulls every field; it may run only once,
 * because a second call finds no target and throws.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class CheckOrderProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckOrderProductAdapter.ViewHolder target;

  @UiThread
  public CheckOrderProductAdapter$ViewHolder_ViewBinding(CheckOrderProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so the row layout must contain all six ids.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartNum, "field 'tvCartNum'", TextView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prodPrice, "field 'tvProdPrice'", TextView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.tvOptAmt = Utils.findRequiredViewAsType(source, R.id.tv_optAmt, "field 'tvOptAmt'", TextView.class);
    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrderProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvCartNum = null;
    target.tvProdPrice = null;
    target.tvOptionName = null;
    target.tvOptAmt = null;
    target.ivSelectIcon = null;
  }
}
