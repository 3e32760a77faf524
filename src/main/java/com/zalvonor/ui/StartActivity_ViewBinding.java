/*
 * Binds the gifview field of a StartActivity to the GifView with id gifview, looked up in the
 * given root view or by default in the activity's decor view. unbind clears the field, and a
 * second unbind throws IllegalStateException because target is nulled by the first.
 */
package com.zalvonor.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.baselibrary.view.GifView;
import com.zalvonor.yopoint.R;

public class StartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gifview = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'gifview'", GifView.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifview = null;

    super.unbind();
  }
}
