/*
 * Binds the product-name text and the selected-marker layout of one match-product row to
 * SetOrderOptionDetailItemAdapter.ViewHolder by id. Unbind nulls both fields and may run only
 * once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class SetOrderOptionDetailItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetOrderOptionDetailItemAdapter.ViewHolder target;

  @UiThread
  public SetOrderOptionDetailItemAdapter$ViewHolder_ViewBinding(
      SetOrderOptionDetailItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.rlShowProduct = Utils.findRequiredViewAsType(source, R.id.rl_show_product, "field 'rlShowProduct'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderOptionDetailItemAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.rlShowProduct = null;
  }
}
