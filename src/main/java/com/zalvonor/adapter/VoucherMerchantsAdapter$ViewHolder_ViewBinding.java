/*
 * Connects the six view fields of VoucherMerchantsAdapter.ViewHolder to views found by id under a
 * source view, and clears them on unbind. Utils.findRequiredViewAsType fails when a required id is
 * missing or has the wrong view type.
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

public class VoucherMerchantsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; it is null once unbind has run.
   */
  private VoucherMerchantsAdapter.ViewHolder target;

  @UiThread
  public VoucherMerchantsAdapter$ViewHolder_ViewBinding(VoucherMerchantsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.tvOptTm = Utils.findRequiredViewAsType(source, R.id.tv_optTm, "field 'tvOptTm'", TextView.class);
    target.tvMertAddress = Utils.findRequiredViewAsType(source, R.id.tv_mertAddress, "field 'tvMertAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.llOptTm = Utils.findRequiredViewAsType(source, R.id.ll_optTm, "field 'llOptTm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherMerchantsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the binding no longer refers to the
    // holder.
    this.target = null;

    target.tvMerchantName = null;
    target.tvOptTm = null;
    target.tvMertAddress = null;
    target.tvDistance = null;
    target.ivTel = null;
    target.llOptTm = null;
  }
}
