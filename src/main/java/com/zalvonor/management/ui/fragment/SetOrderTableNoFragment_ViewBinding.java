/*
 * ButterKnife binding for SetOrderTableNoFragment: the constructor looks up four required views in
 * the inflated layout by id, casts them and stores them in the fragment's fields, and unbind
 * clears those fields and the target.
 */
package com.zalvonor.management.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SetOrderTableNoFragment_ViewBinding implements Unbinder {
  private SetOrderTableNoFragment target;

  @UiThread
  public SetOrderTableNoFragment_ViewBinding(SetOrderTableNoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when a view is missing or of
    // another type.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.gvSetorder = Utils.findRequiredViewAsType(source, R.id.gv_setorder, "field 'gvSetorder'", GridView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", LinearLayout.class);
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderTableNoFragment target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.gvSetorder = null;
    target.loadProgressBar = null;
    target.hadShowAllTips = null;
  }
}
