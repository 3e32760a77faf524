/*
 * Binds the single name text view of a YoShopSearchRecordAdapter.ViewHolder by id from the row
 * view and clears it on unbind, which throws IllegalStateException if called a second time.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class YoShopSearchRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YoShopSearchRecordAdapter.ViewHolder target;

  @UiThread
  public YoShopSearchRecordAdapter$ViewHolder_ViewBinding(
      YoShopSearchRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming 'tvProdName', if the row lacks tv_prod_name or that view is not a TextView.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoShopSearchRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
  }
}
