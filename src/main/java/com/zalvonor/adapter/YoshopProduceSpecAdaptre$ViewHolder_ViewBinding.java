/*
 * Binds the spec adapter's row holder to its layout: the constructor looks up the tv_prod_name
 * view into tvProdName, and unbind clears that field and the held target.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class YoshopProduceSpecAdaptre$ViewHolder_ViewBinding implements Unbinder {
  private YoshopProduceSpecAdaptre.ViewHolder target;

  @UiThread
  public YoshopProduceSpecAdaptre$ViewHolder_ViewBinding(YoshopProduceSpecAdaptre.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no such view or it is not a TextView.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoshopProduceSpecAdaptre.ViewHolder target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
  }
}
