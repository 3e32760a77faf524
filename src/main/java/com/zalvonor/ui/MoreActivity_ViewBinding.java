/*
 * Connects two clickable layout rows of a MoreActivity to its doOperateClick method and undoes
 * this on unbind. The constructor finds each required view in source, keeps it in a field and
 * attaches a debouncing listener that passes the clicked view to the target. The one-argument form
 * uses the window's decor view as source.
 */
package com.zalvonor.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MoreActivity_ViewBinding extends BaseActivity_ViewBinding {

  private MoreActivity target;

  private View llWebshopView;
  private View llYpfavView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_webshop, "method 'doOperateClick'");
    llWebshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ypfav, "method 'doOperateClick'");
    llYpfavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    llWebshopView.setOnClickListener(null);
    llWebshopView = null;
    llYpfavView.setOnClickListener(null);
    llYpfavView = null;

    super.unbind();
  }
}
