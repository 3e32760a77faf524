/*
 * Routes the change-password and activate buttons of ActivatePwdActivity to doChangePasswordClick
 * and doActivateClick through debouncing listeners. It assigns no view fields, only click
 * handlers, and unbind removes them once.
 */
package com.zalvonor.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ActivatePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivatePwdActivity target;

  private View view2131427478;

  private View view2131427480;

  @UiThread
  public ActivatePwdActivity_ViewBinding(ActivatePwdActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivatePwdActivity_ViewBinding(final ActivatePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the button id is missing, binding fails here, and the message names the target method.
    view = Utils.findRequiredView(source, R.id.bt_changePassword, "method 'doChangePasswordClick'");
    view2131427478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_activate, "method 'doActivateClick'");
    view2131427480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doActivateClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind throws at the check above.
    this.target = null;

    // Detaching the listeners drops the buttons' references to the activity.
    view2131427478.setOnClickListener(null);
    view2131427478 = null;
    view2131427480.setOnClickListener(null);
    view2131427480 = null;

    super.unbind();
  }
}
