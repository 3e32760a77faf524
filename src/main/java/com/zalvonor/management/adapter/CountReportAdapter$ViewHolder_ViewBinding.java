/*
 * Connects a CountReportAdapter.ViewHolder to its item view by finding the tv_timeName TextView
 * and the iv_timeImg ImageView in the source view and storing them in the holder's fields, then
 * drops those references again on unbind.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class CountReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountReportAdapter.ViewHolder target;

  @UiThread
  public CountReportAdapter$ViewHolder_ViewBinding(CountReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_timeName, "field 'tvTimeName'", TextView.class);
    target.ivTimeImg = Utils.findRequiredViewAsType(source, R.id.iv_timeImg, "field 'ivTimeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountReportAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error: the first call sets target to null, so a second call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeName = null;
    target.ivTimeImg = null;
  }
}
