/*
 * Finds each view OtherPayActivity uses by id in the given root and assigns it to the matching
 * field. The promotion row and the confirm button also get click listeners that call
 * choosePromotionType and doConfirmClick. unbind reverses this and can run only once per instance.
 * The one-argument constructor searches the window's decor view, so the layout must already be set
 * when it is used.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class OtherPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OtherPayActivity target;

  private View llPromotionView;

  private View tvConfirmView;

  @UiThread
  public OtherPayActivity_ViewBinding(OtherPayActivity target) {
    // Using the decor view as root means setContentView must already have run, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPayActivity_ViewBinding(final OtherPayActivity target, View source) {
    // The base class binds its own fields before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // expected class.
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCurrcen = Utils.findRequiredViewAsType(source, R.id.tv_currcen, "field 'tvCurrcen'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPromType = Utils.findRequiredViewAsType(source, R.id.tv_promType, "field 'tvPromType'", TextView.class);
    // Found and cast in two steps because the raw view is also kept to attach and later detach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'choosePromotionType'");
    target.llPromotion = Utils.castView(view, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    llPromotionView = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of taps opens the picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePromotionType();
      }
    });
    target.tvDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tv_discountAmt, "field 'tvDiscountAmt'", TextView.class);
    target.llCountryCode = Utils.findRequiredViewAsType(source, R.id.ll_countryCode, "field 'llCountryCode'", LinearLayout.class);
    target.tvAfterPromPay = Utils.findRequiredViewAsType(source, R.id.tv_afterPromPay, "field 'tvAfterPromPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'tvConfirm' and method 'doConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Calls the same confirm handler; the handler adds its own fast-click check on top of this
    // debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherPayActivity target = this.target;
    // A second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound even if a later step throws.
    this.target = null;

    target.reback = null;
    target.tvTitle = null;
    target.tvOrderTime = null;
    target.tvTableNo = null;
    target.tvOrderNo = null;
    target.tvCurrcen = null;
    target.tvAmount = null;
    target.tvPromType = null;
    target.llPromotion = null;
    target.tvDiscountAmt = null;
    target.llCountryCode = null;
    target.tvAfterPromPay = null;
    target.tvConfirm = null;
    target.layoutParent = null;

    // Removing the listeners stops the kept views from holding the activity through their click
    // callbacks.
    llPromotionView.setOnClickListener(null);
    llPromotionView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
