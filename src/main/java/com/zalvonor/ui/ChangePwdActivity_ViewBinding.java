/*
 * Binds ChangePwdActivity's three password fields and its email field to views by id. It also
 * routes clicks on the confirm button to doChangePws. Unbind clears the fields and removes the
 * click listener.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ChangePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePwdActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View confirmView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_oldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'et_oldPwd'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'et_newPwd'", EditText.class);
    target.et_retypeNewPwd = Utils.findRequiredViewAsType(source, R.id.et_retypeNewPwd, "field 'et_retypeNewPwd'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    confirmView = Utils.findRequiredView(source, R.id.bt_confirm, "method 'doChangePws'");
    // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before its
    // re-enable runs on the main thread, which limits double taps before doChangePws's own check.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doChangePws(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldPwd = null;
    target.et_newPwd = null;
    target.et_retypeNewPwd = null;
    target.edt_email = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
