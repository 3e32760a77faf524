/*
 * Butterknife binding for TimeSettingActivity. The constructor finds the list, the no-data text
 * and the all-loaded tip by id in the source view and writes them into the activity's fields, and
 * it wires the tv_addTime view to doAddTimeClick. unbind undoes this once and throws if it is
 * called again.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class TimeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TimeSettingActivity target;

  private View tvAddTimeView;

  @UiThread
  public TimeSettingActivity_ViewBinding(TimeSettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSettingActivity_ViewBinding(TimeSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listviewDetails = Utils.findRequiredViewAsType(source, R.id.listview_details, "field 'listviewDetails'", ListView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_addTime, "method 'doAddTimeClick'");
    tvAddTimeView = view;
    // Clicks pass through DebouncingOnClickListener to doAddTimeClick. The view is kept in
    // tvAddTimeView so that unbind can remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddTimeClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewDetails = null;
    target.tvNodata = null;
    target.hadShowAllTips = null;

    tvAddTimeView.setOnClickListener(null);
    tvAddTimeView = null;

    super.unbind();
  }
}
