/*
 * Generated ButterKnife binding that fills the group-chooser row holder with its name TextView and
 * child-group ImageView, then clears both again on unbind.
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

public class ProdSalesTypChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProdSalesTypChooseAdapter.ViewHolder target;

  @UiThread
  public ProdSalesTypChooseAdapter$ViewHolder_ViewBinding(ProdSalesTypChooseAdapter.ViewHolder target,
      View source) {
    // Lookups throw if either id is missing from the row or has another view type.
    this.target = target;

    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.ivChildGroup = Utils.findRequiredViewAsType(source, R.id.iv_childGroup, "field 'ivChildGroup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdSalesTypChooseAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, and the target is dropped first so a repeat is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.ivChildGroup = null;
  }
}
