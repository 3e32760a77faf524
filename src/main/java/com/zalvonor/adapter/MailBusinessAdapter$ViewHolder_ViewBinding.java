/*
 * Fills the three text fields of a MailBusinessAdapter.ViewHolder from one message row and can set
 * them back to null. The ViewHolder constructor creates it through ButterKnife.bind.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class MailBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MailBusinessAdapter.ViewHolder target;

  @UiThread
  public MailBusinessAdapter$ViewHolder_ViewBinding(MailBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msgTime, "field 'tvMsgTime'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msgContent, "field 'tvMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailBusinessAdapter.ViewHolder target = this.target;
    // Clearing is one-shot; once target is null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSource = null;
    target.tvMsgTime = null;
    target.tvMsgContent = null;
  }
}
