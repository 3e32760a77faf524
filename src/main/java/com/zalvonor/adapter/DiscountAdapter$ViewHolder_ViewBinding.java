/*
 * Binds the eight row views of a DiscountAdapter.ViewHolder from an inflated row and clears them
 * again. The constructor looks up each id in the source view and writes it into the holder's
 * fields. unbind nulls the same fields and can run only once per binding, because it drops its
 * reference to the holder first.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class DiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as released.
   */
  private DiscountAdapter.ViewHolder target;

  @UiThread
  public DiscountAdapter$ViewHolder_ViewBinding(DiscountAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a layout that lacks this id, or holds another
    // view type under it, fails here with that name.
    target.ivProdLogo = Utils.findRequiredViewAsType(source, R.id.iv_prodLogo, "field 'ivProdLogo'", ImageView.class);
    target.tvPromName = Utils.findRequiredViewAsType(source, R.id.tv_promName, "field 'tvPromName'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.cashVoucher = Utils.findRequiredViewAsType(source, R.id.cash_voucher, "field 'cashVoucher'", LinearLayout.class);
    target.tvCurCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tvCurCode'", TextView.class);
    target.cashPrice = Utils.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProdLogo = null;
    target.tvPromName = null;
    target.tvEndDate = null;
    target.tvPrice = null;
    target.tvSold = null;
    target.cashVoucher = null;
    target.tvCurCode = null;
    target.cashPrice = null;
  }
}
