/*
 * Looks up the activity's GridView by id and stores it in gv_loveShop, then clears it on unbind.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class LoveShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoveShopActivity target;

  @UiThread
  public LoveShopActivity_ViewBinding(LoveShopActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveShopActivity_ViewBinding(LoveShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or it is not a GridView.
    target.gv_loveShop = Utils.findRequiredViewAsType(source, R.id.gv_loveShop, "field 'gv_loveShop'", GridView.class);
  }

  @Override
  public void unbind() {
    LoveShopActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_loveShop = null;

    super.unbind();
  }
}
