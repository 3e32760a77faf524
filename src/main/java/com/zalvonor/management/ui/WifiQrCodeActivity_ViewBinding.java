/*
 * Butterknife binding for WifiQrCodeActivity. It finds the QR image view by id, assigns it to the
 * activity and makes clicks on tv_edit call doWifiEdit. unbind clears the image field and the
 * click listener, and it throws IllegalStateException if it runs twice.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class WifiQrCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WifiQrCodeActivity target;

  private View tvEditView;

  @UiThread
  public WifiQrCodeActivity_ViewBinding(WifiQrCodeActivity target) {
    // Uses the window's decor view as the source view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiQrCodeActivity_ViewBinding(WifiQrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_wifiQrCode = Utils.findRequiredViewAsType(source, R.id.iv_wifiQrCode, "field 'iv_wifiQrCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'doWifiEdit'");
    tvEditView = view;
    // Clicks reach doWifiEdit through DebouncingOnClickListener. tvEditView is kept so that unbind
    // can remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doWifiEdit();
      }
    });
  }

  @Override
  public void unbind() {
    WifiQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wifiQrCode = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;

    super.unbind();
  }
}
