/*
 * Assigns BoothsManagerActivity's title, navigation bar, no-data label, booth list, tip label,
 * back layout and add layout from the root view, which defaults to the window's decor view. Clicks
 * on the add layout are sent to onClick, and that layout is the only one given a listener. unbind
 * nulls all seven activity fields, removes that listener, then hands over to the base class. A
 * second unbind throws IllegalStateException.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class BoothsManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BoothsManagerActivity target;

  /**
   * Keeps the add layout reachable after the activity's field is set to null, so its listener can
   * still be removed.
   */
  private View addNewBoothsView;

  @UiThread
  public BoothsManagerActivity_ViewBinding(BoothsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoothsManagerActivity_ViewBinding(final BoothsManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so every one of these
    // seven views must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.lvBooths = Utils.findRequiredViewAsType(source, R.id.lv_booths, "field 'lvBooths'", ListView.class);
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    View view;
    // One lookup is used both for the field cast and for the click listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.addNewBooths, "field 'addNewBooths' and method 'onClick'");
    target.addNewBooths = Utils.castView(view, R.id.addNewBooths, "field 'addNewBooths'", LinearLayout.class);
    addNewBoothsView = view;
    // Debouncing drops rapid repeat taps on top of the ButtonUtil check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoothsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.navBar = null;
    target.tvNodata = null;
    target.lvBooths = null;
    target.hadShowAllTips = null;
    target.reback = null;
    target.addNewBooths = null;

    // The anonymous listener holds the activity, so it is removed before the view reference is
    // dropped.
    addNewBoothsView.setOnClickListener(null);
    addNewBoothsView = null;

    super.unbind();
  }
}
