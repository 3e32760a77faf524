/*
 * Binds the four view fields of the option-group row holder to views found by id in an inflated
 * row, and clears them again on unbind. The constructor fetches each required view with its
 * expected type, so a layout that lacks an id or uses another view type fails at bind time. unbind
 * may run only once for each binding.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.yopoint.R;

public class ProduceAddOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProduceAddOptionAdapter.ViewHolder target;

  @UiThread
  public ProduceAddOptionAdapter$ViewHolder_ViewBinding(ProduceAddOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    target.tvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_match_price, "field 'tvMatchPrice'", TextView.class);
    target.tvMatchOptPrice = Utils.findRequiredViewAsType(source, R.id.tv_matchOpt_price, "field 'tvMatchOptPrice'", TextView.class);
    target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match, "field 'gvMatch'", PackageGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProduceAddOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException instead of clearing fields a second time.
    this.target = null;

    target.tvMatchTitle = null;
    target.tvMatchPrice = null;
    target.tvMatchOptPrice = null;
    target.gvMatch = null;
  }
}
