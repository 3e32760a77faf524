/*
 * Binds the six views of one set-order option row to SetOrderOptionItemAdapter.ViewHolder by
 * resource id: the name, the price, a button, the tappable layout and two sold texts. The
 * constructor fails on any missing or mistyped view. Unbind nulls all six fields and can run only
 * once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class SetOrderOptionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind can tell the binding is already cleared.
   */
  private SetOrderOptionItemAdapter.ViewHolder target;

  @UiThread
  public SetOrderOptionItemAdapter$ViewHolder_ViewBinding(
      SetOrderOptionItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.matchProdPrice = Utils.findRequiredViewAsType(source, R.id.match_prod_price, "field 'matchProdPrice'", TextView.class);
    target.btnCombtnOption = Utils.findRequiredViewAsType(source, R.id.btn_combtnOption, "field 'btnCombtnOption'", Button.class);
    target.rlMatchProd = Utils.findRequiredViewAsType(source, R.id.rl_match_prod, "field 'rlMatchProd'", RelativeLayout.class);
    // Field names with underscores are bound the same way; the quoted name only feeds the failure
    // message.
    target.tv_soldOut = Utils.findRequiredViewAsType(source, R.id.tv_soldOut, "field 'tv_soldOut'", TextView.class);
    target.tv_sold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tv_sold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderOptionItemAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchName = null;
    target.matchProdPrice = null;
    target.btnCombtnOption = null;
    target.rlMatchProd = null;
    target.tv_soldOut = null;
    target.tv_sold = null;
  }
}
