/*
 * Binds the service-bell activity's grid view field to its layout and clears it again on unbind.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ServiceBellActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceBellActivity target;

  @UiThread
  public ServiceBellActivity_ViewBinding(ServiceBellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceBellActivity_ViewBinding(ServiceBellActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a GridView.
    target.servicebell_gridview = Utils.findRequiredViewAsType(source, R.id.servicebell_gridview, "field 'servicebell_gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    ServiceBellActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicebell_gridview = null;

    super.unbind();
  }
}
