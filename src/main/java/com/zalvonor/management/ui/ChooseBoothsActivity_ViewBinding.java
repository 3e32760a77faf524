/*
 * Binds five views of ChooseBoothsActivity's layout to its fields in the constructor and clears
 * them in unbind, with no click listeners attached. A view that is missing or of the wrong type
 * fails the constructor, and a second unbind throws because the first one nulls target.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ChooseBoothsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseBoothsActivity target;

  @UiThread
  public ChooseBoothsActivity_ViewBinding(ChooseBoothsActivity target) {
    // The decor view is the root for the lookups, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBoothsActivity_ViewBinding(ChooseBoothsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.lvStalls = Utils.findRequiredViewAsType(source, R.id.lv_stalls, "field 'lvStalls'", ListView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseBoothsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references are dropped before super.unbind clears the base bindings.
    target.tvTitle = null;
    target.navBar = null;
    target.tvNodata = null;
    target.lvStalls = null;
    target.reback = null;

    super.unbind();
  }
}
