/*
 * Connects MailPrizeActivity's annotated fields and its redeem click to the views under a root
 * view. The constructor looks up each required view by id and stores it in the target's field. It
 * also hooks the redeem button to redeemClick. unbind releases the fields and the listener, and it
 * may run only once.
 */
package com.zalvonor.ui.mail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MailPrizeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MailPrizeActivity target;

  private View btnRedeemView;

  @UiThread
  public MailPrizeActivity_ViewBinding(MailPrizeActivity target) {
    // The single-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailPrizeActivity_ViewBinding(final MailPrizeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string is used in the error raised when the required view is absent or of
    // another type.
    target.et_confirmCode = Utils.findRequiredViewAsType(source, R.id.et_confirmCode, "field 'et_confirmCode'", EditText.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_redeem, "method 'redeemClick'");
    btnRedeemView = view;
    // The debouncing listener ignores a second click that arrives too soon after the first, so a
    // quick double tap calls redeemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemClick();
      }
    });
  }

  @Override
  public void unbind() {
    final MailPrizeActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_confirmCode = null;
    target.reback = null;

    btnRedeemView.setOnClickListener(null);
    btnRedeemView = null;

    super.unbind();
  }
}
