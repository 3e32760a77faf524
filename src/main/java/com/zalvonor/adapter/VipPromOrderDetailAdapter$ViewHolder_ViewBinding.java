/*
 * Fills the ten view fields of a VipPromOrderDetailAdapter.ViewHolder from views found under a
 * source view, and nulls them again on unbind. The constructor does all lookups at once, so a
 * layout missing any of these ids fails at bind time rather than when the field is first used.
 * unbind may run only once per binding.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class VipPromOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipPromOrderDetailAdapter.ViewHolder target;

  @UiThread
  public VipPromOrderDetailAdapter$ViewHolder_ViewBinding(VipPromOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the result to the given
    // class; the quoted field name is put into the exception message if the view is absent or of
    // another type.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivVoucherQr = Utils.findRequiredViewAsType(source, R.id.iv_voucher_qr, "field 'ivVoucherQr'", ImageView.class);
    target.tvOtherValidation = Utils.findRequiredViewAsType(source, R.id.tv_other_validation, "field 'tvOtherValidation'", TextView.class);
    target.llVoucherQrcode = Utils.findRequiredViewAsType(source, R.id.ll_voucher_qrcode, "field 'llVoucherQrcode'", LinearLayout.class);
    target.llShowRqCode = Utils.findRequiredViewAsType(source, R.id.ll_showRqCode, "field 'llShowRqCode'", LinearLayout.class);
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchantLogo, "field 'ivMerchantLogo'", ImageView.class);
    target.tvOverdueNum = Utils.findRequiredViewAsType(source, R.id.tv_overdue_num, "field 'tvOverdueNum'", TextView.class);
    target.llUsed = Utils.findRequiredViewAsType(source, R.id.ll_used, "field 'llUsed'", LinearLayout.class);
    target.llVerified = Utils.findRequiredViewAsType(source, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
    target.llForwardToFriend = Utils.findRequiredViewAsType(source, R.id.ll_forward_to_friend, "field 'llForwardToFriend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPromOrderDetailAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder even though the holder itself stays alive.
    this.target = null;

    target.ivArrow = null;
    target.ivVoucherQr = null;
    target.tvOtherValidation = null;
    target.llVoucherQrcode = null;
    target.llShowRqCode = null;
    target.ivMerchantLogo = null;
    target.tvOverdueNum = null;
    target.llUsed = null;
    target.llVerified = null;
    target.llForwardToFriend = null;
  }
}
