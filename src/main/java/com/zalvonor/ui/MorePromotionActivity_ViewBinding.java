/*
 * Binds the list view and the no-data text view of MorePromotionActivity into its mlistview and
 * tvNodata fields, failing at bind time if either is missing or of another class, and nulls both
 * on unbind. Because target is cleared first, a second unbind throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MorePromotionActivity_ViewBinding extends BaseActivity_ViewBinding {

  private MorePromotionActivity target;

  @UiThread
  public MorePromotionActivity_ViewBinding(MorePromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePromotionActivity_ViewBinding(MorePromotionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mlistview = Utils.findRequiredViewAsType(source, R.id.more_listview, "field 'mlistview'", ListView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    MorePromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared before the base class unbinds its own views.
    target.mlistview = null;
    target.tvNodata = null;

    super.unbind();
  }
}
