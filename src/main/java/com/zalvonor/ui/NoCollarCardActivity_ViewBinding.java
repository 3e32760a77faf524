/*
 * Binds NoCollarCardActivity's grid, loading bar and end-of-list tip, and nulls them on unbind.
 * The two indicator views are bound as plain View, so their type is not checked; the grid must be
 * a GridView.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class NoCollarCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoCollarCardActivity target;

  @UiThread
  public NoCollarCardActivity_ViewBinding(NoCollarCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoCollarCardActivity_ViewBinding(NoCollarCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gridview_nocollarcard = Utils.findRequiredViewAsType(source, R.id.gridview_nocollarcard, "field 'gridview_nocollarcard'", GridView.class);
    target.loadProgressBar = Utils.findRequiredView(source, R.id.loadProgressBar, "field 'loadProgressBar'");
    target.hadShowAllTips = Utils.findRequiredView(source, R.id.hadShowAllTips, "field 'hadShowAllTips'");
  }

  @Override
  public void unbind() {
    NoCollarCardActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of reaching
    // super.unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview_nocollarcard = null;
    target.loadProgressBar = null;
    target.hadShowAllTips = null;

    super.unbind();
  }
}
