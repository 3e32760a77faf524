/*
 * Binds the views of one SetOrderNewAdapter row holder to its layout and later releases them. The
 * constructor looks up every view by id in the inflated row and stores it in the matching holder
 * field. unbind reverses that by clearing the same fields. It also drops the holder reference, so
 * the binding can be released once.
 */
package com.zalvonor.management.adapter.orderAdapter;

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

public class SetOrderNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetOrderNewAdapter.ViewHolder target;

  @UiThread
  public SetOrderNewAdapter$ViewHolder_ViewBinding(SetOrderNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type; the
    // quoted field name goes into that error message.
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
    target.tvHadStopSale = Utils.findRequiredViewAsType(source, R.id.tv_had_stopSale, "field 'tvHadStopSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderNewAdapter.ViewHolder target = this.target;
    // A second unbind call lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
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
    target.tvHadStopSale = null;
  }
}
