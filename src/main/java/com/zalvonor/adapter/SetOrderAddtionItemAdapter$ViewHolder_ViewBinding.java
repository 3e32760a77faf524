/*
 * Wires a SetOrderAddtionItemAdapter.ViewHolder to its row layout and later releases it. The
 * constructor looks up six child views of the source view by resource id and stores each one in
 * the holder field of the same name. unbind clears those fields, and it works only once per
 * instance, because a second call finds no target and throws.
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

public class SetOrderAddtionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetOrderAddtionItemAdapter.ViewHolder target;

  @UiThread
  public SetOrderAddtionItemAdapter$ViewHolder_ViewBinding(SetOrderAddtionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent from source or the
    // view is not of the given class. This means the holder never receives a null or mistyped
    // view.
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
    SetOrderAddtionItemAdapter.ViewHolder target = this.target;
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
