/*
 * Looks up the booth screen's title, navigation bar, no-data text, stall list and back layout by
 * id, assigns them to the activity's fields, and sends taps on the all-products view to
 * showAllProduce. The constructor must run on the UI thread against an inflated layout. unbind
 * clears each reference the constructor set, then hands off to the base binding for its own views.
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

public class BoothsViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private BoothsViewActivity target;

  private View tvAllprod;

  @UiThread
  public BoothsViewActivity_ViewBinding(BoothsViewActivity target) {
    // With no explicit root, views are searched from the window's decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoothsViewActivity_ViewBinding(final BoothsViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.lvStalls = Utils.findRequiredViewAsType(source, R.id.lv_stalls, "field 'lvStalls'", ListView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    // A missing id fails here with the quoted method name rather than later on first click.
    view = Utils.findRequiredView(source, R.id.tv_allprod, "method 'showAllProduce'");
    tvAllprod = view;
    // The debouncing listener filters out rapid repeat taps before calling showAllProduce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllProduce();
      }
    });
  }

  @Override
  public void unbind() {
    BoothsViewActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.navBar = null;
    target.tvNodata = null;
    target.lvStalls = null;
    target.reback = null;

    tvAllprod.setOnClickListener(null);
    tvAllprod = null;

    super.unbind();
  }
}
