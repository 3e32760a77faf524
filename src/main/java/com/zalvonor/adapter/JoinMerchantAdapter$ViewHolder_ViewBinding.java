/*
 * Fills the six view fields of a JoinMerchantAdapter.ViewHolder from one inflated merchant row and
 * can later set them back to null. The ViewHolder constructor creates one of these through
 * ButterKnife.bind, and unbind releases the same fields.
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

public class JoinMerchantAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is kept so that unbind can reach its fields, and it becomes null
   * once unbind has run.
   */
  private JoinMerchantAdapter.ViewHolder target;

  @UiThread
  public JoinMerchantAdapter$ViewHolder_ViewBinding(JoinMerchantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the row layout lacks the id or the view is of
    // another type, so a layout change shows up when the row is inflated.
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchantLogo, "field 'ivMerchantLogo'", ImageView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvStarCount = Utils.findRequiredViewAsType(source, R.id.tv_starCount, "field 'tvStarCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMerchantAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchantLogo = null;
    target.llFoot = null;
    target.tvLove = null;
    target.tvMerchantName = null;
    target.tvMore = null;
    target.tvStarCount = null;
  }
}
