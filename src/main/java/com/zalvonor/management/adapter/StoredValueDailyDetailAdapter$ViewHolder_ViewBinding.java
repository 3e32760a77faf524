/*
 * Binds the seventeen view fields of a stored-value daily detail row holder, fifteen text views
 * and two section containers, to the views of an inflated row, and later releases them. The
 * constructor resolves each field by id in the source view. unbind clears the target first and
 * then nulls each field, so a binding can be released only once.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class StoredValueDailyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoredValueDailyDetailAdapter.ViewHolder target;

  @UiThread
  public StoredValueDailyDetailAdapter$ViewHolder_ViewBinding(
      StoredValueDailyDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws an exception that names the quoted field when the id is absent from the
    // row layout or the found view is not of the requested type. A layout change that renames or
    // retypes any of these views therefore fails at bind time, not later when the adapter sets
    // text.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalRecharge = Utils.findRequiredViewAsType(source, R.id.tv_total_recharge, "field 'tvTotalRecharge'", TextView.class);
    target.tvRechargeMemberCardAtm = Utils.findRequiredViewAsType(source, R.id.tv_recharge_memberCardAtm, "field 'tvRechargeMemberCardAtm'", TextView.class);
    target.tvRechargeMemberGiveAwayAtm = Utils.findRequiredViewAsType(source, R.id.tv_rechargeMemberGiveAwayAtm, "field 'tvRechargeMemberGiveAwayAtm'", TextView.class);
    target.tvStorevalueCardAtm = Utils.findRequiredViewAsType(source, R.id.tv_storevalue_card_atm, "field 'tvStorevalueCardAtm'", TextView.class);
    target.tvStorevalueCardGiftAtm = Utils.findRequiredViewAsType(source, R.id.tv_storevalue_card_gift_atm, "field 'tvStorevalueCardGiftAtm'", TextView.class);
    target.tvTotalTransaction = Utils.findRequiredViewAsType(source, R.id.tv_total_transaction, "field 'tvTotalTransaction'", TextView.class);
    target.tvTransactionMemberCardAtm = Utils.findRequiredViewAsType(source, R.id.tv_transaction_memberCardAtm, "field 'tvTransactionMemberCardAtm'", TextView.class);
    target.tvTransactionGiftAtm = Utils.findRequiredViewAsType(source, R.id.tv_transaction_giftAtm, "field 'tvTransactionGiftAtm'", TextView.class);
    target.tvTotalRefund = Utils.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'tvTotalRefund'", TextView.class);
    target.tvRefundMemberAtm = Utils.findRequiredViewAsType(source, R.id.tv_refund_member_atm, "field 'tvRefundMemberAtm'", TextView.class);
    target.tvRefundGiftAtm = Utils.findRequiredViewAsType(source, R.id.tv_refund_gift_atm, "field 'tvRefundGiftAtm'", TextView.class);
    target.tvRefillCardBackTotal = Utils.findRequiredViewAsType(source, R.id.tv_refill_card_back_total, "field 'tvRefillCardBackTotal'", TextView.class);
    target.tvRefillCardBackAtm = Utils.findRequiredViewAsType(source, R.id.tv_refill_card_back_atm, "field 'tvRefillCardBackAtm'", TextView.class);
    target.tvRrefillCardBackGiftAtm = Utils.findRequiredViewAsType(source, R.id.tv_rrefill_card_back_gift_atm, "field 'tvRrefillCardBackGiftAtm'", TextView.class);
    // The two containers are bound like the text fields, so that StoredValueDailyDetailAdapter can
    // show or hide the refund and card-back sections as a whole.
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.llRefillCardBack = Utils.findRequiredViewAsType(source, R.id.ll_refill_card_back, "field 'llRefillCardBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredValueDailyDetailAdapter.ViewHolder target = this.target;
    // Reached on a repeated unbind, because the first call already set target to null before it
    // cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, so the holder no longer
    // keeps that row alive; the holder must not be bound to data after this.
    target.tvTime = null;
    target.tvTotalRecharge = null;
    target.tvRechargeMemberCardAtm = null;
    target.tvRechargeMemberGiveAwayAtm = null;
    target.tvStorevalueCardAtm = null;
    target.tvStorevalueCardGiftAtm = null;
    target.tvTotalTransaction = null;
    target.tvTransactionMemberCardAtm = null;
    target.tvTransactionGiftAtm = null;
    target.tvTotalRefund = null;
    target.tvRefundMemberAtm = null;
    target.tvRefundGiftAtm = null;
    target.tvRefillCardBackTotal = null;
    target.tvRefillCardBackAtm = null;
    target.tvRrefillCardBackGiftAtm = null;
    target.llRefund = null;
    target.llRefillCardBack = null;
  }
}
