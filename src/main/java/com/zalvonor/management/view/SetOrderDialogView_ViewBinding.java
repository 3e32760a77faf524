/*
 * Looks up the views of a SetOrderDialogView by id, stores them in its fields, and wires six
 * clickable views to its handler methods; unbind undoes all of this. The constructor does every
 * lookup at once, so the dialog's content must already be set when it runs, and a missing id fails
 * at that point. The six clicked views are also kept in this binding, because unbind needs each
 * one to detach its listener and the dialog has no field for two of them. unbind may run only once
 * per binding.
 */
package com.zalvonor.management.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SetOrderDialogView_ViewBinding implements Unbinder {
  private SetOrderDialogView target;

  /**
   * Kept only so unbind can remove the listener on the back row; the same view is also stored in
   * target.reback.
   */
  private View rebackClickView;

  private View addCartClickView;

  private View orderNewClickView;

  private View orderSaveClickView;

  private View minusClickView;

  private View plusClickView;

  /**
   * Searches from the dialog window's decor view, which holds the views only after content has
   * been set on the dialog.
   */
  @UiThread
  public SetOrderDialogView_ViewBinding(SetOrderDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrderDialogView_ViewBinding(final SetOrderDialogView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // id is absent or the view has the wrong type, so a layout change that drops an id fails here
    // at bind time.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    // A view that is both a field and a click target is found once untyped, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.reback, "field 'reback' and method 'orderDialogViewBack'");
    target.reback = Utils.castView(view, R.id.reback, "field 'reback'", LinearLayout.class);
    rebackClickView = view;
    // The debouncing listener drops rapid repeat taps, so one tap on back reaches
    // orderDialogViewBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderDialogViewBack();
      }
    });
    target.rcySpec = Utils.findRequiredViewAsType(source, R.id.rcy_spec, "field 'rcySpec'", RecyclerView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prodPrice, "field 'tvProdPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addCart, "field 'tvAddCart' and method 'addCartClick'");
    target.tvAddCart = Utils.castView(view, R.id.tv_addCart, "field 'tvAddCart'", TextView.class);
    addCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCartClick();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llAddCart = Utils.findRequiredViewAsType(source, R.id.ll_addCart, "field 'llAddCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_orderNew, "field 'tvOrderNew' and method 'orderNewClick'");
    target.tvOrderNew = Utils.castView(view, R.id.tv_orderNew, "field 'tvOrderNew'", TextView.class);
    orderNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderNewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_save, "field 'tvOrderSave' and method 'changeOrderfinishClick'");
    target.tvOrderSave = Utils.castView(view, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
    orderSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeOrderfinishClick();
      }
    });
    target.tvProdPty = Utils.findRequiredViewAsType(source, R.id.tv_prodPty, "field 'tvProdPty'", TextView.class);
    // Minus and plus have handlers but no field on the dialog, so these saved views are the only
    // references to them.
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'subCartOneClick'");
    minusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subCartOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'addCartOneClick'");
    plusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCartOneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderDialogView target = this.target;
    // Clearing this.target first makes a second unbind call throw here instead of running on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.imClose = null;
    target.tvClose = null;
    target.reback = null;
    target.rcySpec = null;
    target.tvProdPrice = null;
    target.tvAddCart = null;
    target.tvCount = null;
    target.llAddCart = null;
    target.tvOrderNew = null;
    target.tvOrderSave = null;
    target.tvProdPty = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture the dialog.
    rebackClickView.setOnClickListener(null);
    rebackClickView = null;
    addCartClickView.setOnClickListener(null);
    addCartClickView = null;
    orderNewClickView.setOnClickListener(null);
    orderNewClickView = null;
    orderSaveClickView.setOnClickListener(null);
    orderSaveClickView = null;
    minusClickView.setOnClickListener(null);
    minusClickView = null;
    plusClickView.setOnClickListener(null);
    plusClickView = null;
  }
}
