/*
 * Looks up four views of a WebShopFragment's layout by resource ID and stores them in the
 * fragment's fields, then sets those fields back to null in unbind. The constructor has to run on
 * the UI thread after the layout is inflated. A missing ID or a view of the wrong type makes the
 * ButterKnife lookup throw instead of leaving a field null.
 */
package com.zalvonor.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class WebShopFragment_ViewBinding implements Unbinder {
  private WebShopFragment target;

  @UiThread
  public WebShopFragment_ViewBinding(WebShopFragment target, View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.gvMerchant = Utils.findRequiredViewAsType(source, R.id.gv_merchant, "field 'gvMerchant'", GridView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", LinearLayout.class);
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShopFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.gvMerchant = null;
    target.loadProgressBar = null;
    target.hadShowAllTips = null;
  }
}
