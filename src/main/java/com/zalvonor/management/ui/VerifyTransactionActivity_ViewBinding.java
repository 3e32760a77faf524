/*
 * Butterknife binding for VerifyTransactionActivity. It finds the date, member name and amount
 * text views by id in the source view and assigns them to the activity's fields. unbind clears
 * those fields and fails with IllegalStateException on a second call.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class VerifyTransactionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VerifyTransactionActivity target;

  @UiThread
  public VerifyTransactionActivity_ViewBinding(VerifyTransactionActivity target) {
    // Binds against the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyTransactionActivity_ViewBinding(VerifyTransactionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_txdate = Utils.findRequiredViewAsType(source, R.id.tv_txdate, "field 'tv_txdate'", TextView.class);
    target.tv_memberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tv_memberName'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyTransactionActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_txdate = null;
    target.tv_memberName = null;
    target.tv_pay_amount = null;

    super.unbind();
  }
}
