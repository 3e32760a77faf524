/*
 * Fills a pay-icon row holder's image and title fields from the row view by id, with each lookup
 * failing if the view is absent or of another type, and later clears those fields through unbind.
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

public class YoShopPayIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YoShopPayIconAdapter.ViewHolder target;

  @UiThread
  public YoShopPayIconAdapter$ViewHolder_ViewBinding(YoShopPayIconAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoShopPayIconAdapter.ViewHolder target = this.target;
    // Because target is set to null right after this check, a second call to unbind throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPay = null;
    target.tvPayTitle = null;
  }
}
