/*
 * Binds the booth-area screen's six view fields and forwards the list's item clicks and the add
 * button's clicks to the activity, then undoes all of it on unbind. The list view and the add
 * button are kept in this class's own fields so that unbind can detach their listeners after the
 * target's fields are nulled. The add button has no field on the activity and is looked up only so
 * that its listener can be attached.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SetBoothsAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetBoothsAreaActivity target;

  private View lvBoothsAreaView;
  private View tvAddNewBoothsAreaView;

  @UiThread
  public SetBoothsAreaActivity_ViewBinding(SetBoothsAreaActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBoothsAreaActivity_ViewBinding(final SetBoothsAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_booths_area, "field 'lvBoothsArea' and method 'doBoothsAreaItemClick'");
    target.lvBoothsArea = Utils.castView(view, R.id.lv_booths_area, "field 'lvBoothsArea'", ListView.class);
    lvBoothsAreaView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.doBoothsAreaItemClick(p2);
      }
    });
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    // No field is assigned, so this lookup exists only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_addNewBoothsArea, "method 'onClick'");
    tvAddNewBoothsAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetBoothsAreaActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.navBar = null;
    target.tvNodata = null;
    target.lvBoothsArea = null;
    target.hadShowAllTips = null;
    target.reback = null;

    ((AdapterView<?>) lvBoothsAreaView).setOnItemClickListener(null);
    lvBoothsAreaView = null;
    tvAddNewBoothsAreaView.setOnClickListener(null);
    tvAddNewBoothsAreaView = null;

    super.unbind();
  }
}
