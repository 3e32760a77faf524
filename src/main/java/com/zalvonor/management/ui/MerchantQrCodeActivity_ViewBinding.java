/*
 * Looks up MerchantQrCodeActivity's QR and logo image views by ID, under the window decor view by
 * default, and clears them on unbind. findRequiredViewAsType throws if either view is missing or
 * of the wrong type. A second unbind throws IllegalStateException because target is cleared the
 * first time.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MerchantQrCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantQrCodeActivity target;

  @UiThread
  public MerchantQrCodeActivity_ViewBinding(MerchantQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantQrCodeActivity_ViewBinding(MerchantQrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.iv_merchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchantLogo, "field 'iv_merchantLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MerchantQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qrcode = null;
    target.iv_merchantLogo = null;

    // The base class bindings are released after this activity's two fields are cleared.
    super.unbind();
  }
}
