/*
 * Binds the six views of one addition row to the holder's fields, and later clears them. The
 * constructor finds each view in the row by its id and casts it to the field's type. unbind nulls
 * the same fields so the holder stops referencing the views.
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

public class SetOrderMatchAddtionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind.
   */
  private SetOrderMatchAddtionItemAdapter.ViewHolder target;

  @UiThread
  public SetOrderMatchAddtionItemAdapter$ViewHolder_ViewBinding(
      SetOrderMatchAddtionItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and names
    // the field in the message.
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
    // A second unbind call fails here, because target is cleared before the fields are nulled.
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
