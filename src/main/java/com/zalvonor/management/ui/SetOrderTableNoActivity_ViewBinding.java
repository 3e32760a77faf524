/*
 * Binds four views of SetOrderTableNoActivity's layout (goHome, tabs, pager and tablenoList) into
 * its fields after the base class's bindings, and nulls them again in unbind.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;

public class SetOrderTableNoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetOrderTableNoActivity target;

  @UiThread
  public SetOrderTableNoActivity_ViewBinding(SetOrderTableNoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrderTableNoActivity_ViewBinding(SetOrderTableNoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view class fails here with an error naming the quoted field.
    target.goHome = Utils.findRequiredViewAsType(source, R.id.goHome, "field 'goHome'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tablenoList = Utils.findRequiredViewAsType(source, R.id.tableno_list, "field 'tablenoList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetOrderTableNoActivity target = this.target;
    // Throws on a second call, so each binding can be released once; the base class is released
    // after the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goHome = null;
    target.tabs = null;
    target.pager = null;
    target.tablenoList = null;

    super.unbind();
  }
}
