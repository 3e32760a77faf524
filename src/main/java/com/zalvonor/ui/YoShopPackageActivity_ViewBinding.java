/*
 * Connects YoShopPackageActivity's view fields to views in a layout and wires the confirm area's
 * click to savePackageChoose. unbind reverses every step, clears the fields and drops the
 * listener.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.yopoint.R;

public class YoShopPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private YoShopPackageActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0b033c;

  @UiThread
  public YoShopPackageActivity_ViewBinding(YoShopPackageActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoShopPackageActivity_ViewBinding(final YoShopPackageActivity target, View source) {
    // The superclass binds its own fields before this class binds the package screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException, naming the quoted field, when a view is missing or
    // has the wrong type.
    target.tv_packageName = Utils.findRequiredViewAsType(source, R.id.tv_packageName, "field 'tv_packageName'", TextView.class);
    target.tv_buyCount = Utils.findRequiredViewAsType(source, R.id.tv_buyCount, "field 'tv_buyCount'", TextView.class);
    target.tv_curCode = Utils.findRequiredViewAsType(source, R.id.tv_curCode, "field 'tv_curCode'", TextView.class);
    target.tv_buyCost = Utils.findRequiredViewAsType(source, R.id.tv_buyCost, "field 'tv_buyCost'", TextView.class);
    target.gv_prodSpec = Utils.findRequiredViewAsType(source, R.id.gv_prodSpec, "field 'gv_prodSpec'", GridView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_confirm, "method 'savePackageChoose'");
    view7f0b033c = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.savePackageChoose();
      }
    });
  }

  @Override
  public void unbind() {
    YoShopPackageActivity target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_packageName = null;
    target.tv_buyCount = null;
    target.tv_curCode = null;
    target.tv_buyCost = null;
    target.gv_prodSpec = null;
    target.tabs = null;
    target.pager = null;

    view7f0b033c.setOnClickListener(null);
    view7f0b033c = null;

    // Superclass cleanup runs last, mirroring the binding order in the constructor.
    super.unbind();
  }
}
