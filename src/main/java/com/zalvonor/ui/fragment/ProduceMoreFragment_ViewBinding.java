/*
 * Connects ProduceMoreFragment's four @BindView fields to views in an inflated layout, and clears
 * them again. Each id is looked up with Utils.findRequiredViewAsType, which throws when the view
 * is missing or is of another type.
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

public class ProduceMoreFragment_ViewBinding implements Unbinder {
  private ProduceMoreFragment target;

  @UiThread
  public ProduceMoreFragment_ViewBinding(ProduceMoreFragment target, View source) {
    this.target = target;

    target.gvProduce = Utils.findRequiredViewAsType(source, R.id.gv_produce, "field 'gvProduce'", GridView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvHadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'tvHadShowAllTips'", TextView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceMoreFragment target = this.target;
    // unbind works once: it nulls target first, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvProduce = null;
    target.tvNodata = null;
    target.tvHadShowAllTips = null;
    target.loadProgressBar = null;
  }
}
