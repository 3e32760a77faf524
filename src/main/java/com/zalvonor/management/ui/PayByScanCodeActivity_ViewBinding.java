/*
 * Binds the four views PayByScanCodeActivity uses for its title, QR image, tip text and icon,
 * looking each up by id under the given root. The lookup throws if a view is missing or has the
 * wrong type. unbind clears those fields and then calls the base binding; a second call throws
 * because target is already null.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class PayByScanCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayByScanCodeActivity target;

  @UiThread
  public PayByScanCodeActivity_ViewBinding(PayByScanCodeActivity target) {
    // Uses the window's decor view as root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayByScanCodeActivity_ViewBinding(PayByScanCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivWifiQrCode = Utils.findRequiredViewAsType(source, R.id.iv_wifiQrCode, "field 'ivWifiQrCode'", ImageView.class);
    target.tv_wechatAndAlipayTip = Utils.findRequiredViewAsType(source, R.id.tv_wechatAndAlipayTip, "field 'tv_wechatAndAlipayTip'", TextView.class);
    target.ivYopoint = Utils.findRequiredViewAsType(source, R.id.iv_yopoint, "field 'ivYopoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayByScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivWifiQrCode = null;
    target.tv_wechatAndAlipayTip = null;
    target.ivYopoint = null;

    super.unbind();
  }
}
