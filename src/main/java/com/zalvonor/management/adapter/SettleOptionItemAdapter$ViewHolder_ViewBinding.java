/*
 * Looks up the six views of one option row by resource id and stores them on a
 * SettleOptionItemAdapter.ViewHolder, then clears those fields again in unbind. The constructor
 * fills the holder, and unbind may run only once for each binding, because a second call finds the
 * target already cleared and throws.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SettleOptionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as spent.
   */
  private SettleOptionItemAdapter.ViewHolder target;

  @UiThread
  public SettleOptionItemAdapter$ViewHolder_ViewBinding(SettleOptionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the
    // inflated row, so the layout must contain all six ids, including both sold views.
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.matchProdPrice = Utils.findRequiredViewAsType(source, R.id.match_prod_price, "field 'matchProdPrice'", TextView.class);
    target.btnCombtnOption = Utils.findRequiredViewAsType(source, R.id.btn_combtnOption, "field 'btnCombtnOption'", Button.class);
    target.rlMatchProd = Utils.findRequiredViewAsType(source, R.id.rl_match_prod, "field 'rlMatchProd'", RelativeLayout.class);
    target.tv_soldOut = Utils.findRequiredViewAsType(source, R.id.tv_soldOut, "field 'tv_soldOut'", TextView.class);
    target.tv_sold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tv_sold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleOptionItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the check above and does
    // not touch the holder again.
    this.target = null;

    target.tvMatchName = null;
    target.matchProdPrice = null;
    target.btnCombtnOption = null;
    target.rlMatchProd = null;
    target.tv_soldOut = null;
    target.tv_sold = null;
  }
}
