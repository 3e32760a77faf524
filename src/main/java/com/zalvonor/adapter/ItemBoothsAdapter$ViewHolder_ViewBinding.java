/*
 * Binds the two views of an ItemBoothsAdapter.ViewHolder, the stall logo and the position text,
 * from a row view by id, and clears them again on unbind. A second unbind throws because target is
 * nulled first.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class ItemBoothsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemBoothsAdapter.ViewHolder target;

  @UiThread
  public ItemBoothsAdapter$ViewHolder_ViewBinding(ItemBoothsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type.
    target.ivStallLogo = Utils.findRequiredViewAsType(source, R.id.iv_stallLogo, "field 'ivStallLogo'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBoothsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStallLogo = null;
    target.tvPosition = null;
  }
}
