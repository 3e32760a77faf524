/*
 * Binds each of the eight view fields of a shop product row holder to a view in the row layout,
 * looked up by id, and clears them again on unbind. The constructor fills every field or fails.
 * Each binding object can be unbound only once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class ShopPingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and that null is what
   * marks the binding as already used.
   */
  private ShopPingAdapter.ViewHolder target;

  @UiThread
  public ShopPingAdapter$ViewHolder_ViewBinding(ShopPingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // missing, the call throws with the quoted field name in its message, so a row layout that
    // lacks any of these ids fails here, at construction.
    target.ivProdImage = Utils.findRequiredViewAsType(source, R.id.iv_prodImage, "field 'ivProdImage'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.ll_but = Utils.findRequiredViewAsType(source, R.id.ll_but, "field 'll_but'", LinearLayout.class);
    target.rlAddCart = Utils.findRequiredViewAsType(source, R.id.rl_addCart, "field 'rlAddCart'", RelativeLayout.class);
    target.tvInCartCount = Utils.findRequiredViewAsType(source, R.id.tv_inCartCount, "field 'tvInCartCount'", TextView.class);
    target.ivCartStatus = Utils.findRequiredViewAsType(source, R.id.iv_cartStatus, "field 'ivCartStatus'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPingAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivProdImage = null;
    target.tvPrice = null;
    target.tvProdName = null;
    target.ll_but = null;
    target.rlAddCart = null;
    target.tvInCartCount = null;
    target.ivCartStatus = null;
    target.tvMore = null;
  }
}
