/*
 * Binds the views of SetOrderMatchAddtionActivity's layout into its fields, on top of the base
 * activity's bindings, and clears them again in unbind. The constructor must run after the layout
 * is set, because each lookup requires its view to exist. unbind may run only once: a second call
 * throws.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;

public class SetOrderMatchAddtionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetOrderMatchAddtionActivity target;

  @UiThread
  public SetOrderMatchAddtionActivity_ViewBinding(SetOrderMatchAddtionActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrderMatchAddtionActivity_ViewBinding(SetOrderMatchAddtionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // not of the given class.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.llDetailFragment = Utils.findRequiredViewAsType(source, R.id.ll_detail_fragment, "field 'llDetailFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetOrderMatchAddtionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.tabs = null;
    target.pager = null;
    target.llDetailFragment = null;

    super.unbind();
  }
}
