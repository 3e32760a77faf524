/*
 * Binds NearShopDialogActivity's list and heading views and routes clicks on R.id.linear_cancel to
 * doCancel. It keeps the cancel view so unbind can remove the listener. Every lookup is required,
 * so a layout missing any of the three ids fails when the binding is built.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class NearShopDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NearShopDialogActivity target;

  /**
   * Held only so unbind can detach the cancel listener; the activity has no field for this view.
   */
  private View linearCancelView;

  @UiThread
  public NearShopDialogActivity_ViewBinding(NearShopDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearShopDialogActivity_ViewBinding(final NearShopDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nearshopListView = Utils.findRequiredViewAsType(source, R.id.nearshop_listview, "field 'nearshopListView'", ListView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.textview_shopname, "field 'tv_shopName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.linear_cancel, "method 'doCancel'");
    linearCancelView = view;
    // The debouncing listener ignores a repeat click that arrives before the first is handled, so
    // finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    NearShopDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearshopListView = null;
    target.tv_shopName = null;

    linearCancelView.setOnClickListener(null);
    linearCancelView = null;

    super.unbind();
  }
}
