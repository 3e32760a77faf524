/*
 * Binds the six widget fields of SetOrderDetailItemAdapter.ViewHolder to views found by id inside
 * one inflated item layout, and sets them back to null on unbind. The constructor is marked for
 * the UI thread. unbind works once per binding: a second call finds the target already null and
 * throws.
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

public class SetOrderDetailItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; null here marks the bindings as already cleared.
   */
  private SetOrderDetailItemAdapter.ViewHolder target;

  @UiThread
  public SetOrderDetailItemAdapter$ViewHolder_ViewBinding(SetOrderDetailItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes Utils throw instead
    // of leaving the field null. The quoted field name only appears in that error message.
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.rlMatchProd = Utils.findRequiredViewAsType(source, R.id.rl_match_prod, "field 'rlMatchProd'", RelativeLayout.class);
    target.btn_combtnOption = Utils.findRequiredViewAsType(source, R.id.btn_combtnOption, "field 'btn_combtnOption'", Button.class);
    target.tv_soldOut = Utils.findRequiredViewAsType(source, R.id.tv_soldOut, "field 'tv_soldOut'", TextView.class);
    target.tv_sold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tv_sold'", TextView.class);
    target.matchProdPrice = Utils.findRequiredViewAsType(source, R.id.match_prod_price, "field 'matchProdPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderDetailItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails at the
    // null check above.
    this.target = null;

    target.tvMatchName = null;
    target.rlMatchProd = null;
    target.btn_combtnOption = null;
    target.tv_soldOut = null;
    target.tv_sold = null;
    target.matchProdPrice = null;
  }
}
