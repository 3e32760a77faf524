/*
 * Wires the voucher redemption screen's shop-number field and its confirm and cancel buttons to
 * the activity, and undoes that on unbind. Lookups are required, so a layout lacking one of these
 * IDs fails construction with an IllegalStateException. The two button views are kept here only so
 * unbind can detach their listeners. Unbind throws if it is called a second time.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class UseVoucherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UseVoucherActivity target;

  private View btnConfirmView;

  private View btnCancelView;

  @UiThread
  public UseVoucherActivity_ViewBinding(UseVoucherActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseVoucherActivity_ViewBinding(final UseVoucherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if edit_shopNo is missing or not an EditText; doUseVoucher later reads this field.
    target.edit_shopNo = Utils.findRequiredViewAsType(source, R.id.edit_shopNo, "field 'edit_shopNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doUseVoucher'");
    btnConfirmView = view;
    // The debounced listener drops a tap that arrives before the previous one's re-enable post has
    // run, in addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUseVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'doCancelUseVoucher'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancelUseVoucher();
      }
    });
  }

  @Override
  public void unbind() {
    UseVoucherActivity target = this.target;
    // Guards against a double unbind, after which the button fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_shopNo = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    super.unbind();
  }
}
