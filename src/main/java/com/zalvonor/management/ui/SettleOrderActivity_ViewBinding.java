/*
 * Binds SettleOrderActivity's view fields and click handlers to views found in a layout tree, and
 * undoes those bindings on unbind. The constructor looks up each view by id, checks its type and
 * assigns it to the activity. Views that have a handler get a debounced click listener that calls
 * the matching activity method, and are also kept in this object so the listener can be removed
 * later. unbind must run after the constructor and only once: it clears the activity fields,
 * detaches every listener, then lets the base class clear its own bindings.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SettleOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; set to null on unbind, which marks the
   * bindings as cleared.
   */
  private SettleOrderActivity target;

  /**
   * This field and the seven like it hold the views that got a click listener, so unbind can
   * detach each listener even where the activity keeps no field for the view.
   */
  private View view7f0b01fb;

  private View view7f0b025d;

  private View view7f0b01f1;

  private View view7f0b0200;

  private View view7f0b042e;

  private View view7f0b0403;

  private View view7f0b044d;

  private View view7f0b04a6;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups fail.
   */
  @UiThread
  public SettleOrderActivity_ViewBinding(SettleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleOrderActivity_ViewBinding(final SettleOrderActivity target, View source) {
    // The base binding runs first, so base-class fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // The quoted description goes into the error ButterKnife raises when the id is missing from
    // source or the view has the wrong type.
    target.iv_cash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'iv_cash'", ImageView.class);
    target.iv_storedCard = Utils.findRequiredViewAsType(source, R.id.iv_storedCard, "field 'iv_storedCard'", ImageView.class);
    target.iv_anyWhere = Utils.findRequiredViewAsType(source, R.id.iv_anyWhere, "field 'iv_anyWhere'", ImageView.class);
    target.iv_cipherPay = Utils.findRequiredViewAsType(source, R.id.iv_cipherPay, "field 'iv_cipherPay'", ImageView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCurrcen = Utils.findRequiredViewAsType(source, R.id.tv_currcen, "field 'tvCurrcen'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // One lookup serves both the field and the listener: castView checks the type, and the same
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'll_cash' and method 'onCashPayClick'");
    target.ll_cash = Utils.castView(view, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    view7f0b01fb = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession; only the
    // first one reaches onCashPayClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_storeValue, "field 'll_storeValue' and method 'onStoreValueClick'");
    target.ll_storeValue = Utils.castView(view, R.id.ll_storeValue, "field 'll_storeValue'", LinearLayout.class);
    view7f0b025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreValueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anywhere, "field 'll_anywhere' and method 'onAnywherePayClick'");
    target.ll_anywhere = Utils.castView(view, R.id.ll_anywhere, "field 'll_anywhere'", LinearLayout.class);
    view7f0b01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnywherePayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cipher, "field 'll_cipher' and method 'doCipherClick'");
    target.ll_cipher = Utils.castView(view, R.id.ll_cipher, "field 'll_cipher'", LinearLayout.class);
    view7f0b0200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCipherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_print, "field 'tvBillPrint' and method 'billPrintClick'");
    target.tvBillPrint = Utils.castView(view, R.id.tv_bill_print, "field 'tvBillPrint'", TextView.class);
    view7f0b042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billPrintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_order, "field 'tvAddOrder' and method 'addOrderClick'");
    target.tvAddOrder = Utils.castView(view, R.id.tv_add_order, "field 'tvAddOrder'", TextView.class);
    view7f0b0403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrderClick();
      }
    });
    // The payment-method list is bound as a field only and gets no listener.
    target.rcyPayway = Utils.findRequiredViewAsType(source, R.id.rcy_payway, "field 'rcyPayway'", RecyclerView.class);
    // This view and the fee-detail view are bound only for clicks; the activity has no fields for
    // them, so unbind just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.tv_change_order, "method 'editOrderClick'");
    view7f0b044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fee_detail, "method 'feeDetailOnClik'");
    view7f0b04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feeDetailOnClik();
      }
    });
  }

  @Override
  public void unbind() {
    SettleOrderActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here before anything is
    // changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the guard above even if a later step throws.
    this.target = null;

    target.iv_cash = null;
    target.iv_storedCard = null;
    target.iv_anyWhere = null;
    target.iv_cipherPay = null;
    target.tvTableNo = null;
    target.tvOrderTime = null;
    target.tvOrderNo = null;
    target.tvCurrcen = null;
    target.tvAmount = null;
    target.ll_cash = null;
    target.ll_storeValue = null;
    target.ll_anywhere = null;
    target.ll_cipher = null;
    target.tvBillPrint = null;
    target.tvAddOrder = null;
    target.rcyPayway = null;

    // Removing the listeners drops the anonymous classes' hold on the activity from views that may
    // outlive it.
    view7f0b01fb.setOnClickListener(null);
    view7f0b01fb = null;
    view7f0b025d.setOnClickListener(null);
    view7f0b025d = null;
    view7f0b01f1.setOnClickListener(null);
    view7f0b01f1 = null;
    view7f0b0200.setOnClickListener(null);
    view7f0b0200 = null;
    view7f0b042e.setOnClickListener(null);
    view7f0b042e = null;
    view7f0b0403.setOnClickListener(null);
    view7f0b0403 = null;
    view7f0b044d.setOnClickListener(null);
    view7f0b044d = null;
    view7f0b04a6.setOnClickListener(null);
    view7f0b04a6 = null;

    // Base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
