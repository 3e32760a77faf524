/*
 * Wires the views of one ad-approval list row into AdvApprovalStartAdapter.ViewHolder and releases
 * them again. The constructor is reached through ButterKnife.bind in the holder's constructor. It
 * looks up each id in the row view and stores it in the matching holder field. unbind then gives
 * up the target once and nulls those same fields. Both methods must match the holder's @BindView
 * fields: a field added there needs a lookup here and a clear in unbind.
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

public class AdvApprovalStartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind clears it, and unbind uses the
   * null value to detect a second call.
   */
  private AdvApprovalStartAdapter.ViewHolder target;

  @UiThread
  public AdvApprovalStartAdapter$ViewHolder_ViewBinding(AdvApprovalStartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row layout or the view found is not
    // of the given class. The quoted text names the field in that error, so a layout change breaks
    // binding here rather than at a later setText call.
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
    AdvApprovalStartAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding releases the holder as soon as unbind
    // starts.
    this.target = null;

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
