/*
 * Binds InShopEnjoySearchActivtiy's fields and its search-button click to the views of its layout,
 * and clears them again on unbind. The constructor binds the parent's views first, then looks up
 * each required view under the source root, casts it to the field's type and stores it on the
 * activity. The search button is not stored on the activity; this class keeps it so unbind can
 * remove its listener. unbind may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class InShopEnjoySearchActivtiy_ViewBinding extends BaseActivity_ViewBinding {
  private InShopEnjoySearchActivtiy target;

  /**
   * Holds the search button because the activity has no field for it and its listener must be
   * removed on unbind.
   */
  private View buttonSearchClickView;

  @UiThread
  public InShopEnjoySearchActivtiy_ViewBinding(InShopEnjoySearchActivtiy target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InShopEnjoySearchActivtiy_ViewBinding(final InShopEnjoySearchActivtiy target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message.
    target.inputSearchQuery = Utils.findRequiredViewAsType(source, R.id.input_search_query, "field 'inputSearchQuery'", EditText.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.hisLine = Utils.findRequiredViewAsType(source, R.id.his_line, "field 'hisLine'", TextView.class);
    target.lvSearchHis = Utils.findRequiredViewAsType(source, R.id.lv_search_his, "field 'lvSearchHis'", ListView.class);
    target.clearHisLine = Utils.findRequiredViewAsType(source, R.id.clear_his_line, "field 'clearHisLine'", TextView.class);
    target.txClearHis = Utils.findRequiredViewAsType(source, R.id.tx_clear_his, "field 'txClearHis'", TextView.class);
    target.modelOne = Utils.findRequiredViewAsType(source, R.id.model_one, "field 'modelOne'", LinearLayout.class);
    target.tvHadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'tvHadShowAllTips'", TextView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", LinearLayout.class);
    // Bound only to call searchClick, so no field on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.button_search, "method 'searchClick'");
    buttonSearchClickView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    InShopEnjoySearchActivtiy target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearchQuery = null;
    target.tvNodata = null;
    target.hisLine = null;
    target.lvSearchHis = null;
    target.clearHisLine = null;
    target.txClearHis = null;
    target.modelOne = null;
    target.tvHadShowAllTips = null;
    target.loadProgressBar = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    buttonSearchClickView.setOnClickListener(null);
    buttonSearchClickView = null;

    // The parent's bindings are cleared after this class's own.
    super.unbind();
  }
}
