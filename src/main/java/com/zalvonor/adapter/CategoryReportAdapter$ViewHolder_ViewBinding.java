/*
 * Binds the three text views of a CategoryReportAdapter.ViewHolder to their ids in one row and
 * clears them again on unbind. Each lookup throws IllegalStateException if its id is missing or
 * its view is of another type. unbind may run only once, since a second call finds target already
 * null.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class CategoryReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryReportAdapter.ViewHolder target;

  @UiThread
  public CategoryReportAdapter$ViewHolder_ViewBinding(CategoryReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.tvSale = null;
    target.tvAmount = null;
  }
}
