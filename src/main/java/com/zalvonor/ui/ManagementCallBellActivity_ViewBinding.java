/*
 * Finds the activity's call-bell ListView by id on bind and nulls it on unbind.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ManagementCallBellActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManagementCallBellActivity target;

  @UiThread
  public ManagementCallBellActivity_ViewBinding(ManagementCallBellActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementCallBellActivity_ViewBinding(ManagementCallBellActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the id is missing from the layout or is not a ListView.
    target.lv_calledBells = Utils.findRequiredViewAsType(source, R.id.lv_callBell_list, "field 'lv_calledBells'", ListView.class);
  }

  @Override
  public void unbind() {
    ManagementCallBellActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled before super.unbind so the base binding runs last.
    target.lv_calledBells = null;

    super.unbind();
  }
}
