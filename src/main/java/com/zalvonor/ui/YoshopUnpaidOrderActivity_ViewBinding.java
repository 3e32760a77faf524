/*
 * Connects YoshopUnpaidOrderActivity's list and empty-state label to views found by id under the
 * given root. unbind nulls both fields again, and a second unbind throws because the stored
 * activity is already cleared.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class YoshopUnpaidOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YoshopUnpaidOrderActivity target;

  @UiThread
  public YoshopUnpaidOrderActivity_ViewBinding(YoshopUnpaidOrderActivity target) {
    // Uses the window's decor view as the root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoshopUnpaidOrderActivity_ViewBinding(YoshopUnpaidOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listview_nopaidOrder = Utils.findRequiredViewAsType(source, R.id.listview_nopaidOrder, "field 'listview_nopaidOrder'", ListView.class);
    target.tv_noOrder = Utils.findRequiredViewAsType(source, R.id.tv_noOrder, "field 'tv_noOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    YoshopUnpaidOrderActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview_nopaidOrder = null;
    target.tv_noOrder = null;

    super.unbind();
  }
}
