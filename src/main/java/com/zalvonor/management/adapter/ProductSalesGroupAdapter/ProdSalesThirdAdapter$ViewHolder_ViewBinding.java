/*
 * Finds the name text in a row view by id and assigns it to a ProdSalesThirdAdapter.ViewHolder;
 * unbind clears that field.
 */
package com.zalvonor.management.adapter.ProductSalesGroupAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class ProdSalesThirdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProdSalesThirdAdapter.ViewHolder target;

  @UiThread
  public ProdSalesThirdAdapter$ViewHolder_ViewBinding(ProdSalesThirdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming tvProdName if the row has no view with this id or the view is not
    // a TextView.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdSalesThirdAdapter.ViewHolder target = this.target;
    // Nulling target makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
  }
}
