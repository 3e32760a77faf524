/*
 * Binds each widget field of a SetOrderAdapter.ViewHolder to the view with the matching id inside
 * one list row, and clears those fields again on unbind. The constructor fills every field at
 * once, so creating this object is the step that makes the holder usable. unbind may run only
 * once, because it drops the stored target and a second call throws.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.view.CircularImageView;

public class SetOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which marks the binding as cleared.
   */
  private SetOrderAdapter.ViewHolder target;

  @UiThread
  public SetOrderAdapter$ViewHolder_ViewBinding(SetOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails while binding if the row layout lacks this id or the view has
    // another type, so a layout change shows up here and not later as a null field.
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartNum, "field 'tvCartNum'", TextView.class);
    target.isMatch = Utils.findRequiredViewAsType(source, R.id.is_match, "field 'isMatch'", CircularImageView.class);
    target.ivAddition = Utils.findRequiredViewAsType(source, R.id.iv_addition, "field 'ivAddition'", CircularImageView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prodPrice, "field 'tvProdPrice'", TextView.class);
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.llAddition = Utils.findRequiredViewAsType(source, R.id.ll_addition, "field 'llAddition'", LinearLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any repeated unbind call fail on the
    // check above.
    this.target = null;

    target.tvCartNum = null;
    target.isMatch = null;
    target.ivAddition = null;
    target.tvProdName = null;
    target.tvCurrency = null;
    target.tvProdPrice = null;
    target.rlProduct = null;
    target.tvSoldOut = null;
    target.llMatch = null;
    target.llAddition = null;
    target.llNum = null;
  }
}
