/*
 * Binds the views of one AdvApprovalBannerAdapter.ViewHolder for Butter Knife. The constructor
 * finds each view in the row by its resource id and stores it in the holder's matching field, and
 * unbind clears those fields again. ButterKnife.bind, called in the holder's constructor, locates
 * this class by its name. The name must match that holder, and each assignment here must match one
 * of its @BindView fields.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class AdvApprovalBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private AdvApprovalBannerAdapter.ViewHolder target;

  @UiThread
  public AdvApprovalBannerAdapter$ViewHolder_ViewBinding(AdvApprovalBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
    target.tvMertCode = Utils.findRequiredViewAsType(source, R.id.tv_mertCode, "field 'tvMertCode'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", ImageButton.class);
    target.tvPutcity = Utils.findRequiredViewAsType(source, R.id.tv_putcity, "field 'tvPutcity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.tvClickNum = Utils.findRequiredViewAsType(source, R.id.tv_clickNum, "field 'tvClickNum'", TextView.class);
    target.tvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effectTime, "field 'tvEffectTime'", TextView.class);
    target.tvEffectTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_effectTimeNum, "field 'tvEffectTimeNum'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_applicationTime, "field 'tvApplicationTime'", TextView.class);
    target.tvApplicationTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_applicationTimeNum, "field 'tvApplicationTimeNum'", TextView.class);
    target.llApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and the field cleared first, so a second unbind fails at once with
    // IllegalStateException instead of touching the holder again.
    AdvApprovalBannerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.llPic = null;
    target.llIntroduce = null;
    target.llLink = null;
    target.tvMertName = null;
    target.tvMertCode = null;
    target.tvActivity = null;
    target.btnSwitch = null;
    target.tvPutcity = null;
    target.tvCity = null;
    target.tvClick = null;
    target.tvClickNum = null;
    target.tvEffectTime = null;
    target.tvEffectTimeNum = null;
    target.tvApplicationTime = null;
    target.tvApplicationTimeNum = null;
    target.llApprove = null;
    target.tvStatus = null;
  }
}
