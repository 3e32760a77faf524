/*
 * Binds the six view fields of a settle option row holder and clears them again. The constructor
 * finds each view by id in the given source view and casts it to the field's widget type. unbind
 * is meant to run once per binding: a second call finds the target already cleared and throws
 * IllegalStateException.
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

public class SettleOptionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettleOptionItemAdapter.ViewHolder target;

  @UiThread
  public SettleOptionItemAdapter$ViewHolder_ViewBinding(SettleOptionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks this id or the view has another type, and
    // the quoted field name is used in its error message.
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
    // The target is copied to a local first so its fields can still be nulled after the binding
    // drops its own reference.
    SettleOptionItemAdapter.ViewHolder target = this.target;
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
