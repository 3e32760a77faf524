/*
 * Binds the six view fields of the product row holder (image, price, name, add-to-cart area,
 * in-cart count and cart icon) to views looked up by id in an inflated row. Each lookup is
 * required and type-checked, so a missing or mistyped view fails when the row is built. unbind
 * nulls every field and may be called only once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class ProduceMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProduceMoreAdapter.ViewHolder target;

  @UiThread
  public ProduceMoreAdapter$ViewHolder_ViewBinding(ProduceMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProdImage = Utils.findRequiredViewAsType(source, R.id.iv_prodImage, "field 'ivProdImage'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'tvProName'", TextView.class);
    target.rlAddCart = Utils.findRequiredViewAsType(source, R.id.rl_addCart, "field 'rlAddCart'", RelativeLayout.class);
    target.tvInCartCount = Utils.findRequiredViewAsType(source, R.id.tv_inCartCount, "field 'tvInCartCount'", TextView.class);
    target.ivCartStatus = Utils.findRequiredViewAsType(source, R.id.iv_cartStatus, "field 'ivCartStatus'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProduceMoreAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so any further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProdImage = null;
    target.tvPrice = null;
    target.tvProName = null;
    target.rlAddCart = null;
    target.tvInCartCount = null;
    target.ivCartStatus = null;
  }
}
