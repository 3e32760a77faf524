/*
 * Binds and releases the four TextView fields of a TimeSettingAdapter row holder. The constructor
 * looks up each view by its resource id in the row view and stores it on the holder, and unbind
 * clears the fields again. Each lookup is required, so a layout that lacks one of the ids fails
 * when the holder is built rather than later.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class TimeSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSettingAdapter.ViewHolder target;

  @UiThread
  public TimeSettingAdapter$ViewHolder_ViewBinding(TimeSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    target.tvTimeNmae = Utils.findRequiredViewAsType(source, R.id.tv_timeNmae, "field 'tvTimeNmae'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSettingAdapter.ViewHolder target = this.target;
    // Binding works only once: target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.tvTimeNmae = null;
  }
}
