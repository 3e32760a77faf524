/*
 * Binds the activity's view fields. The constructor looks up each required view by id and assigns
 * it to its field, and unbind clears them again. unbind may run only once, since a second call
 * finds no target.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;

public class SetChangeOrderDatailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetChangeOrderDatailActivity target;

  @UiThread
  public SetChangeOrderDatailActivity_ViewBinding(SetChangeOrderDatailActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetChangeOrderDatailActivity_ViewBinding(SetChangeOrderDatailActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the text
    // names the field in that error.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.gvMatch = Utils.findRequiredViewAsType(source, R.id.gv_match, "field 'gvMatch'", PackageGridView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.llDetailFragment = Utils.findRequiredViewAsType(source, R.id.ll_detail_fragment, "field 'llDetailFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetChangeOrderDatailActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.gvMatch = null;
    target.tabs = null;
    target.pager = null;
    target.llDetailFragment = null;

    super.unbind();
  }
}
