/*
 * Attaches the six TextViews of a change-order row to ChangeOrderAdapter.ViewHolder by id,
 * including img_minus, which is looked up as a TextView. unbind nulls the same fields and refuses
 * a second call.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class ChangeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeOrderAdapter.ViewHolder target;

  @UiThread
  public ChangeOrderAdapter$ViewHolder_ViewBinding(ChangeOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not a TextView, throws an
    // exception naming the field while the row is being bound.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartNum, "field 'tvCartNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalAmo = Utils.findRequiredViewAsType(source, R.id.tv_totalAmo, "field 'tvTotalAmo'", TextView.class);
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOrderAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.tvCartNum = null;
    target.tvPrice = null;
    target.tvTotalAmo = null;
    target.imgMinus = null;
    target.tvOptionName = null;
  }
}
