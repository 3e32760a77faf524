/*
 * Wires AccountLoginActivity's password field, welcome text and avatar to the views in the layout.
 * It routes the forgot-password and login buttons to the activity's click methods through
 * debouncing listeners. unbind undoes all of this, and only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AccountLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountLoginActivity target;

  /**
   * Kept so unbind can detach the forgot-password listener; the login button's view is kept the
   * same way in the next field.
   */
  private View view2131427481;

  private View view2131427482;

  @UiThread
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.tx_welcomTip = Utils.findRequiredViewAsType(source, R.id.tx_welcomTip, "field 'tx_welcomTip'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    // findRequiredView fails at bind time if the button is missing from the layout, and its
    // message names the method the button was meant for.
    view = Utils.findRequiredView(source, R.id.bt_forgeetPwd, "method 'doForgetPwdClick'");
    view2131427481 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, on
    // top of the activity's own ButtonUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doForgetPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'doLoginClick'");
    view2131427482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_password = null;
    target.tx_welcomTip = null;
    target.headImg = null;

    // Listeners are removed so the buttons no longer reference the activity after unbind.
    view2131427481.setOnClickListener(null);
    view2131427481 = null;
    view2131427482.setOnClickListener(null);
    view2131427482 = null;

    super.unbind();
  }
}
