/*
 * Connects AMapLocationActivity's annotated view fields to the views in its layout and releases
 * them again. The one-argument constructor uses the window's decor view as the root for the
 * lookups. unbind clears the fields and may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AMapLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AMapLocationActivity target;

  @UiThread
  public AMapLocationActivity_ViewBinding(AMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapLocationActivity_ViewBinding(AMapLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and typed. A missing id, or a view of another type, fails here
    // instead of leaving a null field.
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.evSearchQuery = Utils.findRequiredViewAsType(source, R.id.ev_search_query, "field 'evSearchQuery'", EditText.class);
    target.rvStreetAddress = Utils.findRequiredViewAsType(source, R.id.rv_street_address, "field 'rvStreetAddress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AMapLocationActivity target = this.target;
    // A second call throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSearch = null;
    target.evSearchQuery = null;
    target.rvStreetAddress = null;

    super.unbind();
  }
}
