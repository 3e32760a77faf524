/*
 * Binds the gridview view into MorePictureActivity.gridview, failing at bind time if the layout
 * lacks it. unbind nulls target before the field, so calling it twice throws instead of clearing
 * anything again.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MorePictureActivity_ViewBinding extends BaseActivity_ViewBinding {

  private MorePictureActivity target;

  @UiThread
  public MorePictureActivity_ViewBinding(MorePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePictureActivity_ViewBinding(MorePictureActivity target, View source) {
    super(target, source);

    this.target = target;

    // The type check makes a view of another class fail here rather than at first use.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    MorePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;

    super.unbind();
  }
}
