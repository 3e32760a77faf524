/*
 * Binds each annotated field of a branch-row holder to its view in the row by id, and clears the
 * fields again on unbind. Every lookup requires the view to exist and to have the stated type. The
 * quoted field description is what an error message names when a lookup does not match.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;

public class MerchantBranchAdepter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantBranchAdepter.ViewHolder target;

  @UiThread
  public MerchantBranchAdepter$ViewHolder_ViewBinding(MerchantBranchAdepter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so the row layout must contain all nine ids.
    target.mertImg = Utils.findRequiredViewAsType(source, R.id.mert_img, "field 'mertImg'", CircularImageView.class);
    target.mertName = Utils.findRequiredViewAsType(source, R.id.mert_name, "field 'mertName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.starLevel = Utils.findRequiredViewAsType(source, R.id.star_level, "field 'starLevel'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvLoveNum = Utils.findRequiredViewAsType(source, R.id.tv_loveNum, "field 'tvLoveNum'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.yoCash = Utils.findRequiredViewAsType(source, R.id.yocash, "field 'yoCash'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantBranchAdepter.ViewHolder target = this.target;
    // A second unbind is an error. The target reference is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields the constructor set, so the holder no longer holds the row's
    // views.
    target.mertImg = null;
    target.mertName = null;
    target.tvTime = null;
    target.starLevel = null;
    target.tvStar = null;
    target.tvLoveNum = null;
    target.card = null;
    target.yoCash = null;
    target.tvDistance = null;
  }
}
