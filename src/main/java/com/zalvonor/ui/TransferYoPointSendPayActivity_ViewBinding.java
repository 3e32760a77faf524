/*
 * Binds the three labels and the confirm button, and routes debounced taps on the button to
 * confirmClick. Only the confirm view is kept, so that unbind can detach its listener before
 * nulling the fields, and unbind may run once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class TransferYoPointSendPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferYoPointSendPayActivity target;

  private View confirmView;

  @UiThread
  public TransferYoPointSendPayActivity_ViewBinding(TransferYoPointSendPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferYoPointSendPayActivity_ViewBinding(final TransferYoPointSendPayActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPayAmt = Utils.findRequiredViewAsType(source, R.id.tv_payAmt, "field 'tvPayAmt'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmClick'");
    // A single lookup serves as both the button field and the click source.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // confirmClick takes no argument, so the clicked view is dropped.
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransferYoPointSendPayActivity target = this.target;
    // The nulled target marks the binding as cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPayAmt = null;
    target.tvReceived = null;
    target.btnConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
