/*
 * Binds each view field of the cart row holder to the child view with the matching id inside the
 * row's root view, and clears those fields again on unbind. The constructor looks up all twenty
 * ids in one pass. Utils.findRequiredViewAsType fails if an id is absent or its view is not of the
 * stated type, and the quoted field name appears in that error. unbind works once only: it nulls
 * the stored target first, so a second call throws IllegalStateException instead of clearing
 * twice.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SetOrdercartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is how a repeated unbind is detected.
   */
  private SetOrdercartAdapter.ViewHolder target;

  @UiThread
  public SetOrdercartAdapter$ViewHolder_ViewBinding(SetOrdercartAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder later.
    this.target = target;

    // The quoted "field '...'" text only serves the error message when the id or the cast fails.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prodPrice, "field 'tvProdPrice'", TextView.class);
    target.tvCurCodeRevise = Utils.findRequiredViewAsType(source, R.id.tv_curCode_revise, "field 'tvCurCodeRevise'", TextView.class);
    target.llRevise = Utils.findRequiredViewAsType(source, R.id.ll_revise, "field 'llRevise'", LinearLayout.class);
    target.layoutDecrease = Utils.findRequiredViewAsType(source, R.id.layout_decrease, "field 'layoutDecrease'", LinearLayout.class);
    target.tvProdnum = Utils.findRequiredViewAsType(source, R.id.tv_prodnum, "field 'tvProdnum'", TextView.class);
    target.layoutIncrease = Utils.findRequiredViewAsType(source, R.id.layout_increase, "field 'layoutIncrease'", LinearLayout.class);
    target.tvProdAmt = Utils.findRequiredViewAsType(source, R.id.tv_prodAmt, "field 'tvProdAmt'", TextView.class);
    // Looked up as Button, so the view under this id must be a Button or a subclass, or binding
    // fails.
    target.tvAdditionclick = Utils.findRequiredViewAsType(source, R.id.tv_additionclick, "field 'tvAdditionclick'", Button.class);
    target.additionAmt = Utils.findRequiredViewAsType(source, R.id.additionAmt, "field 'additionAmt'", TextView.class);
    target.llAddition = Utils.findRequiredViewAsType(source, R.id.ll_addition, "field 'llAddition'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvProdCountStr = Utils.findRequiredViewAsType(source, R.id.tv_prodCountStr, "field 'tvProdCountStr'", TextView.class);
    target.tvProdPriceStr = Utils.findRequiredViewAsType(source, R.id.tv_prodPriceStr, "field 'tvProdPriceStr'", TextView.class);
    target.tvAdditionStr = Utils.findRequiredViewAsType(source, R.id.tv_additionStr, "field 'tvAdditionStr'", TextView.class);
    target.tvAdditionPrice = Utils.findRequiredViewAsType(source, R.id.tv_addition_price, "field 'tvAdditionPrice'", TextView.class);
    target.llAdditionStr = Utils.findRequiredViewAsType(source, R.id.ll_addition_str, "field 'llAdditionStr'", LinearLayout.class);
    target.llAcountAndPrice = Utils.findRequiredViewAsType(source, R.id.ll_acount_and_price, "field 'llAcountAndPrice'", LinearLayout.class);
    target.tvAddtionDetail = Utils.findRequiredViewAsType(source, R.id.tv_addtion_detail, "field 'tvAddtionDetail'", TextView.class);
    // The row's outer FrameLayout is bound like the other views.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has a holder to
    // work on.
    SetOrdercartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind call fails at the check above.
    this.target = null;

    // Each view reference is dropped, so the holder no longer points at the row's views.
    target.tvProdName = null;
    target.tvProdPrice = null;
    target.tvCurCodeRevise = null;
    target.llRevise = null;
    target.layoutDecrease = null;
    target.tvProdnum = null;
    target.layoutIncrease = null;
    target.tvProdAmt = null;
    target.tvAdditionclick = null;
    target.additionAmt = null;
    target.llAddition = null;
    target.llAdd = null;
    target.tvProdCountStr = null;
    target.tvProdPriceStr = null;
    target.tvAdditionStr = null;
    target.tvAdditionPrice = null;
    target.llAdditionStr = null;
    target.llAcountAndPrice = null;
    target.tvAddtionDetail = null;
    target.layoutParent = null;
  }
}
