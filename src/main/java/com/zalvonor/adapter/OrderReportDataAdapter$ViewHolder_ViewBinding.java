/*
 * Looks up the image view and four text views of an OrderReportDataAdapter.ViewHolder in a row
 * view and stores them in the holder, and clears them again on unbind. unbind nulls the target
 * before the fields, so calling it twice throws IllegalStateException.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class OrderReportDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderReportDataAdapter.ViewHolder target;

  @UiThread
  public OrderReportDataAdapter$ViewHolder_ViewBinding(OrderReportDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The first lookup expects an ImageView and the others expect TextViews. A missing id or a
    // wrong view class throws, and the quoted field name appears in the error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayDsyType = Utils.findRequiredViewAsType(source, R.id.tv_pay_dsy_type, "field 'tvPayDsyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReportDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvCode = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvPayDsyType = null;
  }
}
