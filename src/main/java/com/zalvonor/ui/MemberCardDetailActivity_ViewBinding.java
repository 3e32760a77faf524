/*
 * Connects the card detail activity to its layout: each annotated field gets its view by id and
 * each click method gets a listener. The one-argument constructor binds against the activity's
 * window decor view; the two-argument one does the work. Clickable views are also held here so
 * unbind can detach their listeners. unbind clears the activity fields first, then those
 * listeners, then the base bindings, and a second call throws because the target is already
 * cleared.
 */
package com.zalvonor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.yopoint.R;

public class MemberCardDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private MemberCardDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor.
   */
  private View tvWifiView;
  private View tvPhoneView;
  private View tvMessageView;
  private View relatStampView;
  private View relatIntegralView;
  private View relatMemberDetailView;
  private View linearDeleteView;
  private View llPaymentCodeView;
  private View llVipCardShopView;

  @UiThread
  public MemberCardDetailActivity_ViewBinding(MemberCardDetailActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCardDetailActivity_ViewBinding(final MemberCardDetailActivity target,
      View source) {
    // Base bindings are made first, before this class adds its own.
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing or the view is of another type.
    target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tv_cardname'", TextView.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.tv_card_date = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'tv_card_date'", TextView.class);
    target.tv_card_num2 = Utils.findRequiredViewAsType(source, R.id.tv_card_num2, "field 'tv_card_num2'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_wifi, "field 'tv_wifi' and method 'doConnectWifi'");
    target.tv_wifi = Utils.castView(view, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    tvWifiView = view;
    // The debouncing listener calls the activity method from doClick, so taps reach doConnectWifi
    // through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConnectWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'doCallPhone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCallPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'doMessage'");
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMessage();
      }
    });
    target.tv_integral_total = Utils.findRequiredViewAsType(source, R.id.tv_integral_total, "field 'tv_integral_total'", TextView.class);
    target.tv_stamp_total = Utils.findRequiredViewAsType(source, R.id.tv_stamp_total, "field 'tv_stamp_total'", TextView.class);
    target.tv_membercard_total = Utils.findRequiredViewAsType(source, R.id.tv_membercard_total, "field 'tv_membercard_total'", TextView.class);
    target.stamp_expired = Utils.findRequiredViewAsType(source, R.id.stamp_expired, "field 'stamp_expired'", TextView.class);
    target.iv_card_icon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'iv_card_icon'", RoundImageView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.webview_voucherDes = Utils.findRequiredViewAsType(source, R.id.webview_voucherDes, "field 'webview_voucherDes'", WebView.class);
    view = Utils.findRequiredView(source, R.id.relat_stamp, "field 'relat_stamp' and method 'doGoStampPage'");
    target.relat_stamp = Utils.castView(view, R.id.relat_stamp, "field 'relat_stamp'", RelativeLayout.class);
    relatStampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGoStampPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_integral, "field 'relat_integral' and method 'doGoIntegralPage'");
    target.relat_integral = Utils.castView(view, R.id.relat_integral, "field 'relat_integral'", RelativeLayout.class);
    relatIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGoIntegralPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_member_detail, "field 'relat_member_detail' and method 'doGoVipCardTransPage'");
    target.relat_member_detail = Utils.castView(view, R.id.relat_member_detail, "field 'relat_member_detail'", RelativeLayout.class);
    relatMemberDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGoVipCardTransPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delete, "field 'linear_delete' and method 'doDelete'");
    target.linear_delete = Utils.castView(view, R.id.linear_delete, "field 'linear_delete'", LinearLayout.class);
    linearDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_code, "field 'llPaymentCode' and method 'paymentCodeBranch'");
    target.llPaymentCode = Utils.castView(view, R.id.ll_payment_code, "field 'llPaymentCode'", LinearLayout.class);
    llPaymentCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentCodeBranch();
      }
    });
    // This view has a click method but no field, so it is stored here only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_vip_card_shop, "method 'doVipCradBranch'");
    llVipCardShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVipCradBranch();
      }
    });
  }

  @Override
  public void unbind() {
    MemberCardDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call fails at the guard above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views.
    target.tv_cardname = null;
    target.tv_card_num = null;
    target.tv_card_date = null;
    target.tv_card_num2 = null;
    target.tv_wifi = null;
    target.tv_phone = null;
    target.tv_message = null;
    target.tv_integral_total = null;
    target.tv_stamp_total = null;
    target.tv_membercard_total = null;
    target.stamp_expired = null;
    target.iv_card_icon = null;
    target.iv_qrcode = null;
    target.webview_voucherDes = null;
    target.relat_stamp = null;
    target.relat_integral = null;
    target.relat_member_detail = null;
    target.linear_delete = null;
    target.llPaymentCode = null;

    // Each stored view loses its listener so it no longer calls into the activity.
    tvWifiView.setOnClickListener(null);
    tvWifiView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    relatStampView.setOnClickListener(null);
    relatStampView = null;
    relatIntegralView.setOnClickListener(null);
    relatIntegralView = null;
    relatMemberDetailView.setOnClickListener(null);
    relatMemberDetailView = null;
    linearDeleteView.setOnClickListener(null);
    linearDeleteView = null;
    llPaymentCodeView.setOnClickListener(null);
    llPaymentCodeView = null;
    llVipCardShopView.setOnClickListener(null);
    llVipCardShopView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
