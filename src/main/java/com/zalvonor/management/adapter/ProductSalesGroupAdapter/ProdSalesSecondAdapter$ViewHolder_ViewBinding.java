/*
 * Fills a ProdSalesSecondAdapter.ViewHolder with the name text and indicator image found in a row
 * view by id, and clears those fields again when unbind runs.
 */
package com.zalvonor.management.adapter.ProductSalesGroupAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class ProdSalesSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProdSalesSecondAdapter.ViewHolder target;

  @UiThread
  public ProdSalesSecondAdapter$ViewHolder_ViewBinding(ProdSalesSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.ivChildGroup = Utils.findRequiredViewAsType(source, R.id.iv_childGroup, "field 'ivChildGroup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdSalesSecondAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.ivChildGroup = null;
  }
}
