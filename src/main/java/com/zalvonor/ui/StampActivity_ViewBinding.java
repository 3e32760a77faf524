/*
 * Binds StampActivity's annotated fields to views found under a root view, and routes clicks on
 * the mainadv view to doStampImageClick through a DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every bound field and the
 * click listener, and it works only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.yopoint.R;

public class StampActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StampActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View mainAdvView;

  @UiThread
  public StampActivity_ViewBinding(StampActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StampActivity_ViewBinding(final StampActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // The required-view lookups throw if the id is missing from source; the string names the field
    // and method for the error message.
    View view = Utils.findRequiredView(source, R.id.mainadv, "field 'iv_adv' and method 'doStampImageClick'");
    target.iv_adv = Utils.castView(view, R.id.mainadv, "field 'iv_adv'", SlideAdvertiseView.class);
    mainAdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doStampImageClick(clickedView);
      }
    });
    target.listviewStamp = Utils.findRequiredViewAsType(source, R.id.listview_stamp, "field 'listviewStamp'", ListView.class);
    target.loadProgressBar = Utils.findRequiredView(source, R.id.loadProgressBar, "field 'loadProgressBar'");
    target.hadShowAllTips = Utils.findRequiredView(source, R.id.hadShowAllTips, "field 'hadShowAllTips'");
    target.ivAdView = Utils.findRequiredViewAsType(source, R.id.iv_adView, "field 'ivAdView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw IllegalStateException instead of running the
    // cleanup again.
    this.target = null;

    target.tv_nodata = null;
    target.iv_adv = null;
    target.listviewStamp = null;
    target.loadProgressBar = null;
    target.hadShowAllTips = null;
    target.ivAdView = null;

    // Removing the listener keeps the view from calling back into an unbound activity.
    mainAdvView.setOnClickListener(null);
    mainAdvView = null;

    super.unbind();
  }
}
