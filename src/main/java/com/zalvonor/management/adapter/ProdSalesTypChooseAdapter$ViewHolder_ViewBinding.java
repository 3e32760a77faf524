/*
 * Connects a ProdSalesTypChooseAdapter row holder to its two views and releases them again.
 * ButterKnife.bind on the holder creates this object, and findRequiredViewAsType fails at once if
 * an id is missing or the view is of the wrong type.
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

public class ProdSalesTypChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProdSalesTypChooseAdapter.ViewHolder target;

  @UiThread
  public ProdSalesTypChooseAdapter$ViewHolder_ViewBinding(ProdSalesTypChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.ivChildGroup = Utils.findRequiredViewAsType(source, R.id.iv_childGroup, "field 'ivChildGroup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdSalesTypChooseAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call clears the holder's view fields and the stored
    // target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.ivChildGroup = null;
  }
}
