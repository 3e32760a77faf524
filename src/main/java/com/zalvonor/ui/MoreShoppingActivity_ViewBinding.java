/*
 * Binds MoreShoppingActivity's views from a root view and routes taps on two of them to the
 * activity. The constructor looks up each required view, stores it in the activity's fields, and
 * keeps the two clickable views so unbind can detach their listeners. unbind clears every field it
 * set, then hands off to the base binding's unbind, and it may run only once per instance.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.yopoint.R;

public class MoreShoppingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreShoppingActivity target;

  private View view2131428381;

  private View view2131427946;

  @UiThread
  public MoreShoppingActivity_ViewBinding(MoreShoppingActivity target) {
    // Uses the window's decor view as the root, so every looked-up id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreShoppingActivity_ViewBinding(final MoreShoppingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    View view;
    // One lookup serves both the llIndustry field and the selectTypeClick handler; if the view is
    // missing, Utils throws with a message naming both.
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'selectTypeClick'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    view2131428381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTypeClick();
      }
    });
    target.tvIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_industryName, "field 'tvIndustryName'", TextView.class);
    target.llNavBar = Utils.findRequiredViewAsType(source, R.id.ll_nav_bar, "field 'llNavBar'", LinearLayout.class);
    target.slideLabel = Utils.findRequiredViewAsType(source, R.id.slide_label, "field 'slideLabel'", LinearLayout.class);
    // The search input is only wired for clicks and is not stored on the activity, so its view is
    // kept here just to clear its listener later.
    view = Utils.findRequiredView(source, R.id.input_search_query, "method 'searchProdClick'");
    view2131427946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchProdClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreShoppingActivity target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.llIndustry = null;
    target.tvIndustryName = null;
    target.llNavBar = null;
    target.slideLabel = null;

    view2131428381.setOnClickListener(null);
    view2131428381 = null;
    view2131427946.setOnClickListener(null);
    view2131427946 = null;

    super.unbind();
  }
}
