/*
 * Connects a ChooseBoothsAdapter.ViewHolder to its row view by finding the tv_position TextView
 * and the gv_stall GridView in the source view and storing them in the holder's fields, then drops
 * those references again on unbind.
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
    // Unbinding twice is an error: the first call sets target to null, so a second call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.gvStall = null;
  }
}
