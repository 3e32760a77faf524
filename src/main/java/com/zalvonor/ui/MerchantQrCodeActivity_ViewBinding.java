/*
 * Binds MerchantQrCodeActivity's two ImageViews from its layout and nulls them again on unbind. A
 * second unbind throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MerchantQrCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantQrCodeActivity target;

  /**
   * Uses the window decor view as root, so the layout must already be set.
   */
  @UiThread
  public MerchantQrCodeActivity_ViewBinding(MerchantQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantQrCodeActivity_ViewBinding(MerchantQrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if either id is missing or is not an
    // ImageView.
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

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
