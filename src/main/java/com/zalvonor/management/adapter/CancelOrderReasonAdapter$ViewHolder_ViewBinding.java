/*
 * Connects a CancelOrderReasonAdapter.ViewHolder's reason text and background container to their
 * views, and clears them again in unbind(). A second unbind() call throws because the target
 * reference is cleared on the first call.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class CancelOrderReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelOrderReasonAdapter.ViewHolder target;

  @UiThread
  public CancelOrderReasonAdapter$ViewHolder_ViewBinding(CancelOrderReasonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing under source or the view has another type.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'bgView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderReasonAdapter.ViewHolder target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.bgView = null;
  }
}
