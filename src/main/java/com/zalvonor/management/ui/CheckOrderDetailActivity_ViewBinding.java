/*
 * Wires the views of the order-detail layout into CheckOrderDetailActivity's fields and attaches
 * its click handlers, then undoes both on unbind. The constructor looks up every view by resource
 * id under the given root and fails on any view that is missing or of the wrong type. For the five
 * clickable views it keeps a reference in a private field, so unbind can detach the listener
 * later. Each click passes through a debouncing listener to an activity method. unbind works once:
 * it clears the activity's fields, then the listeners, then the base binding, and a second call
 * throws.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CheckOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, set in the constructor and nulled in unbind, so null here means the
   * bindings were already cleared.
   */
  private CheckOrderDetailActivity target;

  /**
   * Held only so unbind can remove the print-order view's click listener; the other four view
   * fields below do the same for the delivery, reminder, settlement and select-all views.
   */
  private View view2131428215;

  private View view2131428214;

  private View view2131428188;

  private View view2131428201;

  private View view2131428026;

  @UiThread
  public CheckOrderDetailActivity_ViewBinding(CheckOrderDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrderDetailActivity_ViewBinding(final CheckOrderDetailActivity target, View source) {
    // The base binding gets the same target and root before any field of this class is set.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each view that also receives a click listener.
    View view;
    // Every lookup here is required: if the id is not found under source, or the view is not of
    // the given class, Utils throws, and the quoted field name appears in the error message.
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayimg = Utils.findRequiredViewAsType(source, R.id.tv_payimg, "field 'tvPayimg'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.pgvProdList = Utils.findRequiredViewAsType(source, R.id.pgv_prod_list, "field 'pgvProdList'", ListViewForScrollView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvOpt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'tvOpt'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.rlServiceCharge = Utils.findRequiredViewAsType(source, R.id.rl_service_charge, "field 'rlServiceCharge'", RelativeLayout.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.rlTax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rlTax'", RelativeLayout.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.rlDeliveryFee = Utils.findRequiredViewAsType(source, R.id.rl_delivery_fee, "field 'rlDeliveryFee'", RelativeLayout.class);
    target.tvAutoDiscAmt = Utils.findRequiredViewAsType(source, R.id.tv_autoDiscAmt, "field 'tvAutoDiscAmt'", TextView.class);
    target.rlAutoDiscAmt = Utils.findRequiredViewAsType(source, R.id.rl_autoDiscAmt, "field 'rlAutoDiscAmt'", RelativeLayout.class);
    target.tvVipDiscAmt = Utils.findRequiredViewAsType(source, R.id.tv_vipDiscAmt, "field 'tvVipDiscAmt'", TextView.class);
    target.rlVipDiscAmt = Utils.findRequiredViewAsType(source, R.id.rl_vipDiscAmt, "field 'rlVipDiscAmt'", RelativeLayout.class);
    target.tvGateWayDiscAmt = Utils.findRequiredViewAsType(source, R.id.tv_gateWayDiscAmt, "field 'tvGateWayDiscAmt'", TextView.class);
    target.rlWayDiscAmt = Utils.findRequiredViewAsType(source, R.id.rl_wayDiscAmt, "field 'rlWayDiscAmt'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTotalAmo = Utils.findRequiredViewAsType(source, R.id.tv_totalAmo, "field 'tvTotalAmo'", TextView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'deliveryAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and only then given its listener; the description names both uses, so a lookup error
    // points to either.
    view = Utils.findRequiredView(source, R.id.tv_print_order, "field 'tvPrintOrder' and method 'printOrderClick'");
    target.tvPrintOrder = Utils.castView(view, R.id.tv_print_order, "field 'tvPrintOrder'", TextView.class);
    view2131428215 = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap calls printOrderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'deliveryClick'");
    target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view2131428214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryClick();
      }
    });
    // The id is tv_orderCheck_urgeOrder, but it binds the field tvReminder and the method
    // reminderClick.
    view = Utils.findRequiredView(source, R.id.tv_orderCheck_urgeOrder, "field 'tvReminder' and method 'reminderClick'");
    target.tvReminder = Utils.castView(view, R.id.tv_orderCheck_urgeOrder, "field 'tvReminder'", TextView.class);
    view2131428188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reminderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'doSettleClick'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    view2131428201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSettleClick();
      }
    });
    target.tvRevName = Utils.findRequiredViewAsType(source, R.id.tv_revName, "field 'tvRevName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // This row is only a click target and sets no field; the image inside it is bound separately
    // as ivSelectAll.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'selectAllClick'");
    view2131428026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckOrderDetailActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference from the activity so these fields no longer hold the old view
    // hierarchy.
    target.tvTableNo = null;
    target.tvTime = null;
    target.tvPayimg = null;
    target.tvOrderNo = null;
    target.tvPayType = null;
    target.pgvProdList = null;
    target.tvOrderAmount = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.tvOpt = null;
    target.tvRemark = null;
    target.tvServiceCharge = null;
    target.rlServiceCharge = null;
    target.tvTax = null;
    target.rlTax = null;
    target.tvDeliveryFee = null;
    target.rlDeliveryFee = null;
    target.tvAutoDiscAmt = null;
    target.rlAutoDiscAmt = null;
    target.tvVipDiscAmt = null;
    target.rlVipDiscAmt = null;
    target.tvGateWayDiscAmt = null;
    target.rlWayDiscAmt = null;
    target.tvMoney = null;
    target.tvTotalAmo = null;
    target.ivSelectAll = null;
    target.deliveryAddress = null;
    target.tvAddress = null;
    target.tvPrintOrder = null;
    target.tvDelivery = null;
    target.tvReminder = null;
    target.tvSettlement = null;
    target.tvRevName = null;
    target.tvTel = null;
    target.rlCoupon = null;
    target.tvCoupon = null;

    // The anonymous listeners capture the final target from the constructor, so detaching them
    // releases that reference to the activity.
    view2131428215.setOnClickListener(null);
    view2131428215 = null;
    view2131428214.setOnClickListener(null);
    view2131428214 = null;
    view2131428188.setOnClickListener(null);
    view2131428188 = null;
    view2131428201.setOnClickListener(null);
    view2131428201 = null;
    view2131428026.setOnClickListener(null);
    view2131428026 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
