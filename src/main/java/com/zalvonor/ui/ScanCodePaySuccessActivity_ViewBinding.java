/*
 * Looks up the five receipt text views of a ScanCodePaySuccessActivity and wires the confirm
 * button to confirmClick, with no base binding to delegate to. Each lookup throws an exception
 * naming the field if the layout lacks that id. unbind nulls the fields and detaches the listener,
 * and may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class ScanCodePaySuccessActivity_ViewBinding implements Unbinder {
  private ScanCodePaySuccessActivity target;

  private View confirmView;

  @UiThread
  public ScanCodePaySuccessActivity_ViewBinding(ScanCodePaySuccessActivity target) {
    // Searches from the window's decor view, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodePaySuccessActivity_ViewBinding(final ScanCodePaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
    // Kept so unbind can detach the listener, since the activity has no field for the confirm
    // button.
    confirmView = view;
    // The debouncing listener drops rapid repeat taps before they reach confirmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodePaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentTime = null;
    target.tvOrderSource = null;
    target.tvOriginalPrice = null;
    target.tvActualPayment = null;
    target.tvDiscount = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
