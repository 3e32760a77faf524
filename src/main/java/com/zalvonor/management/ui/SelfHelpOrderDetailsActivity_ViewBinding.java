/*
 * Binds the order-details activity's layout views to its fields, wires two click handlers, and
 * undoes both on unbind. The constructor looks up each required view by id inside the source view,
 * which is the window's decor view by default, and casts it to the field's type. It keeps the two
 * clickable views in its own fields so that unbind can detach their listeners after the target's
 * fields are nulled. unbind works once; target is cleared on the first call, so a second call
 * throws.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SelfHelpOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelfHelpOrderDetailsActivity target;

  private View tvCancalBillView;
  private View tvOrderView;

  @UiThread
  public SelfHelpOrderDetailsActivity_ViewBinding(SelfHelpOrderDetailsActivity target) {
    // This form searches the whole window, so the activity's content view must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfHelpOrderDetailsActivity_ViewBinding(final SelfHelpOrderDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderTableno = Utils.findRequiredViewAsType(source, R.id.order_tableno, "field 'orderTableno'", TextView.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", RecyclerView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Fetched as a plain View so that one reference serves both the field cast and the listener;
    // the description string names both uses in the exception thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancalBill, "field 'tvCancalBill' and method 'cancalBillClick'");
    target.tvCancalBill = Utils.castView(view, R.id.tv_cancalBill, "field 'tvCancalBill'", TextView.class);
    tvCancalBillView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap calls
    // cancalBillClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancalBillClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvCrder' and method 'doSearchClick'");
    target.tvCrder = Utils.castView(view, R.id.tv_order, "field 'tvCrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelfHelpOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTime = null;
    target.orderTableno = null;
    target.lvOrder = null;
    target.tvOrderStatus = null;
    target.tvCancalBill = null;
    target.tvCrder = null;

    // Listeners are removed through the saved references because the target's fields were nulled
    // just above.
    tvCancalBillView.setOnClickListener(null);
    tvCancalBillView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;

    super.unbind();
  }
}
