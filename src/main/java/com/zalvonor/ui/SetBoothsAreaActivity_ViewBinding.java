/*
 * Binds the booth-area screen's views into the activity's fields and connects two handlers. A row
 * tap in the list calls doBoothsAreaItemClick with the position. A debounced click on the add
 * button calls onClick. The list and add-button views are kept here so that unbind can clear their
 * listeners. Then it clears the activity's fields and hands off to the base binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class SetBoothsAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetBoothsAreaActivity target;

  private View lvBoothsAreaView;

  private View addNewBoothsAreaView;

  @UiThread
  public SetBoothsAreaActivity_ViewBinding(SetBoothsAreaActivity target) {
    // The decor view serves as the root, so all ids are looked up in the whole window.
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
    // A single lookup gives both the field and the listener target; castView then checks that the
    // view is a ListView, and the error text names the field.
    view = Utils.findRequiredView(source, R.id.lv_booths_area, "field 'lvBoothsArea' and method 'doBoothsAreaItemClick'");
    target.lvBoothsArea = Utils.castView(view, R.id.lv_booths_area, "field 'lvBoothsArea'", ListView.class);
    lvBoothsAreaView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the row view and id are dropped.
        target.doBoothsAreaItemClick(p2);
      }
    });
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    // The add button is both a field and a click target, so it uses the same find-then-cast steps
    // as the list.
    view = Utils.findRequiredView(source, R.id.addNewBoothsArea, "field 'addNewBoothsArea' and method 'onClick'");
    target.addNewBoothsArea = Utils.castView(view, R.id.addNewBoothsArea, "field 'addNewBoothsArea'", LinearLayout.class);
    addNewBoothsAreaView = view;
    // Debouncing drops rapid repeated taps before they reach onClick, which applies its own
    // isFastClick check as well.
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
    // A second unbind call throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.navBar = null;
    target.tvNodata = null;
    target.lvBoothsArea = null;
    target.hadShowAllTips = null;
    target.reback = null;
    target.addNewBoothsArea = null;

    ((AdapterView<?>) lvBoothsAreaView).setOnItemClickListener(null);
    lvBoothsAreaView = null;
    // Clearing both listeners drops the anonymous classes that hold the activity, before the base
    // binding unbinds.
    addNewBoothsAreaView.setOnClickListener(null);
    addNewBoothsAreaView = null;

    super.unbind();
  }
}
