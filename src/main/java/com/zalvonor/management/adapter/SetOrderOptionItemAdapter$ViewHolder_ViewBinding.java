/*
 * Binds the six views of one option row to the holder's fields, and clears them again on unbind.
 * The lookups use the row's view ids and cast each view to its field type.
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

public class SetOrderOptionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which clears it.
   */
  private SetOrderOptionItemAdapter.ViewHolder target;

  @UiThread
  public SetOrderOptionItemAdapter$ViewHolder_ViewBinding(
      SetOrderOptionItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message.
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
    SetOrderOptionItemAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here instead of doing nothing.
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
