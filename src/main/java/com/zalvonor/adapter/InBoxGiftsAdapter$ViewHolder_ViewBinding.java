/*
 * Connects an InBoxGiftsAdapter.ViewHolder to its row view. The constructor looks up each of the
 * seven child views by resource id and stores it, cast to its declared type, in the matching
 * holder field. unbind later sets those fields back to null. ButterKnife.bind in the holder
 * creates this object, so the source view must be a row inflated from the inbox layout.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;

public class InBoxGiftsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InBoxGiftsAdapter.ViewHolder target;

  @UiThread
  public InBoxGiftsAdapter$ViewHolder_ViewBinding(InBoxGiftsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircularImageView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
    target.tvPromTitle = Utils.findRequiredViewAsType(source, R.id.tv_promTitle, "field 'tvPromTitle'", TextView.class);
    target.tvMsgCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_msgCreateDate, "field 'tvMsgCreateDate'", TextView.class);
    target.tvLeftDateStr = Utils.findRequiredViewAsType(source, R.id.tv_leftDateStr, "field 'tvLeftDateStr'", TextView.class);
    target.ll_read = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'll_read'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InBoxGiftsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call throws instead of running again.
    this.target = null;

    target.ivIcon = null;
    target.cbSelect = null;
    target.tvMertName = null;
    target.tvPromTitle = null;
    target.tvMsgCreateDate = null;
    target.tvLeftDateStr = null;
    target.ll_read = null;
  }
}
