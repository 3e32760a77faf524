/*
 * Connects BaseActivity's click handlers to the reback, goHome and layout_parent views, using
 * DebouncingOnClickListener, and removes those listeners on unbind. Each view is optional: if an
 * id is not found, that view is skipped and its field stays null.
 */
package com.zalvonor.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonor.yopoint.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Holds each bound view so unbind can remove its listener; stays null if the view was not found.
   */
  private View view2131428745;

  private View view2131427848;

  private View view2131428188;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.reback);
    if (view != null) {
      view2131428745 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doRebackClick();
        }
      });
    }
    view = source.findViewById(R.id.goHome);
    if (view != null) {
      view2131427848 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doGoHomeClick();
        }
      });
    }
    view = source.findViewById(R.id.layout_parent);
    if (view != null) {
      view2131428188 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.hideKeyboardClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that were found are touched; each listener is removed and its reference dropped.
    if (view2131428745 != null) {
      view2131428745.setOnClickListener(null);
      view2131428745 = null;
    }
    if (view2131427848 != null) {
      view2131427848.setOnClickListener(null);
      view2131427848 = null;
    }
    if (view2131428188 != null) {
      view2131428188.setOnClickListener(null);
      view2131428188 = null;
    }
  }
}
