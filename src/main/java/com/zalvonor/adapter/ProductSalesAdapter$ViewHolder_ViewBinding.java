/*
 * Binds the name, quantity and amount text views of the sales-report row holder to views found by
 * id in an inflated row. Each lookup is required and type-checked. unbind clears the fields and
 * throws if it is called a second time.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class ProductSalesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSalesAdapter.ViewHolder target;

  @UiThread
  public ProductSalesAdapter$ViewHolder_ViewBinding(ProductSalesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProductSalesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeat unbind fail with IllegalStateException.
    this.target = null;

    target.tvProdName = null;
    target.tvSale = null;
    target.tvAmount = null;
  }
}
