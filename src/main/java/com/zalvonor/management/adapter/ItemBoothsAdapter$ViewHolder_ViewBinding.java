/*
 * Binds and clears the two views of ItemBoothsAdapter.ViewHolder. The constructor finds the logo
 * image and position text in the given row view and stores them in the holder, and unbind sets
 * them back to null. unbind works only once; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class ItemBoothsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemBoothsAdapter.ViewHolder target;

  @UiThread
  public ItemBoothsAdapter$ViewHolder_ViewBinding(ItemBoothsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks either ID or holds a view of another type, so the layout must
    // match these two fields.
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
