/*
 * Binds the views of a ChangeOrderActivity layout to the activity's fields and routes clicks on
 * five views to its handler methods, then undoes both in unbind. The constructors look each view
 * up by id under a source view, cast it to the field's type and assign it on the target. Views
 * that carry a click handler are also kept in this object's own fields so unbind can detach their
 * listeners. unbind may run only once: it nulls target first, so a second call throws, and it
 * clears this class's bindings before the base class clears its own.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ChangeOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private ChangeOrderActivity target;

  /**
   * This and the four View fields below are kept only so unbind can remove their click listeners.
   */
  private View rlSelectTablenoView;

  private View tvCancelOrderView;

  private View addProductView;

  private View confirmView;

  private View settlementView;

  @UiThread
  public ChangeOrderActivity_ViewBinding(ChangeOrderActivity target) {
    // Uses the window's decor view as the root, so lookups cover every view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOrderActivity_ViewBinding(final ChangeOrderActivity target, View source) {
    // The base class binds its own views first; this constructor adds the views specific to this
    // activity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_select_tableno, "field 'rlSelectTableno' and method 'selectTablenoClick'");
    target.rlSelectTableno = Utils.castView(view, R.id.rl_select_tableno, "field 'rlSelectTableno'", RelativeLayout.class);
    rlSelectTablenoView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // processed, so a double tap calls selectTablenoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTablenoClick();
      }
    });
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvToPayCur = Utils.findRequiredViewAsType(source, R.id.tv_toPayCur, "field 'tvToPayCur'", TextView.class);
    target.tvOrderTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_orderTotalFee, "field 'tvOrderTotalFee'", TextView.class);
    target.lvEditorder = Utils.findRequiredViewAsType(source, R.id.lv_editorder, "field 'lvEditorder'", ListView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'cancelOrderClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrderClick();
      }
    });
    // Only a click handler is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'addProductClick'");
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProductClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    // Clicks on the settlement layout call printOrderClick.
    view = Utils.findRequiredView(source, R.id.ll_settlement, "method 'printOrderClick'");
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printOrderClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated call fail at the check above.
    this.target = null;

    target.rlSelectTableno = null;
    target.tvTableNo = null;
    target.tvNodata = null;
    target.tvToPayCur = null;
    target.tvOrderTotalFee = null;
    target.lvEditorder = null;
    target.tvOrderNo = null;
    target.tvCancelOrder = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    rlSelectTablenoView.setOnClickListener(null);
    rlSelectTablenoView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;

    // Base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
