/*
 * Binds the gv_setorder GridView from the source view into the target fragment's gvSetorder field,
 * and unbind clears it again.
 */
package com.zalvonor.management.ui.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class UnpaidTableNoFragment_ViewBinding implements Unbinder {
  private UnpaidTableNoFragment target;

  @UiThread
  public UnpaidTableNoFragment_ViewBinding(UnpaidTableNoFragment target, View source) {
    this.target = target;

    target.gvSetorder = Utils.findRequiredViewAsType(source, R.id.gv_setorder, "field 'gvSetorder'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidTableNoFragment target = this.target;
    // A second unbind throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvSetorder = null;
  }
}
