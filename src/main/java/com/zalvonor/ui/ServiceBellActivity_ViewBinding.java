/*
 * Looks up the bell grid in the activity's layout and stores it in the activity's field, then
 * clears the field again on unbind. No click listeners are wired here.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ServiceBellActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceBellActivity target;

  @UiThread
  public ServiceBellActivity_ViewBinding(ServiceBellActivity target) {
    // The decor view serves as the root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceBellActivity_ViewBinding(ServiceBellActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if servicebell_gridview is missing or is not a GridView.
    target.servicebell_gridview = Utils.findRequiredViewAsType(source, R.id.servicebell_gridview, "field 'servicebell_gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    ServiceBellActivity target = this.target;
    // A second unbind call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicebell_gridview = null;

    super.unbind();
  }
}
