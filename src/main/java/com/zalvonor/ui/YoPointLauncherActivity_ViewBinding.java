/*
 * Binds the launcher layout's year TextView to tvYear and clears it on unbind. The one-argument
 * constructor roots the lookup at the window's decor view. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class YoPointLauncherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YoPointLauncherActivity target;

  @UiThread
  public YoPointLauncherActivity_ViewBinding(YoPointLauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoPointLauncherActivity_ViewBinding(YoPointLauncherActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if tv_year is missing from the layout or is not a TextView.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  public void unbind() {
    YoPointLauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field releases the view from the activity before the base class unbinds.
    target.tvYear = null;

    super.unbind();
  }
}
