/*
 * Binds the icon and the four text fields of OrderReportDataAdapter.ViewHolder from a row view by
 * id. On unbind it drops its reference to the holder and nulls each field.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class OrderReportDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderReportDataAdapter.ViewHolder target;

  @UiThread
  public OrderReportDataAdapter$ViewHolder_ViewBinding(OrderReportDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivImage must resolve to an ImageView and the others to TextViews; a missing id or a
    // different type fails at this point.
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
    // Guards against a double unbind: the first call clears target, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvCode = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvPayDsyType = null;
  }
}
