/*
 * Connects a top-up voucher screen's layout views to the activity's fields and routes six
 * clickable views to its handler methods, then undoes both on unbind. The two-argument constructor
 * looks views up under a given root, and the one-argument form passes the window's decor view. The
 * parent binding runs first on the same root. Every lookup is required, so a missing ID or a wrong
 * view type stops construction with an IllegalStateException naming the field or method. The
 * clicked views are kept here so unbind can detach their listeners, and unbind may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.yopoint.R;

public class UseTopupVoucherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which then treats a null value as the sign that the bindings are
   * already cleared.
   */
  private UseTopupVoucherActivity target;

  /**
   * Each of the six View fields holds a view that was given a click listener, kept only so unbind
   * can remove it; tvActivateNowView is the same object as target.tvActivateNow.
   */
  private View tvActivateNowView;

  private View ivMailView;

  private View rlDetailsView;

  private View llUsageRuleView;

  private View tvISeeView;

  private View tvAgainBuyView;

  @UiThread
  public UseTopupVoucherActivity_ViewBinding(UseTopupVoucherActivity target) {
    // Binds against the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseTopupVoucherActivity_ViewBinding(final UseTopupVoucherActivity target, View source) {
    // The parent runs first, so the base activity's own bindings exist before this screen's are
    // added.
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching field before
    // the next lookup overwrites it.
    View view;
    // Each findRequiredViewAsType both finds and casts; the quoted text is used only in the
    // exception message when the view is absent or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCurCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tvCurCode'", TextView.class);
    target.cashPrice = Utils.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", TextView.class);
    target.tvPromName = Utils.findRequiredViewAsType(source, R.id.tv_promName, "field 'tvPromName'", TextView.class);
    target.tvBuyQty = Utils.findRequiredViewAsType(source, R.id.tv_buyQty, "field 'tvBuyQty'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvVoucherDate = Utils.findRequiredViewAsType(source, R.id.tv_voucher_date, "field 'tvVoucherDate'", TextView.class);
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchantLogo, "field 'ivMerchantLogo'", CircularImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.voucherName = Utils.findRequiredViewAsType(source, R.id.voucher_name, "field 'voucherName'", TextView.class);
    target.svUseVoucher = Utils.findRequiredViewAsType(source, R.id.sv_use_voucher, "field 'svUseVoucher'", ScrollView.class);
    target.ivProdLogo = Utils.findRequiredViewAsType(source, R.id.iv_prodLogo, "field 'ivProdLogo'", RoundImageView.class);
    target.tvActivateUseTips = Utils.findRequiredViewAsType(source, R.id.tv_activate_use_tips, "field 'tvActivateUseTips'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, with the
    // message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_activate_now, "field 'tvActivateNow' and method 'doActivateNowClick'");
    target.tvActivateNow = Utils.castView(view, R.id.tv_activate_now, "field 'tvActivateNow'", TextView.class);
    tvActivateNowView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable post
    // has run on the main thread, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doActivateNowClick();
      }
    });
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code, "field 'tvVoucherCode'", TextView.class);
    target.tvMemberCardDate = Utils.findRequiredViewAsType(source, R.id.tv_memberCard_date, "field 'tvMemberCardDate'", TextView.class);
    target.tvTopUpVoucherTips = Utils.findRequiredViewAsType(source, R.id.tv_topUp_voucher_tips, "field 'tvTopUpVoucherTips'", TextView.class);
    target.llCardStatus = Utils.findRequiredViewAsType(source, R.id.ll_cardStatus, "field 'llCardStatus'", LinearLayout.class);
    target.tvVardStatus = Utils.findRequiredViewAsType(source, R.id.tv_cardStatus, "field 'tvVardStatus'", TextView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.rlVoucherUsageRule = Utils.findRequiredViewAsType(source, R.id.rl_voucher_usage_rule, "field 'rlVoucherUsageRule'", RelativeLayout.class);
    // Click-only targets from here on: each view is stored in this binding for later cleanup but
    // not on the activity.
    view = Utils.findRequiredView(source, R.id.iv_mail, "method 'doMail'");
    ivMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_details, "method 'doDetails'");
    rlDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usage_rule, "method 'showUsageRule'");
    llUsageRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUsageRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_see, "method 'iSee'");
    tvISeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iSee();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_buy, "method 'againBuy'");
    tvAgainBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againBuy();
      }
    });
  }

  @Override
  public void unbind() {
    UseTopupVoucherActivity target = this.target;
    // A second unbind fails here rather than reaching the listener fields, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so they can be collected
    // once the screen is gone.
    target.tvTitle = null;
    target.tvCurCode = null;
    target.cashPrice = null;
    target.tvPromName = null;
    target.tvBuyQty = null;
    target.tvLeft = null;
    target.tvVoucherDate = null;
    target.ivMerchantLogo = null;
    target.tvMerchantName = null;
    target.voucherName = null;
    target.svUseVoucher = null;
    target.ivProdLogo = null;
    target.tvActivateUseTips = null;
    target.tvActivateNow = null;
    target.tvVoucherCode = null;
    target.tvMemberCardDate = null;
    target.tvTopUpVoucherTips = null;
    target.llCardStatus = null;
    target.tvVardStatus = null;
    target.bgImg = null;
    target.llCard = null;
    target.rlVoucherUsageRule = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    tvActivateNowView.setOnClickListener(null);
    tvActivateNowView = null;
    ivMailView.setOnClickListener(null);
    ivMailView = null;
    rlDetailsView.setOnClickListener(null);
    rlDetailsView = null;
    llUsageRuleView.setOnClickListener(null);
    llUsageRuleView = null;
    tvISeeView.setOnClickListener(null);
    tvISeeView = null;
    tvAgainBuyView.setOnClickListener(null);
    tvAgainBuyView = null;

    // Parent cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
