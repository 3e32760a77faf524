/*
 * Binds the logo, cart count and name fields of a cart merchant row holder to views in the row
 * layout, looked up by id. A missing id makes construction fail, and calling unbind twice throws.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class ShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ViewHolder_ViewBinding(ShoppingCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if its view is not of the requested type.
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchantLogo, "field 'ivMerchantLogo'", ImageView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartNum, "field 'tvCartNum'", TextView.class);
    target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated unbind call hits the null check above.
    this.target = null;

    target.ivMerchantLogo = null;
    target.tvCartNum = null;
    target.tvMertName = null;
  }
}
