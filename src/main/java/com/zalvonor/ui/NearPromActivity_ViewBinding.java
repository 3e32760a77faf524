/*
 * Binds NearPromActivity's single grid field to R.id.gv_merchant and nulls it again on unbind; a
 * layout without that view fails when the binding is built.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class NearPromActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NearPromActivity target;

  @UiThread
  public NearPromActivity_ViewBinding(NearPromActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearPromActivity_ViewBinding(NearPromActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType also checks that the view is a GridView and raises an error naming
    // field 'gvMerchant' when it is not.
    target.gvMerchant = Utils.findRequiredViewAsType(source, R.id.gv_merchant, "field 'gvMerchant'", GridView.class);
  }

  @Override
  public void unbind() {
    NearPromActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMerchant = null;

    super.unbind();
  }
}
