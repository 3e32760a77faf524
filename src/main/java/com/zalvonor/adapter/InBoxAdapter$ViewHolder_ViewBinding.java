/*
 * Looks up the seven views of one inbox row inside the given view and stores them in the holder's
 * fields; unbind clears them again. Utils.findRequiredViewAsType fails with an error naming the
 * field when an id is absent or has a different view type, so a row layout that lacks any of these
 * ids breaks row creation.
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

public class InBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InBoxAdapter.ViewHolder target;

  @UiThread
  public InBoxAdapter$ViewHolder_ViewBinding(InBoxAdapter.ViewHolder target, View source) {
    this.target = target;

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
    InBoxAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
