/*
 * Connects SettleSuccessActivity's nine view fields to views in a layout tree and routes the
 * confirm button to doConfirmClick. The activity calls ButterKnife.bind in onCreate after
 * setContentView, which runs this binding. unbind clears those fields, detaches the button's
 * listener and then calls the base unbind; after that the bindings are gone, and a second call
 * throws IllegalStateException.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SettleSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; the guard in unbind checks it.
   */
  private SettleSuccessActivity target;

  /**
   * Kept only so unbind can remove the confirm button's listener, since the activity has no field
   * for that button.
   */
  private View view7f0b0058;

  @UiThread
  public SettleSuccessActivity_ViewBinding(SettleSuccessActivity target) {
    // Looks the views up in the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleSuccessActivity_ViewBinding(final SettleSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCurrcen = Utils.findRequiredViewAsType(source, R.id.tv_currcen, "field 'tvCurrcen'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tv_changeTitle = Utils.findRequiredViewAsType(source, R.id.tv_changeTitle, "field 'tv_changeTitle'", TextView.class);
    target.ll_giveChange = Utils.findRequiredViewAsType(source, R.id.ll_giveChange, "field 'll_giveChange'", LinearLayout.class);
    target.tv_change_cur = Utils.findRequiredViewAsType(source, R.id.tv_change_cur, "field 'tv_change_cur'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    // The button is bound for its click only; a missing btn_confirm id fails here, naming
    // doConfirmClick in the error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doConfirmClick'");
    view7f0b0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettleSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is rejected by the guard even if a later step
    // fails.
    this.target = null;

    target.tvOrderTime = null;
    target.tvTableNo = null;
    target.tvOrderNo = null;
    target.tvCurrcen = null;
    target.tvAmount = null;
    target.tv_changeTitle = null;
    target.ll_giveChange = null;
    target.tv_change_cur = null;
    target.tv_change = null;

    view7f0b0058.setOnClickListener(null);
    view7f0b0058 = null;

    super.unbind();
  }
}
