/*
 * Binds and releases the four TextView fields of a VipCardDetailsAdapter row holder. Each field is
 * found by id in the row view at construction and cleared again in unbind.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class VipCardDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipCardDetailsAdapter.ViewHolder target;

  @UiThread
  public VipCardDetailsAdapter$ViewHolder_ViewBinding(VipCardDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view under that id that is not a TextView, makes construction fail.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardDetailsAdapter.ViewHolder target = this.target;
    // unbind works once: target is set to null here, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTo = null;
    target.tvType = null;
    target.tvAmount = null;
  }
}
