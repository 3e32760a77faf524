/*
 * Connects a ProduceAddOptionAdapter row holder to its title, group price, option price and nested
 * option grid views, then clears those four references on unbind. ButterKnife.bind on the holder
 * creates this object. Each lookup throws at once if its id is missing from the row layout or the
 * found view is not of the declared type.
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

  @Override
  @CallSuper
  public void unbind() {
    ProduceAddOptionAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchTitle = null;
    target.tvMatchPrice = null;
    target.tvMatchOptPrice = null;
    target.gvMatch = null;
  }
}
