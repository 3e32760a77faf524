/*
 * Connects a TakeAwayActivity to its views: it fills gv_out_sell, loadProgressBar and
 * hadShowAllTips from the given root view, or by default from the decor view. Clicks on
 * tv_search_query go to doSearchTakeAway through a DebouncingOnClickListener. unbind nulls those
 * fields and removes the click listener, and a second unbind throws IllegalStateException.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class TakeAwayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TakeAwayActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the search view.
   */
  private View view7f0b0a46;

  @UiThread
  public TakeAwayActivity_ViewBinding(TakeAwayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeAwayActivity_ViewBinding(final TakeAwayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gv_out_sell = Utils.findRequiredViewAsType(source, R.id.gv_out_sell, "field 'gv_out_sell'", GridView.class);
    target.loadProgressBar = Utils.findRequiredView(source, R.id.loadProgressBar, "field 'loadProgressBar'");
    target.hadShowAllTips = Utils.findRequiredView(source, R.id.hadShowAllTips, "field 'hadShowAllTips'");
    view7f0b0a46 = Utils.findRequiredView(source, R.id.tv_search_query, "method 'doSearchTakeAway'");
    view7f0b0a46.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearchTakeAway();
      }
    });
  }

  @Override
  public void unbind() {
    TakeAwayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_out_sell = null;
    target.loadProgressBar = null;
    target.hadShowAllTips = null;

    view7f0b0a46.setOnClickListener(null);
    view7f0b0a46 = null;

    super.unbind();
  }
}
