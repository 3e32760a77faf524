/*
 * Wires PromotionSearchActivity to its layout. The two lists and the search box go into the
 * activity's fields, and the clear-history text gets a click listener that calls doClearSearchHis.
 * unbind undoes both after checking that it has not already run.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class PromotionSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromotionSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View clearHisView;

  @UiThread
  public PromotionSearchActivity_ViewBinding(PromotionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionSearchActivity_ViewBinding(final PromotionSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv_search_his = Utils.findRequiredViewAsType(source, R.id.lv_search_his, "field 'lv_search_his'", ListView.class);
    target.lv_search_result = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lv_search_result'", ListView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.input_search_query, "field 'searchBox'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tx_clear_his, "method 'doClearSearchHis'");
    clearHisView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClearSearchHis();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_search_his = null;
    target.lv_search_result = null;
    target.searchBox = null;

    // Removing the listener stops the view from calling back into the activity after it is
    // unbound.
    clearHisView.setOnClickListener(null);
    clearHisView = null;

    super.unbind();
  }
}
