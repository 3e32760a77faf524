/*
 * Binds the six views of one addition row to a SetOrderMatchAddtionItemAdapter.ViewHolder by
 * resource id, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * creates this binding. The constructor fails if any id is missing under the source view or has
 * the wrong view type.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class SetOrderMatchAddtionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; unbind sets it back to null, which marks this binding as used
   * up.
   */
  private SetOrderMatchAddtionItemAdapter.ViewHolder target;

  @UiThread
  public SetOrderMatchAddtionItemAdapter$ViewHolder_ViewBinding(
      SetOrderMatchAddtionItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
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
    SetOrderMatchAddtionItemAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdditionName = null;
    target.tvCurAddtion = null;
    target.tvAddtionPrice = null;
    target.rlAddition = null;
    target.tvAddtionNum = null;
    target.llAddtionNum = null;
  }
}
