/*
 * Links the three PlaceOrderActivity view fields to their views by id. The activity constructor
 * uses the window's decor view as the root to search. unbind clears those fields again.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class PlaceOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaceOrderActivity target;

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Under the ButterKnife contract, a required view that is missing or of the wrong type throws,
    // so the layout must contain all three ids.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.lvPiaceOrder = Utils.findRequiredViewAsType(source, R.id.lv_piaceOrder, "field 'lvPiaceOrder'", ListView.class);
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.tv_hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second unbind is refused, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.lvPiaceOrder = null;
    target.hadShowAllTips = null;

    super.unbind();
  }
}
