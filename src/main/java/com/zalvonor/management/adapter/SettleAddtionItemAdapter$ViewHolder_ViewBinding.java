/*
 * Looks up the six views of one addition row by resource id and stores them on a
 * SettleAddtionItemAdapter.ViewHolder, then clears those fields again in unbind. The constructor
 * fills the holder, and unbind may run only once for each binding, because a second call finds the
 * target already cleared and throws.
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

public class SettleAddtionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as spent.
   */
  private SettleAddtionItemAdapter.ViewHolder target;

  @UiThread
  public SettleAddtionItemAdapter$ViewHolder_ViewBinding(SettleAddtionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the
    // inflated row, so the layout must contain all six ids.
    target.tvAdditionName = Utils.findRequiredViewAsType(source, R.id.tv_addition_name, "field 'tvAdditionName'", TextView.class);
    target.tvCurAddtion = Utils.findRequiredViewAsType(source, R.id.tv_cur_addtion, "field 'tvCurAddtion'", TextView.class);
    target.tvAddtionPrice = Utils.findRequiredViewAsType(source, R.id.tv_addtion_price, "field 'tvAddtionPrice'", TextView.class);
    target.rlAddition = Utils.findRequiredViewAsType(source, R.id.rl_addition, "field 'rlAddition'", RelativeLayout.class);
    target.tvAddtionNum = Utils.findRequiredViewAsType(source, R.id.tv_addtion_num, "field 'tvAddtionNum'", TextView.class);
    target.llAddtionNum = Utils.findRequiredViewAsType(source, R.id.ll_addtion_num, "field 'llAddtionNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleAddtionItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the check above and does
    // not touch the holder again.
    this.target = null;

    target.tvAdditionName = null;
    target.tvCurAddtion = null;
    target.tvAddtionPrice = null;
    target.rlAddition = null;
    target.tvAddtionNum = null;
    target.llAddtionNum = null;
  }
}
