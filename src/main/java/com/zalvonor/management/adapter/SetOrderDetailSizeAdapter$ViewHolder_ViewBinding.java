/*
 * Binds the seven widget fields of SetOrderDetailSizeAdapter.ViewHolder to views found by id in
 * one inflated spec row, and nulls them again on unbind. The constructor is marked for the UI
 * thread. unbind succeeds only once, because it clears the target first and throws when it finds
 * it already null.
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

public class SetOrderDetailSizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private SetOrderDetailSizeAdapter.ViewHolder target;

  @UiThread
  public SetOrderDetailSizeAdapter$ViewHolder_ViewBinding(SetOrderDetailSizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or the view is not of the
    // named class. The quoted field name is used only in that message.
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.tvCurSize = Utils.findRequiredViewAsType(source, R.id.tv_cur_size, "field 'tvCurSize'", TextView.class);
    target.tvSizePrice = Utils.findRequiredViewAsType(source, R.id.tv_size_price, "field 'tvSizePrice'", TextView.class);
    target.rlSize = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rlSize'", RelativeLayout.class);
    target.tvSizeNum = Utils.findRequiredViewAsType(source, R.id.tv_size_num, "field 'tvSizeNum'", TextView.class);
    target.llSizeNum = Utils.findRequiredViewAsType(source, R.id.ll_size_num, "field 'llSizeNum'", LinearLayout.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderDetailSizeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind call throw at the check above.
    this.target = null;

    target.tvSizeName = null;
    target.tvCurSize = null;
    target.tvSizePrice = null;
    target.rlSize = null;
    target.tvSizeNum = null;
    target.llSizeNum = null;
    target.llSpec = null;
  }
}
