/*
 * Wires each field of a CashierDailyReportAdaper.ViewHolder to the view with the matching id
 * inside one inflated report row, and clears those fields again later. The constructor looks up
 * every view under the given source and stores it in the holder. unbind drops the holder and nulls
 * the same fields. The two halves must stay in step: a field added to the holder needs a lookup
 * here and a matching null in unbind. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class CashierDailyReportAdaper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CashierDailyReportAdaper.ViewHolder target;

  /**
   * Must run on the UI thread because it reads the view tree of source. source is the row root,
   * and every id below must exist in it.
   */
  @UiThread
  public CashierDailyReportAdaper$ViewHolder_ViewBinding(CashierDailyReportAdaper.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up the id under source and casts the view to the given
    // class. If the view is missing or of another type, it throws IllegalStateException, and the
    // quoted field name goes into that message so the bad binding can be found. The four rl rows
    // are the gateway slots that getView shows or hides one by one.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    // Container of the currency subtotal, which getView shows or hides together with gateway slot
    // 1.
    target.ll_currencySuptotal = Utils.findRequiredViewAsType(source, R.id.ll_currency_suptotal, "field 'll_currencySuptotal'", LinearLayout.class);
    target.tvChangeValue = Utils.findRequiredViewAsType(source, R.id.tv_changeValue, "field 'tvChangeValue'", TextView.class);
    target.tvSubtotalValue = Utils.findRequiredViewAsType(source, R.id.tv_subtotalValue, "field 'tvSubtotalValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGateWayName1 = Utils.findRequiredViewAsType(source, R.id.tv_gateWayName1, "field 'tvGateWayName1'", TextView.class);
    target.tvVash1Value = Utils.findRequiredViewAsType(source, R.id.tv_vash1Value, "field 'tvVash1Value'", TextView.class);
    target.tvGateWayName2 = Utils.findRequiredViewAsType(source, R.id.tv_gateWayName2, "field 'tvGateWayName2'", TextView.class);
    target.tvVash2Value = Utils.findRequiredViewAsType(source, R.id.tv_vash2Value, "field 'tvVash2Value'", TextView.class);
    target.tvGateWayName3 = Utils.findRequiredViewAsType(source, R.id.tv_gateWayName3, "field 'tvGateWayName3'", TextView.class);
    target.tvVash3Value = Utils.findRequiredViewAsType(source, R.id.tv_vash3Value, "field 'tvVash3Value'", TextView.class);
    target.tvGateWayName4 = Utils.findRequiredViewAsType(source, R.id.tv_gateWayName4, "field 'tvGateWayName4'", TextView.class);
    target.tvVash4Value = Utils.findRequiredViewAsType(source, R.id.tv_vash4Value, "field 'tvVash4Value'", TextView.class);
    target.rlCashGroup = Utils.findRequiredViewAsType(source, R.id.rl_cashGroup, "field 'rlCashGroup'", RelativeLayout.class);
    // viewLine is kept as a plain View, so findRequiredView is used with no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvFCN = Utils.findRequiredViewAsType(source, R.id.tv_FCN, "field 'tvFCN'", TextView.class);
    target.tvVipcard = Utils.findRequiredViewAsType(source, R.id.tv_vipcard, "field 'tvVipcard'", TextView.class);
    target.tvAnywhere = Utils.findRequiredViewAsType(source, R.id.tv_anywhere, "field 'tvAnywhere'", TextView.class);
    target.tvNetworkpay = Utils.findRequiredViewAsType(source, R.id.tv_networkpay, "field 'tvNetworkpay'", TextView.class);
    target.tvMimipay = Utils.findRequiredViewAsType(source, R.id.tv_mimipay, "field 'tvMimipay'", TextView.class);
    target.tvOtherpay = Utils.findRequiredViewAsType(source, R.id.tv_otherpay, "field 'tvOtherpay'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvOther1Name = Utils.findRequiredViewAsType(source, R.id.tv_other1Name, "field 'tvOther1Name'", TextView.class);
    target.tvOther2Name = Utils.findRequiredViewAsType(source, R.id.tv_other2Name, "field 'tvOther2Name'", TextView.class);
    target.tvOther3Name = Utils.findRequiredViewAsType(source, R.id.tv_other3Name, "field 'tvOther3Name'", TextView.class);
    target.tvOther4Name = Utils.findRequiredViewAsType(source, R.id.tv_other4Name, "field 'tvOther4Name'", TextView.class);
    // These value ids have no tv_ prefix, unlike the name ids above, so the layout must keep
    // exactly these ids.
    target.other1Value = Utils.findRequiredViewAsType(source, R.id.other1Value, "field 'other1Value'", TextView.class);
    target.other2Value = Utils.findRequiredViewAsType(source, R.id.other2Value, "field 'other2Value'", TextView.class);
    target.other3Value = Utils.findRequiredViewAsType(source, R.id.other3Value, "field 'other3Value'", TextView.class);
    target.other4Value = Utils.findRequiredViewAsType(source, R.id.other4Value, "field 'other4Value'", TextView.class);
    target.rlOther1Name = Utils.findRequiredViewAsType(source, R.id.rl_other1Name, "field 'rlOther1Name'", RelativeLayout.class);
    target.rlOther2Name = Utils.findRequiredViewAsType(source, R.id.rl_other2Name, "field 'rlOther2Name'", RelativeLayout.class);
    target.rlOther3Name = Utils.findRequiredViewAsType(source, R.id.rl_other3Name, "field 'rlOther3Name'", RelativeLayout.class);
    target.rlOther4Name = Utils.findRequiredViewAsType(source, R.id.rl_other4Name, "field 'rlOther4Name'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierDailyReportAdaper.ViewHolder target = this.target;
    // Guards against a second call: after the first call target is null, so unbind cannot be
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the holder and any later call hits the
    // check above.
    this.target = null;

    // Nulling each view field stops the holder from keeping the row's views alive. This list must
    // match the constructor field for field.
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
  }
}
