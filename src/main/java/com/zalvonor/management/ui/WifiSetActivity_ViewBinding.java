/*
 * Binds WifiSetActivity's two text inputs and type label to views under a given root, and undoes
 * that in unbind. The constructor looks up each required view by id and stores it in the
 * activity's field. It then attaches debouncing listeners that forward taps on the type row to
 * chooseType and taps on the save button to saveClick. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and listeners, then defers to the base
 * binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class WifiSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WifiSetActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View rlPwdTypeView;

  private View tvSaveView;

  @UiThread
  public WifiSetActivity_ViewBinding(WifiSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiSetActivity_ViewBinding(final WifiSetActivity target, View source) {
    // The base activity's bindings are made first, against the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.et_wifiName = Utils.findRequiredViewAsType(source, R.id.et_wifiName, "field 'et_wifiName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tv_pwdType = Utils.findRequiredViewAsType(source, R.id.tv_pwdType, "field 'tv_pwdType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwdType, "method 'chooseType'");
    rlPwdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    WifiSetActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_wifiName = null;
    target.etPwd = null;
    target.tv_pwdType = null;

    rlPwdTypeView.setOnClickListener(null);
    rlPwdTypeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
