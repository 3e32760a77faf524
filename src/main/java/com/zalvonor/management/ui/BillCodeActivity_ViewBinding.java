/*
 * Finds BillCodeActivity's QR image, title and amount views under the given root, which defaults
 * to the window's decor view, and assigns them to the activity's fields. No click listeners are
 * bound here, so unbind only has fields to null before handing over to the base class. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class BillCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillCodeActivity target;

  @UiThread
  public BillCodeActivity_ViewBinding(BillCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillCodeActivity_ViewBinding(BillCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout
    // lacking any of these three views fails when binding, not later.
    target.iv_payQrCode = Utils.findRequiredViewAsType(source, R.id.iv_payQrCode, "field 'iv_payQrCode'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    BillCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_payQrCode = null;
    target.tv_title = null;
    target.tv_amount = null;

    super.unbind();
  }
}
