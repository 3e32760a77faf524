/*
 * Binds each view field of CashReportAdapter.ViewHolder to the view with the matching id inside
 * one inflated row, and later releases those references. The constructor receives the holder and
 * the row root. It resolves every id with Butter Knife's Utils.findRequiredViewAsType and stores
 * each result straight into the holder's package-private fields, so the holder is usable as soon
 * as construction returns. unbind reverses this by nulling every field and forgetting the holder;
 * it may run once per binding, and a second call throws. The fields handled here must stay in step
 * with the holder's @BindView fields and with the ids in the row layout.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

/**
 * Implements Unbinder so that whoever receives this object from ButterKnife.bind can drop the view
 * references later. Each instance serves one holder and the one row view it was built from.
 */
public class CashReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind sets it back to null, and that
   * null is how unbind detects a repeated call.
   */
  private CashReportAdapter.ViewHolder target;

  /**
   * Marked for the UI thread because it reads the row's view hierarchy. It runs when ViewHolder's
   * constructor calls ButterKnife.bind with the freshly inflated row as source.
   */
  @UiThread
  public CashReportAdapter$ViewHolder_ViewBinding(CashReportAdapter.ViewHolder target, View source) {
    // Stored before any lookup so that unbind later has the holder to clear. If a lookup below
    // throws, construction fails and no binding object reaches the caller.
    this.target = target;

    // Each lookup searches source's hierarchy for the id and casts the match to the given class.
    // When the id is absent or the view has another type, Butter Knife throws and uses the quoted
    // text to name the field in its message. A missing or renamed id in the row layout therefore
    // fails on the first inflation of a row, not later as a null field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Field names are used exactly as the holder declares them. The quoted description keeps the
    // same spelling so that any error message points at the right field.
    target.tvUsename = Utils.findRequiredViewAsType(source, R.id.tv_usename, "field 'tvUsename'", TextView.class);
    target.tvCashName = Utils.findRequiredViewAsType(source, R.id.tv_cashName, "field 'tvCashName'", TextView.class);
    // rlCashNum and the other rl…Name and rl…Num fields through rlEuroNum are TextViews despite
    // their prefix, so the class passed here stays TextView.class. Changing only the holder's
    // field type, or only this argument, makes the two disagree.
    target.rlCashNum = Utils.findRequiredViewAsType(source, R.id.rl_cashNum, "field 'rlCashNum'", TextView.class);
    target.rlRmbName = Utils.findRequiredViewAsType(source, R.id.rl_rmbName, "field 'rlRmbName'", TextView.class);
    target.rlRmbNum = Utils.findRequiredViewAsType(source, R.id.rl_rmbNum, "field 'rlRmbNum'", TextView.class);
    target.rlDollarName = Utils.findRequiredViewAsType(source, R.id.rl_dollarName, "field 'rlDollarName'", TextView.class);
    target.rlDollarNum = Utils.findRequiredViewAsType(source, R.id.rl_dollarNum, "field 'rlDollarNum'", TextView.class);
    target.rlEuroName = Utils.findRequiredViewAsType(source, R.id.rl_euroName, "field 'rlEuroName'", TextView.class);
    target.rlEuroNum = Utils.findRequiredViewAsType(source, R.id.rl_euroNum, "field 'rlEuroNum'", TextView.class);
    // The four cash containers are bound as RelativeLayout. The adapter shows or hides each
    // container as a whole and writes text only into the TextViews bound above.
    target.rlCash = Utils.findRequiredViewAsType(source, R.id.rl_cash, "field 'rlCash'", RelativeLayout.class);
    target.rlRmb = Utils.findRequiredViewAsType(source, R.id.rl_rmb, "field 'rlRmb'", RelativeLayout.class);
    target.rlDollar = Utils.findRequiredViewAsType(source, R.id.rl_dollar, "field 'rlDollar'", RelativeLayout.class);
    target.rlEuro = Utils.findRequiredViewAsType(source, R.id.rl_euro, "field 'rlEuro'", RelativeLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // tvOtherValue has no container of its own; the adapter writes it for every item and never
    // hides it.
    target.tvOtherValue = Utils.findRequiredViewAsType(source, R.id.tv_otherValue, "field 'tvOtherValue'", TextView.class);
    // Difference slots 1 to 4 each come as a value TextView plus a RelativeLayout. The adapter
    // hides and tints the RelativeLayout; the TextView only receives the formatted number.
    target.tvDiffCash1Value = Utils.findRequiredViewAsType(source, R.id.tv_diffCash1Value, "field 'tvDiffCash1Value'", TextView.class);
    target.tvDiffCash2Value = Utils.findRequiredViewAsType(source, R.id.tv_diffCash2Value, "field 'tvDiffCash2Value'", TextView.class);
    target.tvDiffCash3Value = Utils.findRequiredViewAsType(source, R.id.tv_diffCash3Value, "field 'tvDiffCash3Value'", TextView.class);
    target.tvDiffCash4Value = Utils.findRequiredViewAsType(source, R.id.tv_diffCash4Value, "field 'tvDiffCash4Value'", TextView.class);
    // The containers are bound after all four value views. The order of lookups has no effect,
    // because each lookup writes only its own field.
    target.rlDiffCash1Value = Utils.findRequiredViewAsType(source, R.id.rl_diffCash1Value, "field 'rlDiffCash1Value'", RelativeLayout.class);
    target.rlDiffCash2Value = Utils.findRequiredViewAsType(source, R.id.rl_diffCash2Value, "field 'rlDiffCash2Value'", RelativeLayout.class);
    target.rlDiffCash3Value = Utils.findRequiredViewAsType(source, R.id.rl_diffCash3Value, "field 'rlDiffCash3Value'", RelativeLayout.class);
    target.rlDiffCash4Value = Utils.findRequiredViewAsType(source, R.id.rl_diffCash4Value, "field 'rlDiffCash4Value'", RelativeLayout.class);
    // Ten numbered slots follow, each with a name TextView, a value TextView and a RelativeLayout
    // container. The digit in the id is the only link between a slot's three views and the item's
    // getOtherPayNameN and getOtherNValue. Renumbering a slot means changing all three ids
    // together, both here and in the holder.
    target.tvOtherPayName1 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName1, "field 'tvOtherPayName1'", TextView.class);
    target.tvOther1Value = Utils.findRequiredViewAsType(source, R.id.tv_other1Value, "field 'tvOther1Value'", TextView.class);
    target.rlOtherPayName1 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName1, "field 'rlOtherPayName1'", RelativeLayout.class);
    target.tvOtherPayName2 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName2, "field 'tvOtherPayName2'", TextView.class);
    target.tvOther2Value = Utils.findRequiredViewAsType(source, R.id.tv_other2Value, "field 'tvOther2Value'", TextView.class);
    target.rlOtherPayName2 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName2, "field 'rlOtherPayName2'", RelativeLayout.class);
    target.tvOtherPayName3 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName3, "field 'tvOtherPayName3'", TextView.class);
    target.tvOther3Value = Utils.findRequiredViewAsType(source, R.id.tv_other3Value, "field 'tvOther3Value'", TextView.class);
    target.rlOtherPayName3 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName3, "field 'rlOtherPayName3'", RelativeLayout.class);
    target.tvOtherPayName4 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName4, "field 'tvOtherPayName4'", TextView.class);
    target.tvOther4Value = Utils.findRequiredViewAsType(source, R.id.tv_other4Value, "field 'tvOther4Value'", TextView.class);
    target.rlOtherPayName4 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName4, "field 'rlOtherPayName4'", RelativeLayout.class);
    target.tvOtherPayName5 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName5, "field 'tvOtherPayName5'", TextView.class);
    target.tvOther5Value = Utils.findRequiredViewAsType(source, R.id.tv_other5Value, "field 'tvOther5Value'", TextView.class);
    target.rlOtherPayName5 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName5, "field 'rlOtherPayName5'", RelativeLayout.class);
    target.tvOtherPayName6 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName6, "field 'tvOtherPayName6'", TextView.class);
    target.tvOther6Value = Utils.findRequiredViewAsType(source, R.id.tv_other6Value, "field 'tvOther6Value'", TextView.class);
    target.rlOtherPayName6 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName6, "field 'rlOtherPayName6'", RelativeLayout.class);
    target.tvOtherPayName7 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName7, "field 'tvOtherPayName7'", TextView.class);
    target.tvOther7Value = Utils.findRequiredViewAsType(source, R.id.tv_other7Value, "field 'tvOther7Value'", TextView.class);
    target.rlOtherPayName7 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName7, "field 'rlOtherPayName7'", RelativeLayout.class);
    target.tvOtherPayName8 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName8, "field 'tvOtherPayName8'", TextView.class);
    target.tvOther8Value = Utils.findRequiredViewAsType(source, R.id.tv_other8Value, "field 'tvOther8Value'", TextView.class);
    target.rlOtherPayName8 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName8, "field 'rlOtherPayName8'", RelativeLayout.class);
    target.tvOtherPayName9 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName9, "field 'tvOtherPayName9'", TextView.class);
    target.tvOther9Value = Utils.findRequiredViewAsType(source, R.id.tv_other9Value, "field 'tvOther9Value'", TextView.class);
    target.rlOtherPayName9 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName9, "field 'rlOtherPayName9'", RelativeLayout.class);
    target.tvOtherPayName10 = Utils.findRequiredViewAsType(source, R.id.tv_otherPayName10, "field 'tvOtherPayName10'", TextView.class);
    target.tvOther10Value = Utils.findRequiredViewAsType(source, R.id.tv_other10Value, "field 'tvOther10Value'", TextView.class);
    target.rlOtherPayName10 = Utils.findRequiredViewAsType(source, R.id.rl_otherPayName10, "field 'rlOtherPayName10'", RelativeLayout.class);
    // From here on, each payment row is a value TextView followed by its RelativeLayout container.
    // The adapter toggles the container and writes the TextView.
    target.tvRefillCardValue = Utils.findRequiredViewAsType(source, R.id.tv_refillCardValue, "field 'tvRefillCardValue'", TextView.class);
    target.rlRefillCard = Utils.findRequiredViewAsType(source, R.id.rl_refillCard, "field 'rlRefillCard'", RelativeLayout.class);
    target.tvVipCardValue = Utils.findRequiredViewAsType(source, R.id.tv_vipCardValue, "field 'tvVipCardValue'", TextView.class);
    target.rlVipCard = Utils.findRequiredViewAsType(source, R.id.rl_vipCard, "field 'rlVipCard'", RelativeLayout.class);
    target.tvYpAnyWhereValue = Utils.findRequiredViewAsType(source, R.id.tv_ypAnyWhereValue, "field 'tvYpAnyWhereValue'", TextView.class);
    target.rlYpAnyWhere = Utils.findRequiredViewAsType(source, R.id.rl_ypAnyWhere, "field 'rlYpAnyWhere'", RelativeLayout.class);
    target.tvPwdPayValue = Utils.findRequiredViewAsType(source, R.id.tv_pwdPayValue, "field 'tvPwdPayValue'", TextView.class);
    target.rlPwdPay = Utils.findRequiredViewAsType(source, R.id.rl_pwdPay, "field 'rlPwdPay'", RelativeLayout.class);
    target.tvGateWayPayValue = Utils.findRequiredViewAsType(source, R.id.tv_gateWayPayValue, "field 'tvGateWayPayValue'", TextView.class);
    target.rlGateWayPay = Utils.findRequiredViewAsType(source, R.id.rl_gateWayPay, "field 'rlGateWayPay'", RelativeLayout.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_couponValue, "field 'tvCouponValue'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    // tvOrderValue is bound without a container of its own. The adapter always writes it and never
    // hides it.
    target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_orderValue, "field 'tvOrderValue'", TextView.class);
    // Each rlDiffOtherN container pairs with the numbered slot bound above. The adapter hides it
    // whenever its slot is hidden.
    target.rlDiffOther1 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther1, "field 'rlDiffOther1'", RelativeLayout.class);
    target.tvDiffOther1Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther1Value, "field 'tvDiffOther1Value'", TextView.class);
    target.rlDiffOther2 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther2, "field 'rlDiffOther2'", RelativeLayout.class);
    target.tvDiffOther2Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther2Value, "field 'tvDiffOther2Value'", TextView.class);
    target.rlDiffOther3 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther3, "field 'rlDiffOther3'", RelativeLayout.class);
    target.tvDiffOther3Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther3Value, "field 'tvDiffOther3Value'", TextView.class);
    target.rlDiffOther4 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther4, "field 'rlDiffOther4'", RelativeLayout.class);
    target.tvDiffOther4Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther4Value, "field 'tvDiffOther4Value'", TextView.class);
    target.rlDiffOther5 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther5, "field 'rlDiffOther5'", RelativeLayout.class);
    target.tvDiffOther5Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther5Value, "field 'tvDiffOther5Value'", TextView.class);
    target.rlDiffOther6 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther6, "field 'rlDiffOther6'", RelativeLayout.class);
    target.tvDiffOther6Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther6Value, "field 'tvDiffOther6Value'", TextView.class);
    target.rlDiffOther7 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther7, "field 'rlDiffOther7'", RelativeLayout.class);
    target.tvDiffOther7Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther7Value, "field 'tvDiffOther7Value'", TextView.class);
    target.rlDiffOther8 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther8, "field 'rlDiffOther8'", RelativeLayout.class);
    target.tvDiffOther8Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther8Value, "field 'tvDiffOther8Value'", TextView.class);
    target.rlDiffOther9 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther9, "field 'rlDiffOther9'", RelativeLayout.class);
    target.tvDiffOther9Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther9Value, "field 'tvDiffOther9Value'", TextView.class);
    target.rlDiffOther10 = Utils.findRequiredViewAsType(source, R.id.rl_diffOther10, "field 'rlDiffOther10'", RelativeLayout.class);
    target.tvDiffOther10Value = Utils.findRequiredViewAsType(source, R.id.tv_diffOther10Value, "field 'tvDiffOther10Value'", TextView.class);
    // The coupon difference pair is bound separately from rlCoupon, so the adapter can hide it
    // while the coupon row stays visible.
    target.tvCouponDiffAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_couponDiffAmtValue, "field 'tvCouponDiffAmtValue'", TextView.class);
    target.rlCouponDiffAmt = Utils.findRequiredViewAsType(source, R.id.rl_couponDiffAmt, "field 'rlCouponDiffAmt'", RelativeLayout.class);
    // The remaining pairs are independent single-amount rows. Adding one needs a lookup here, a
    // matching null in unbind and a @BindView field on the holder.
    target.tvUnionPayValue = Utils.findRequiredViewAsType(source, R.id.tv_unionPayValue, "field 'tvUnionPayValue'", TextView.class);
    target.rlUnionPay = Utils.findRequiredViewAsType(source, R.id.rl_unionPay, "field 'rlUnionPay'", RelativeLayout.class);
    target.tvInteUnionPayValue = Utils.findRequiredViewAsType(source, R.id.tv_inteUnionPayValue, "field 'tvInteUnionPayValue'", TextView.class);
    target.rlInteUnionPay = Utils.findRequiredViewAsType(source, R.id.rl_inteUnionPay, "field 'rlInteUnionPay'", RelativeLayout.class);
    target.tvPayPalValue = Utils.findRequiredViewAsType(source, R.id.tv_payPalValue, "field 'tvPayPalValue'", TextView.class);
    target.rlPayPal = Utils.findRequiredViewAsType(source, R.id.rl_payPal, "field 'rlPayPal'", RelativeLayout.class);
    target.tvWeChatPayValue = Utils.findRequiredViewAsType(source, R.id.tv_weChatPayValue, "field 'tvWeChatPayValue'", TextView.class);
    target.rlWeChatPay = Utils.findRequiredViewAsType(source, R.id.rl_weChatPay, "field 'rlWeChatPay'", RelativeLayout.class);
    target.tvWechatOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_wechatOnlineValue, "field 'tvWechatOnlineValue'", TextView.class);
    target.rlWechatOnline = Utils.findRequiredViewAsType(source, R.id.rl_wechatOnline, "field 'rlWechatOnline'", RelativeLayout.class);
    target.tvAliPayValue = Utils.findRequiredViewAsType(source, R.id.tv_aliPayValue, "field 'tvAliPayValue'", TextView.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_aliPay, "field 'rlAliPay'", RelativeLayout.class);
    target.tvAliOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_aliOnlineValue, "field 'tvAliOnlineValue'", TextView.class);
    target.rlAliOnline = Utils.findRequiredViewAsType(source, R.id.rl_aliOnline, "field 'rlAliOnline'", RelativeLayout.class);
    target.tvBocPosValue = Utils.findRequiredViewAsType(source, R.id.tv_bocPosValue, "field 'tvBocPosValue'", TextView.class);
    target.rlBocPos = Utils.findRequiredViewAsType(source, R.id.rl_bocPos, "field 'rlBocPos'", RelativeLayout.class);
    target.tvBocEcrValue = Utils.findRequiredViewAsType(source, R.id.tv_bocEcrValue, "field 'tvBocEcrValue'", TextView.class);
    target.rlBocEcr = Utils.findRequiredViewAsType(source, R.id.rl_bocEcr, "field 'rlBocEcr'", RelativeLayout.class);
    target.tvTaiFungPayValue = Utils.findRequiredViewAsType(source, R.id.tv_taiFungPayValue, "field 'tvTaiFungPayValue'", TextView.class);
    target.rlTaiFungPay = Utils.findRequiredViewAsType(source, R.id.rl_taiFungPay, "field 'rlTaiFungPay'", RelativeLayout.class);
    target.tvMacauPassPayValue = Utils.findRequiredViewAsType(source, R.id.tv_macauPassPayValue, "field 'tvMacauPassPayValue'", TextView.class);
    target.rlMacauPassPay = Utils.findRequiredViewAsType(source, R.id.rl_macauPassPay, "field 'rlMacauPassPay'", RelativeLayout.class);
    target.tvMpayOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_mpayOnlineValue, "field 'tvMpayOnlineValue'", TextView.class);
    target.rlMpayOnline = Utils.findRequiredViewAsType(source, R.id.rl_mpayOnline, "field 'rlMpayOnline'", RelativeLayout.class);
    target.tvMacauPassPosPayValue = Utils.findRequiredViewAsType(source, R.id.tv_macauPassPosPayValue, "field 'tvMacauPassPosPayValue'", TextView.class);
    target.rlMacauPassPosPay = Utils.findRequiredViewAsType(source, R.id.rl_macauPassPosPay, "field 'rlMacauPassPosPay'", RelativeLayout.class);
    target.tvUnionCloudValue = Utils.findRequiredViewAsType(source, R.id.tv_unionCloudValue, "field 'tvUnionCloudValue'", TextView.class);
    target.rlUnionCloud = Utils.findRequiredViewAsType(source, R.id.rl_unionCloud, "field 'rlUnionCloud'", RelativeLayout.class);
    target.tvUnionCloudScanValue = Utils.findRequiredViewAsType(source, R.id.tv_unionCloudScanValue, "field 'tvUnionCloudScanValue'", TextView.class);
    target.rlUnionCloudScan = Utils.findRequiredViewAsType(source, R.id.rl_unionCloudScan, "field 'rlUnionCloudScan'", RelativeLayout.class);
    target.tvBocOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_bocOnlineValue, "field 'tvBocOnlineValue'", TextView.class);
    target.rlBocOnline = Utils.findRequiredViewAsType(source, R.id.rl_bocOnline, "field 'rlBocOnline'", RelativeLayout.class);
    target.tvIcbcPayValue = Utils.findRequiredViewAsType(source, R.id.tv_icbcPayValue, "field 'tvIcbcPayValue'", TextView.class);
    // This is the last lookup. The holder is fully populated only after it runs, so nothing may
    // read the holder's fields until bind has returned.
    target.rlIcbcPay = Utils.findRequiredViewAsType(source, R.id.rl_icbcPay, "field 'rlIcbcPay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the holder can still be cleared after this.target is nulled.
    CashReportAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run. The throw makes a double release fail at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so this binding drops its own reference to the holder and any later call hits
    // the check above.
    this.target = null;

    // Every field set in the constructor is set to null here, in the same order. A field added to
    // the holder and the constructor needs a matching line here, or its view stays referenced
    // after unbind.
    target.tvTime = null;
    target.tvUsename = null;
    target.tvCashName = null;
    target.rlCashNum = null;
    target.rlRmbName = null;
    target.rlRmbNum = null;
    target.rlDollarName = null;
    target.rlDollarNum = null;
    target.rlEuroName = null;
    target.rlEuroNum = null;
    target.rlCash = null;
    target.rlRmb = null;
    target.rlDollar = null;
    target.rlEuro = null;
    target.tvRemarks = null;
    target.tvOtherValue = null;
    target.tvDiffCash1Value = null;
    target.tvDiffCash2Value = null;
    target.tvDiffCash3Value = null;
    target.tvDiffCash4Value = null;
    target.rlDiffCash1Value = null;
    target.rlDiffCash2Value = null;
    target.rlDiffCash3Value = null;
    target.rlDiffCash4Value = null;
    // Once these are null, getView or checkStringisEmpty would fail on the first field they touch
    // for this holder. Rows must not be bound again after their binding is released.
    target.tvOtherPayName1 = null;
    target.tvOther1Value = null;
    target.rlOtherPayName1 = null;
    target.tvOtherPayName2 = null;
    target.tvOther2Value = null;
    target.rlOtherPayName2 = null;
    target.tvOtherPayName3 = null;
    target.tvOther3Value = null;
    target.rlOtherPayName3 = null;
    target.tvOtherPayName4 = null;
    target.tvOther4Value = null;
    target.rlOtherPayName4 = null;
    target.tvOtherPayName5 = null;
    target.tvOther5Value = null;
    target.rlOtherPayName5 = null;
    target.tvOtherPayName6 = null;
    target.tvOther6Value = null;
    target.rlOtherPayName6 = null;
    target.tvOtherPayName7 = null;
    target.tvOther7Value = null;
    target.rlOtherPayName7 = null;
    target.tvOtherPayName8 = null;
    target.tvOther8Value = null;
    target.rlOtherPayName8 = null;
    target.tvOtherPayName9 = null;
    target.tvOther9Value = null;
    target.rlOtherPayName9 = null;
    target.tvOtherPayName10 = null;
    target.tvOther10Value = null;
    target.rlOtherPayName10 = null;
    target.tvRefillCardValue = null;
    target.rlRefillCard = null;
    target.tvVipCardValue = null;
    target.rlVipCard = null;
    target.tvYpAnyWhereValue = null;
    target.rlYpAnyWhere = null;
    target.tvPwdPayValue = null;
    target.rlPwdPay = null;
    target.tvGateWayPayValue = null;
    target.rlGateWayPay = null;
    target.tvCouponValue = null;
    target.rlCoupon = null;
    target.tvOrderValue = null;
    // The difference containers and value views are cleared in the same pairs the constructor
    // bound them.
    target.rlDiffOther1 = null;
    target.tvDiffOther1Value = null;
    target.rlDiffOther2 = null;
    target.tvDiffOther2Value = null;
    target.rlDiffOther3 = null;
    target.tvDiffOther3Value = null;
    target.rlDiffOther4 = null;
    target.tvDiffOther4Value = null;
    target.rlDiffOther5 = null;
    target.tvDiffOther5Value = null;
    target.rlDiffOther6 = null;
    target.tvDiffOther6Value = null;
    target.rlDiffOther7 = null;
    target.tvDiffOther7Value = null;
    target.rlDiffOther8 = null;
    target.tvDiffOther8Value = null;
    target.rlDiffOther9 = null;
    target.tvDiffOther9Value = null;
    target.rlDiffOther10 = null;
    target.tvDiffOther10Value = null;
    target.tvCouponDiffAmtValue = null;
    target.rlCouponDiffAmt = null;
    // The single-amount rows are cleared in pairs, value TextView first and then its container,
    // matching the lookups.
    target.tvUnionPayValue = null;
    target.rlUnionPay = null;
    target.tvInteUnionPayValue = null;
    target.rlInteUnionPay = null;
    target.tvPayPalValue = null;
    target.rlPayPal = null;
    target.tvWeChatPayValue = null;
    target.rlWeChatPay = null;
    target.tvWechatOnlineValue = null;
    target.rlWechatOnline = null;
    target.tvAliPayValue = null;
    target.rlAliPay = null;
    target.tvAliOnlineValue = null;
    target.rlAliOnline = null;
    target.tvBocPosValue = null;
    target.rlBocPos = null;
    target.tvBocEcrValue = null;
    target.rlBocEcr = null;
    target.tvTaiFungPayValue = null;
    target.rlTaiFungPay = null;
    target.tvMacauPassPayValue = null;
    target.rlMacauPassPay = null;
    target.tvMpayOnlineValue = null;
    target.rlMpayOnline = null;
    target.tvMacauPassPosPayValue = null;
    target.rlMacauPassPosPay = null;
    target.tvUnionCloudValue = null;
    target.rlUnionCloud = null;
    target.tvUnionCloudScanValue = null;
    target.rlUnionCloudScan = null;
    target.tvBocOnlineValue = null;
    target.rlBocOnline = null;
    target.tvIcbcPayValue = null;
    // This is the final clear. After it, the holder keeps no view from the row and this binding
    // keeps no holder.
    target.rlIcbcPay = null;
  }
}
