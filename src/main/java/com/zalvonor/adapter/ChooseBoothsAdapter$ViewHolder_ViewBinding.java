/*
 * Binds the position label and the stall grid of one booth group row into a
 * ChooseBoothsAdapter.ViewHolder, throwing an exception that names the field if either id is
 * missing. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class ChooseBoothsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseBoothsAdapter.ViewHolder target;

  @UiThread
  public ChooseBoothsAdapter$ViewHolder_ViewBinding(ChooseBoothsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.gvStall = Utils.findRequiredViewAsType(source, R.id.gv_stall, "field 'gvStall'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBoothsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.gvStall = null;
  }
}
