/*
 * Wires the four TextView fields of a TimeSettingAdapter.ViewHolder to their views in one inflated
 * row, and clears them again in unbind(). The held target also acts as a flag: once unbind() has
 * run it is null, so a second call fails at once.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class TimeSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSettingAdapter.ViewHolder target;

  @UiThread
  public TimeSettingAdapter$ViewHolder_ViewBinding(TimeSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted field text names the holder field in that error.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    target.tvTimeNmae = Utils.findRequiredViewAsType(source, R.id.tv_timeNmae, "field 'tvTimeNmae'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind() hits the null
    // check above instead of clearing twice.
    this.target = null;

    target.tvDelete = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.tvTimeNmae = null;
  }
}
