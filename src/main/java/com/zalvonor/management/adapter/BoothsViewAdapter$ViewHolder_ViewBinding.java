/*
 * Binds BoothsViewAdapter.ViewHolder's position text and stall grid to views found by id in a row,
 * and nulls them in unbind. A second unbind throws IllegalStateException because the first call
 * clears target.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class BoothsViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoothsViewAdapter.ViewHolder target;

  @UiThread
  public BoothsViewAdapter$ViewHolder_ViewBinding(BoothsViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the requested
    // type.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.gvStall = Utils.findRequiredViewAsType(source, R.id.gv_stall, "field 'gvStall'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoothsViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.gvStall = null;
  }
}
