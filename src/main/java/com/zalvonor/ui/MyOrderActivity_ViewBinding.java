/*
 * Binds MyOrderActivity's date buttons, empty-state label, order list and back layout. Taps on
 * both date buttons go to the activity's single onClick, which tells them apart by view id. The
 * two buttons are kept so unbind can remove their listeners. unbind nulls every bound field, may
 * run only once, and finishes with the base binding's unbind.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderActivity target;

  private View view2131427493;

  private View view2131427503;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Taking the decor view as the root means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'onClick'");
    target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
    view2131427493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date_end, "field 'btnDateEnd' and method 'onClick'");
    target.btnDateEnd = Utils.castView(view, R.id.btn_date_end, "field 'btnDateEnd'", Button.class);
    view2131427503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.listviewMyorder = Utils.findRequiredViewAsType(source, R.id.listview_myorder, "field 'listviewMyorder'", ListView.class);
    // reback is bound here but is given no listener.
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.btnDateEnd = null;
    target.tvData = null;
    target.listviewMyorder = null;
    target.reback = null;

    view2131427493.setOnClickListener(null);
    view2131427493 = null;
    view2131427503.setOnClickListener(null);
    view2131427503 = null;

    super.unbind();
  }
}
