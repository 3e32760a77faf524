/*
 * Binds the ten row views of a DiscountVoucherAdapter.ViewHolder from an inflated voucher row and
 * releases them again. The constructor resolves every id in the source view and assigns it to the
 * matching holder field. unbind clears its reference to the holder first and then nulls each
 * field, so a second call throws.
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

public class DiscountVoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run.
   */
  private DiscountVoucherAdapter.ViewHolder target;

  @UiThread
  public DiscountVoucherAdapter$ViewHolder_ViewBinding(DiscountVoucherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProdLogo = Utils.findRequiredViewAsType(source, R.id.iv_prodLogo, "field 'ivProdLogo'", ImageView.class);
    target.tvPromName = Utils.findRequiredViewAsType(source, R.id.tv_promName, "field 'tvPromName'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvBuyQty = Utils.findRequiredViewAsType(source, R.id.tv_buyQty, "field 'tvBuyQty'", TextView.class);
    target.tvVoucherType = Utils.findRequiredViewAsType(source, R.id.tv_voucher_type, "field 'tvVoucherType'", TextView.class);
    // The use-voucher button is looked up as a RelativeLayout. The layout must declare a
    // RelativeLayout under this id, or binding fails and names ivUseVoucher.
    target.ivUseVoucher = Utils.findRequiredViewAsType(source, R.id.iv_use_voucher, "field 'ivUseVoucher'", RelativeLayout.class);
    target.cashVoucher = Utils.findRequiredViewAsType(source, R.id.cash_voucher, "field 'cashVoucher'", LinearLayout.class);
    target.tvCurCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tvCurCode'", TextView.class);
    target.cashPrice = Utils.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", TextView.class);
    target.voucherName = Utils.findRequiredViewAsType(source, R.id.voucher_name, "field 'voucherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountVoucherAdapter.ViewHolder target = this.target;
    // Failing loudly here keeps a double unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProdLogo = null;
    target.tvPromName = null;
    target.tvLeft = null;
    target.tvBuyQty = null;
    target.tvVoucherType = null;
    target.ivUseVoucher = null;
    target.cashVoucher = null;
    target.tvCurCode = null;
    target.cashPrice = null;
    target.voucherName = null;
  }
}
