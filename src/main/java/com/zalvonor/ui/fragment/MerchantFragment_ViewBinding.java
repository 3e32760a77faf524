/*
 * Binds the four views MerchantFragment marks with @BindView: each is found by id, checked against
 * its type and written into the fragment's field. unbind clears those fields once and throws on a
 * second call, because target is nulled on the first.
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

public class MerchantFragment_ViewBinding implements Unbinder {
  private MerchantFragment target;

  @UiThread
  public MerchantFragment_ViewBinding(MerchantFragment target, View source) {
    this.target = target;

    // Each id must be present in source and of the given type; otherwise the lookup fails with the
    // quoted description.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.gvMerchant = Utils.findRequiredViewAsType(source, R.id.gv_merchant, "field 'gvMerchant'", GridView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", LinearLayout.class);
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.gvMerchant = null;
    target.loadProgressBar = null;
    target.hadShowAllTips = null;
  }
}
