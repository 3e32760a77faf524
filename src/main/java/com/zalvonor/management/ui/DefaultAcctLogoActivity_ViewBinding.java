/*
 * Binds the logo activity's single GridView field by id from a root view, and unbind clears it.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class DefaultAcctLogoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DefaultAcctLogoActivity target;

  @UiThread
  public DefaultAcctLogoActivity_ViewBinding(DefaultAcctLogoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultAcctLogoActivity_ViewBinding(DefaultAcctLogoActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target.gridview_bells = Utils.findRequiredViewAsType(source, R.id.gridview_bells, "field 'gridview_bells'", GridView.class);
  }

  @Override
  public void unbind() {
    DefaultAcctLogoActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview_bells = null;

    super.unbind();
  }
}
