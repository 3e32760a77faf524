/*
 * Looks up the grid and title views by id under a root view, assigns them to the activity's
 * fields, and clears them again on unbind.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MultipleSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MultipleSettingActivity target;

  @UiThread
  public MultipleSettingActivity_ViewBinding(MultipleSettingActivity target) {
    // Uses the window's decor view as the root, so both ids must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleSettingActivity_ViewBinding(MultipleSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has a different type; the description string names
    // the field in that error.
    target.gv_funs = Utils.findRequiredViewAsType(source, R.id.gv_funs, "field 'gv_funs'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleSettingActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_funs = null;
    target.tvTitle = null;

    super.unbind();
  }
}
