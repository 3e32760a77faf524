/*
 * Binds the four view fields of the add-on group row holder to views found by id in the row root,
 * and nulls them on unbind. A missing id or a wrong view type fails during construction. Because
 * the target is cleared first, a second unbind throws IllegalStateException.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.management.R;

public class SettleAdditionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the bindings as cleared.
   */
  private SettleAdditionOptionAdapter.ViewHolder target;

  @UiThread
  public SettleAdditionOptionAdapter$ViewHolder_ViewBinding(SettleAdditionOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    target.tvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_match_price, "field 'tvMatchPrice'", TextView.class);
    target.tvMatchOptPrice = Utils.findRequiredViewAsType(source, R.id.tv_matchOpt_price, "field 'tvMatchOptPrice'", TextView.class);
    // The grid must be a PackageGridView for the typed lookup to succeed.
    target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match, "field 'gvMatch'", PackageGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleAdditionOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvMatchTitle = null;
    target.tvMatchPrice = null;
    target.tvMatchOptPrice = null;
    target.gvMatch = null;
  }
}
