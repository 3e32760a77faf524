/*
 * Finds the called-bell ListView by id in the given root, or in the window's decor view when only
 * the activity is passed, and stores it in the activity's field. unbind clears that field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ManagementCallBellActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManagementCallBellActivity target;

  @UiThread
  public ManagementCallBellActivity_ViewBinding(ManagementCallBellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementCallBellActivity_ViewBinding(ManagementCallBellActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv_calledBells = Utils.findRequiredViewAsType(source, R.id.lv_callBell_list, "field 'lv_calledBells'", ListView.class);
  }

  @Override
  public void unbind() {
    ManagementCallBellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_calledBells = null;

    super.unbind();
  }
}
