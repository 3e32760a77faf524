/*
 * Looks up every view that the cashier daily report row holder needs inside an inflated row,
 * assigns each to the matching field of CashierDailyReportAdaper.ViewHolder, and clears those
 * fields again on unbind. The constructor does all lookups at once against the source view, so the
 * row layout must contain every listed id with the stated widget type or construction fails. The
 * only state is the target reference, which the constructor sets and unbind drops. Because of
 * that, unbind works once per binding and throws if called again. The fields set here have to stay
 * in step with the @BindView fields declared in the holder.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

/**
 * Unbinder for one holder instance: one binding object is created per inflated row, and it
 * remembers which holder it filled so it can clear exactly those fields later.
 */
public class CashierDailyReportAdaper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled; it is non-null from construction until the first unbind,
   * and its null value is what marks the bindings as cleared.
   */
  private CashierDailyReportAdaper.ViewHolder target;

  /**
   * Runs on the UI thread because it reads the view tree. Each lookup searches the source view's
   * subtree by id. ButterKnife's required lookups throw IllegalStateException naming the quoted
   * field when the id is absent or the view has another type, so a layout change that drops one of
   * these ids breaks every row at bind time.
   */
  @UiThread
  public CashierDailyReportAdaper$ViewHolder_ViewBinding(CashierDailyReportAdaper.ViewHolder target,
      View source) {
    // Stored first so that unbind can later reach the same holder; the lookups below do not depend
    // on each other, so their order carries no meaning.
    this.target = target;

    // Four container rows for the cash gateway lines; the adapter toggles each one per record
    // based on whether that gateway name is set.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    // Container that the adapter shows or hides together with the first cash gateway row only.
    target.ll_currencySuptotal = Utils.findRequiredViewAsType(source, R.id.ll_currency_suptotal, "field 'll_currencySuptotal'", LinearLayout.class);
    // Text views for the rounding amount, the subtotal and the report date; the adapter writes
    // their text on every row.
    target.tvChangeValue = Utils.findRequiredViewAsType(source, R.id.tv_changeValue, "field 'tvChangeValue'", TextView.class);
    target.tvSubtotalValue = Utils.findRequiredViewAsType(source, R.id.tv_subtotalValue, "field 'tvSubtotalValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Name and amount text views for the four cash gateways, in pairs that match rl1 to rl4.
    target.tvGateWayName1 = Utils.findRequiredViewAsType(source, R.id.tv_gateWayName1, "field 'tvGateWayName1'", TextView.class);
    target.tvVash1Value = Utils.findRequiredViewAsType(source, R.id.tv_vash1Value, "field 'tvVash1Value'", TextView.class);
    target.tvGateWayName2 = Utils.findRequiredViewAsType(source, R.id.tv_gateWayName2, "field 'tvGateWayName2'", TextView.class);
    target.tvVash2Value = Utils.findRequiredViewAsType(source, R.id.tv_vash2Value, "field 'tvVash2Value'", TextView.class);
    target.tvGateWayName3 = Utils.findRequiredViewAsType(source, R.id.tv_gateWayName3, "field 'tvGateWayName3'", TextView.class);
    target.tvVash3Value = Utils.findRequiredViewAsType(source, R.id.tv_vash3Value, "field 'tvVash3Value'", TextView.class);
    target.tvGateWayName4 = Utils.findRequiredViewAsType(source, R.id.tv_gateWayName4, "field 'tvGateWayName4'", TextView.class);
    target.tvVash4Value = Utils.findRequiredViewAsType(source, R.id.tv_vash4Value, "field 'tvVash4Value'", TextView.class);
    // Wrapper around all cash gateway rows, paired with the divider below; the adapter hides both
    // when none of the four gateway names is set.
    target.rlCashGroup = Utils.findRequiredViewAsType(source, R.id.rl_cashGroup, "field 'rlCashGroup'", RelativeLayout.class);
    // Bound with the untyped lookup because the field is a plain View, so no type check or cast is
    // needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Amount text views that the adapter fills on every row without ever hiding them.
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvFCN = Utils.findRequiredViewAsType(source, R.id.tv_FCN, "field 'tvFCN'", TextView.class);
    target.tvVipcard = Utils.findRequiredViewAsType(source, R.id.tv_vipcard, "field 'tvVipcard'", TextView.class);
    target.tvAnywhere = Utils.findRequiredViewAsType(source, R.id.tv_anywhere, "field 'tvAnywhere'", TextView.class);
    target.tvNetworkpay = Utils.findRequiredViewAsType(source, R.id.tv_networkpay, "field 'tvNetworkpay'", TextView.class);
    target.tvMimipay = Utils.findRequiredViewAsType(source, R.id.tv_mimipay, "field 'tvMimipay'", TextView.class);
    target.tvOtherpay = Utils.findRequiredViewAsType(source, R.id.tv_otherpay, "field 'tvOtherpay'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // Four name/value text pairs plus their containers for extra cash entries; the nth name, value
    // and container belong together.
    target.tvOther1Name = Utils.findRequiredViewAsType(source, R.id.tv_other1Name, "field 'tvOther1Name'", TextView.class);
    target.tvOther2Name = Utils.findRequiredViewAsType(source, R.id.tv_other2Name, "field 'tvOther2Name'", TextView.class);
    target.tvOther3Name = Utils.findRequiredViewAsType(source, R.id.tv_other3Name, "field 'tvOther3Name'", TextView.class);
    target.tvOther4Name = Utils.findRequiredViewAsType(source, R.id.tv_other4Name, "field 'tvOther4Name'", TextView.class);
    target.other1Value = Utils.findRequiredViewAsType(source, R.id.other1Value, "field 'other1Value'", TextView.class);
    target.other2Value = Utils.findRequiredViewAsType(source, R.id.other2Value, "field 'other2Value'", TextView.class);
    target.other3Value = Utils.findRequiredViewAsType(source, R.id.other3Value, "field 'other3Value'", TextView.class);
    target.other4Value = Utils.findRequiredViewAsType(source, R.id.other4Value, "field 'other4Value'", TextView.class);
    target.rlOther1Name = Utils.findRequiredViewAsType(source, R.id.rl_other1Name, "field 'rlOther1Name'", RelativeLayout.class);
    target.rlOther2Name = Utils.findRequiredViewAsType(source, R.id.rl_other2Name, "field 'rlOther2Name'", RelativeLayout.class);
    target.rlOther3Name = Utils.findRequiredViewAsType(source, R.id.rl_other3Name, "field 'rlOther3Name'", RelativeLayout.class);
    target.rlOther4Name = Utils.findRequiredViewAsType(source, R.id.rl_other4Name, "field 'rlOther4Name'", RelativeLayout.class);
    // Text and container for the coupon difference amount, which the adapter shows only when that
    // amount is not zero.
    target.tvCouponDiffAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_couponDiffAmtValue, "field 'tvCouponDiffAmtValue'", TextView.class);
    target.rlCouponDiffAmt = Utils.findRequiredViewAsType(source, R.id.rl_couponDiffAmt, "field 'rlCouponDiffAmt'", RelativeLayout.class);
    // Amount text views for the conditionally shown payment methods. Each is paired with the
    // container of the same stem looked up below, and the adapter hides that container when the
    // amount is null or not positive.
    target.tvUnionPayValue = Utils.findRequiredViewAsType(source, R.id.tv_unionPayValue, "field 'tvUnionPayValue'", TextView.class);
    target.tvInteUnionPayValue = Utils.findRequiredViewAsType(source, R.id.tv_inteUnionPayValue, "field 'tvInteUnionPayValue'", TextView.class);
    target.tvPayPalValue = Utils.findRequiredViewAsType(source, R.id.tv_payPalValue, "field 'tvPayPalValue'", TextView.class);
    target.tvWeChatPayValue = Utils.findRequiredViewAsType(source, R.id.tv_weChatPayValue, "field 'tvWeChatPayValue'", TextView.class);
    target.tvAliPayValue = Utils.findRequiredViewAsType(source, R.id.tv_aliPayValue, "field 'tvAliPayValue'", TextView.class);
    target.tvBocPosValue = Utils.findRequiredViewAsType(source, R.id.tv_bocPosValue, "field 'tvBocPosValue'", TextView.class);
    target.tvBocEcrValue = Utils.findRequiredViewAsType(source, R.id.tv_bocEcrValue, "field 'tvBocEcrValue'", TextView.class);
    target.tvTaiFungPayValue = Utils.findRequiredViewAsType(source, R.id.tv_taiFungPayValue, "field 'tvTaiFungPayValue'", TextView.class);
    target.tvMacauPassPayValue = Utils.findRequiredViewAsType(source, R.id.tv_macauPassPayValue, "field 'tvMacauPassPayValue'", TextView.class);
    target.tvMacauPassPosPayValue = Utils.findRequiredViewAsType(source, R.id.tv_macauPassPosPayValue, "field 'tvMacauPassPosPayValue'", TextView.class);
    target.rlUnionPayValue = Utils.findRequiredViewAsType(source, R.id.rl_unionPayValue, "field 'rlUnionPayValue'", RelativeLayout.class);
    target.rlInteUnionPayValue = Utils.findRequiredViewAsType(source, R.id.rl_inteUnionPayValue, "field 'rlInteUnionPayValue'", RelativeLayout.class);
    target.rlPayPalValue = Utils.findRequiredViewAsType(source, R.id.rl_payPalValue, "field 'rlPayPalValue'", RelativeLayout.class);
    target.rlWeChatPayValue = Utils.findRequiredViewAsType(source, R.id.rl_weChatPayValue, "field 'rlWeChatPayValue'", RelativeLayout.class);
    target.rlAliPayValue = Utils.findRequiredViewAsType(source, R.id.rl_aliPayValue, "field 'rlAliPayValue'", RelativeLayout.class);
    target.rlBocPosValue = Utils.findRequiredViewAsType(source, R.id.rl_bocPosValue, "field 'rlBocPosValue'", RelativeLayout.class);
    target.rlBocEcrValue = Utils.findRequiredViewAsType(source, R.id.rl_bocEcrValue, "field 'rlBocEcrValue'", RelativeLayout.class);
    target.rlTaiFungPayValue = Utils.findRequiredViewAsType(source, R.id.rl_taiFungPayValue, "field 'rlTaiFungPayValue'", RelativeLayout.class);
    target.rlMacauPassPayValue = Utils.findRequiredViewAsType(source, R.id.rl_macauPassPayValue, "field 'rlMacauPassPayValue'", RelativeLayout.class);
    target.rlMacauPassPosPayValue = Utils.findRequiredViewAsType(source, R.id.rl_macauPassPosPayValue, "field 'rlMacauPassPosPayValue'", RelativeLayout.class);
    // From here on, each text view is followed directly by its own container; these pairs follow
    // the same show-if-positive rule.
    target.tvWechatOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_wechatOnlineValue, "field 'tvWechatOnlineValue'", TextView.class);
    target.rlWechatOnlineValue = Utils.findRequiredViewAsType(source, R.id.rl_wechatOnlineValue, "field 'rlWechatOnlineValue'", RelativeLayout.class);
    target.tvAliOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_aliOnlineValue, "field 'tvAliOnlineValue'", TextView.class);
    target.rlAliOnlineValue = Utils.findRequiredViewAsType(source, R.id.rl_aliOnlineValue, "field 'rlAliOnlineValue'", RelativeLayout.class);
    target.tvBocOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_bocOnlineValue, "field 'tvBocOnlineValue'", TextView.class);
    target.rlBocOnlineValue = Utils.findRequiredViewAsType(source, R.id.rl_bocOnlineValue, "field 'rlBocOnlineValue'", RelativeLayout.class);
    target.tvUnionCloudValue = Utils.findRequiredViewAsType(source, R.id.tv_unionCloudValue, "field 'tvUnionCloudValue'", TextView.class);
    target.rlUnionCloudValue = Utils.findRequiredViewAsType(source, R.id.rl_unionCloudValue, "field 'rlUnionCloudValue'", RelativeLayout.class);
    // tv_unionCloud and tv_unionCloudValue are separate ids with separate containers, so a rename
    // of one must not be mixed up with the other.
    target.tvUnionCloud = Utils.findRequiredViewAsType(source, R.id.tv_unionCloud, "field 'tvUnionCloud'", TextView.class);
    target.rlUnionCloud = Utils.findRequiredViewAsType(source, R.id.rl_unionCloud, "field 'rlUnionCloud'", RelativeLayout.class);
    target.tvUnionCloudScanValue = Utils.findRequiredViewAsType(source, R.id.tv_unionCloudScanValue, "field 'tvUnionCloudScanValue'", TextView.class);
    target.rlUnionCloudScanValue = Utils.findRequiredViewAsType(source, R.id.rl_unionCloudScanValue, "field 'rlUnionCloudScanValue'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and then cleared before the field resets, so a second call sees null and
    // throws instead of quietly clearing an already empty holder.
    CashierDailyReportAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views. Any later
    // access through these fields in the adapter would then throw NullPointerException, so unbind
    // must only run once the row is no longer shown.
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.ll_currencySuptotal = null;
    target.tvChangeValue = null;
    target.tvSubtotalValue = null;
    target.tvTime = null;
    target.tvGateWayName1 = null;
    target.tvVash1Value = null;
    target.tvGateWayName2 = null;
    target.tvVash2Value = null;
    target.tvGateWayName3 = null;
    target.tvVash3Value = null;
    target.tvGateWayName4 = null;
    target.tvVash4Value = null;
    target.rlCashGroup = null;
    target.viewLine = null;
    target.tvVoucher = null;
    target.tvFCN = null;
    target.tvVipcard = null;
    target.tvAnywhere = null;
    target.tvNetworkpay = null;
    target.tvMimipay = null;
    target.tvOtherpay = null;
    target.tvRefund = null;
    target.tvOther1Name = null;
    target.tvOther2Name = null;
    target.tvOther3Name = null;
    target.tvOther4Name = null;
    target.other1Value = null;
    target.other2Value = null;
    target.other3Value = null;
    target.other4Value = null;
    target.rlOther1Name = null;
    target.rlOther2Name = null;
    target.rlOther3Name = null;
    target.rlOther4Name = null;
    target.tvCouponDiffAmtValue = null;
    target.rlCouponDiffAmt = null;
    target.tvUnionPayValue = null;
    target.tvInteUnionPayValue = null;
    target.tvPayPalValue = null;
    target.tvWeChatPayValue = null;
    target.tvAliPayValue = null;
    target.tvBocPosValue = null;
    target.tvBocEcrValue = null;
    target.tvTaiFungPayValue = null;
    target.tvMacauPassPayValue = null;
    target.tvMacauPassPosPayValue = null;
    target.rlUnionPayValue = null;
    target.rlInteUnionPayValue = null;
    target.rlPayPalValue = null;
    target.rlWeChatPayValue = null;
    target.rlAliPayValue = null;
    target.rlBocPosValue = null;
    target.rlBocEcrValue = null;
    target.rlTaiFungPayValue = null;
    target.rlMacauPassPayValue = null;
    target.rlMacauPassPosPayValue = null;
    target.tvWechatOnlineValue = null;
    target.rlWechatOnlineValue = null;
    target.tvAliOnlineValue = null;
    target.rlAliOnlineValue = null;
    target.tvBocOnlineValue = null;
    target.rlBocOnlineValue = null;
    target.tvUnionCloudValue = null;
    target.rlUnionCloudValue = null;
    target.tvUnionCloud = null;
    target.rlUnionCloud = null;
    target.tvUnionCloudScanValue = null;
    target.rlUnionCloudScanValue = null;
  }
}
