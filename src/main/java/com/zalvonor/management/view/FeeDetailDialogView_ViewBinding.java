/*
 * Binds the fee-breakdown dialog's text and row views from a view tree onto the
 * FeeDetailDialogView fields with ButterKnife, and routes taps on the close icon to the dialog's
 * closeClicked method. The constructor must run after the dialog's layout is in place, because
 * every lookup is required and fails on a missing id. unbind reverses the work once, nulling each
 * field and detaching the click listener so the dialog no longer holds the views.
 */
package com.zalvonor.management.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class FeeDetailDialogView_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; set in the constructor and cleared by unbind, which uses null here to
   * detect a second call.
   */
  private FeeDetailDialogView target;

  /**
   * Holds the close icon so unbind can remove the click listener set on it; no other view gets a
   * listener.
   */
  private View view7f08014f;

  @UiThread
  public FeeDetailDialogView_ViewBinding(FeeDetailDialogView target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be set
    // before this is called or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeDetailDialogView_ViewBinding(final FeeDetailDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class; the quoted text only
    // labels the field in the exception thrown when the view is absent or of another type.
    target.tvInitAmt = Utils.findRequiredViewAsType(source, R.id.tv_init_amt, "field 'tvInitAmt'", TextView.class);
    target.tvTaxFee = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee, "field 'tvTaxFee'", TextView.class);
    target.rvTax = Utils.findRequiredViewAsType(source, R.id.rv_tax, "field 'rvTax'", RelativeLayout.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RelativeLayout.class);
    target.tvPackgeFee = Utils.findRequiredViewAsType(source, R.id.tv_packge_fee, "field 'tvPackgeFee'", TextView.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RelativeLayout.class);
    target.tvTeaFee = Utils.findRequiredViewAsType(source, R.id.tv_tea_fee, "field 'tvTeaFee'", TextView.class);
    target.rvTea = Utils.findRequiredViewAsType(source, R.id.rv_tea, "field 'rvTea'", RelativeLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.rvFreight = Utils.findRequiredViewAsType(source, R.id.rv_freight, "field 'rvFreight'", RelativeLayout.class);
    target.llOtherFee = Utils.findRequiredViewAsType(source, R.id.ll_other_fee, "field 'llOtherFee'", LinearLayout.class);
    target.tvOtherFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_other_fee_total, "field 'tvOtherFeeTotal'", TextView.class);
    target.rvOtherFee = Utils.findRequiredViewAsType(source, R.id.rv_other_fee, "field 'rvOtherFee'", RelativeLayout.class);
    target.tvDisc = Utils.findRequiredViewAsType(source, R.id.tv_disc, "field 'tvDisc'", TextView.class);
    target.rvDisc = Utils.findRequiredViewAsType(source, R.id.rv_disc, "field 'rvDisc'", RelativeLayout.class);
    target.tvVipDisc = Utils.findRequiredViewAsType(source, R.id.tv_vip_disc, "field 'tvVipDisc'", TextView.class);
    target.rvVipDisc = Utils.findRequiredViewAsType(source, R.id.rv_vip_disc, "field 'rvVipDisc'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RelativeLayout.class);
    target.tvVoucherAmt = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amt, "field 'tvVoucherAmt'", TextView.class);
    target.rvVoucher = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'rvVoucher'", RelativeLayout.class);
    target.llDisc = Utils.findRequiredViewAsType(source, R.id.ll_disc, "field 'llDisc'", LinearLayout.class);
    target.tvDiscTotal = Utils.findRequiredViewAsType(source, R.id.tv_disc_total, "field 'tvDiscTotal'", TextView.class);
    target.rvDiscTotal = Utils.findRequiredViewAsType(source, R.id.rv_disc_total, "field 'rvDiscTotal'", RelativeLayout.class);
    target.tvPayAmt = Utils.findRequiredViewAsType(source, R.id.tv_pay_amt, "field 'tvPayAmt'", TextView.class);
    target.rvPayAmt = Utils.findRequiredViewAsType(source, R.id.rv_pay_amt, "field 'rvPayAmt'", RelativeLayout.class);
    // The close icon is found and cast in two steps because the untyped View is also needed to
    // attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'closeClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f08014f = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not call
    // closeClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    target.rvRounding = Utils.findRequiredViewAsType(source, R.id.rv_rounding, "field 'rvRounding'", RelativeLayout.class);
    target.tvRoundingAmt = Utils.findRequiredViewAsType(source, R.id.tv_rounding_amt, "field 'tvRoundingAmt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDetailDialogView target = this.target;
    // A second unbind throws instead of silently doing nothing, since the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the dialog object lives on; code
    // on the dialog that touches these fields after unbind will meet null.
    target.tvInitAmt = null;
    target.tvTaxFee = null;
    target.rvTax = null;
    target.tvServiceFee = null;
    target.rvService = null;
    target.tvPackgeFee = null;
    target.rvPackage = null;
    target.tvTeaFee = null;
    target.rvTea = null;
    target.tvFreight = null;
    target.rvFreight = null;
    target.llOtherFee = null;
    target.tvOtherFeeTotal = null;
    target.rvOtherFee = null;
    target.tvDisc = null;
    target.rvDisc = null;
    target.tvVipDisc = null;
    target.rvVipDisc = null;
    target.tvCoupon = null;
    target.rvCoupon = null;
    target.tvVoucherAmt = null;
    target.rvVoucher = null;
    target.llDisc = null;
    target.tvDiscTotal = null;
    target.rvDiscTotal = null;
    target.tvPayAmt = null;
    target.rvPayAmt = null;
    target.ivClose = null;
    target.rvRounding = null;
    target.tvRoundingAmt = null;

    // Removes the listener before dropping the reference, so the icon no longer holds the
    // anonymous listener that captures the dialog.
    view7f08014f.setOnClickListener(null);
    view7f08014f = null;
  }
}
