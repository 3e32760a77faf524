/*
 * Assigns the table-name text, the open-order badge and the row layout of an
 * UnpaidTableNoAdapter.ViewHolder from an inflated tile, and nulls them again in unbind().
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class UnpaidTableNoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnpaidTableNoAdapter.ViewHolder target;

  @UiThread
  public UnpaidTableNoAdapter$ViewHolder_ViewBinding(UnpaidTableNoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIsUse = Utils.findRequiredViewAsType(source, R.id.tv_is_use, "field 'tvIsUse'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidTableNoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind() throws
    // IllegalStateException at the check above.
    this.target = null;

    target.tvIsUse = null;
    target.tvTableNo = null;
    target.rlProduct = null;
  }
}
