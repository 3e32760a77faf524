/*
 * Connects YoshopPayDetailActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up each view by id under the given root, casts it to the field's type and
 * stores it in the activity. It then attaches a click listener on the pay area that calls doPay.
 * unbind reverses this: it nulls every view field, removes the listener and drops its reference to
 * the activity, so a second unbind throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class YoshopPayDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held from construction until unbind and null afterwards, which is how unbind detects a repeat
   * call.
   */
  private YoshopPayDetailActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View layoutDopayView;

  @UiThread
  public YoshopPayDetailActivity_ViewBinding(YoshopPayDetailActivity target) {
    // With only the activity given, views are looked up under its window's decor view, which
    // contains the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoshopPayDetailActivity_ViewBinding(final YoshopPayDetailActivity target, View source) {
    // The base binding handles the fields declared in BaseActivity before this class fills its
    // own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is not in the layout or the view is not of the given type; the
    // quoted text names the field in that error message.
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_cartCost = Utils.findRequiredViewAsType(source, R.id.tv_cartCost, "field 'tv_cartCost'", TextView.class);
    target.tv_serviceFee = Utils.findRequiredViewAsType(source, R.id.tv_serviceFee, "field 'tv_serviceFee'", TextView.class);
    target.tv_freightAmt = Utils.findRequiredViewAsType(source, R.id.tv_freightAmt, "field 'tv_freightAmt'", TextView.class);
    target.tv_curCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tv_curCode'", TextView.class);
    target.tv_payAmt = Utils.findRequiredViewAsType(source, R.id.tv_payAmt, "field 'tv_payAmt'", TextView.class);
    target.tv_originalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tv_originalPrice'", TextView.class);
    target.tv_taxAmt = Utils.findRequiredViewAsType(source, R.id.tv_taxAmt, "field 'tv_taxAmt'", TextView.class);
    target.tv_prodDiscAmt = Utils.findRequiredViewAsType(source, R.id.tv_prodDiscAmt, "field 'tv_prodDiscAmt'", TextView.class);
    target.tv_vipPromAmt = Utils.findRequiredViewAsType(source, R.id.tv_vipPromAmt, "field 'tv_vipPromAmt'", TextView.class);
    target.tv_autoPromAmt = Utils.findRequiredViewAsType(source, R.id.tv_autoPromAmt, "field 'tv_autoPromAmt'", TextView.class);
    target.ll_prodDiscAmt = Utils.findRequiredViewAsType(source, R.id.ll_prodDiscAmt, "field 'll_prodDiscAmt'", LinearLayout.class);
    target.ll_vipPromAmt = Utils.findRequiredViewAsType(source, R.id.ll_vipPromAmt, "field 'll_vipPromAmt'", LinearLayout.class);
    target.ll_autoPromAmt = Utils.findRequiredViewAsType(source, R.id.ll_autoPromAmt, "field 'll_autoPromAmt'", LinearLayout.class);
    target.layout_delivery = Utils.findRequiredViewAsType(source, R.id.layout_delivery, "field 'layout_delivery'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.layout_dopay, "method 'doPay'");
    layoutDopayView = view;
    // DebouncingOnClickListener collapses rapid repeat taps before they reach doPay, so one burst
    // of clicks starts the payment flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
  }

  @Override
  public void unbind() {
    YoshopPayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNo = null;
    target.tv_cartCost = null;
    target.tv_serviceFee = null;
    target.tv_freightAmt = null;
    target.tv_curCode = null;
    target.tv_payAmt = null;
    target.tv_originalPrice = null;
    target.tv_taxAmt = null;
    target.tv_prodDiscAmt = null;
    target.tv_vipPromAmt = null;
    target.tv_autoPromAmt = null;
    target.ll_prodDiscAmt = null;
    target.ll_vipPromAmt = null;
    target.ll_autoPromAmt = null;
    target.layout_delivery = null;

    // Clearing the listener means the view no longer holds the activity through the anonymous
    // class.
    layoutDopayView.setOnClickListener(null);
    layoutDopayView = null;

    super.unbind();
  }
}
