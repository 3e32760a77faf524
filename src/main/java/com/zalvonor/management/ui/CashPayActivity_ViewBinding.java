/*
 * Looks up eleven of CashPayActivity's view fields by id and wires two click targets: the confirm
 * button to doConfirmClick and the parent layout to hideKeyboardClick. The base binding runs first
 * in the constructor and is released last in unbind. A missing id or a view of the wrong class
 * makes the lookup throw.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

/**
 * 现金支付页
 */
public class CashPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashPayActivity target;

  /**
   * Kept only so unbind can detach the listeners. layout_parent has no field in the activity.
   */
  private View tvConfirmView;
  private View layoutParentView;

  @UiThread
  public CashPayActivity_ViewBinding(CashPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPayActivity_ViewBinding(final CashPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.etReceive = Utils.findRequiredViewAsType(source, R.id.et_receive, "field 'etReceive'", EditText.class);
    target.tvCurrcen = Utils.findRequiredViewAsType(source, R.id.tv_currcen, "field 'tvCurrcen'", TextView.class);
    target.tvGiveChange = Utils.findRequiredViewAsType(source, R.id.tv_giveChange, "field 'tvGiveChange'", TextView.class);
    target.tv_cur1 = Utils.findRequiredViewAsType(source, R.id.tv_cur1, "field 'tv_cur1'", TextView.class);
    target.tv_cur2 = Utils.findRequiredViewAsType(source, R.id.tv_cur2, "field 'tv_cur2'", TextView.class);
    // tv_confirm is fetched once and serves both as the tvConfirm field, which doConfirmClick
    // enables and disables, and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'doConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_parent, "method 'hideKeyboardClick'");
    layoutParentView = view;
    // hideKeyboardClick receives the tapped view itself and uses its window token to close the
    // soft keyboard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashPayActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTableNo = null;
    target.tvOrderTime = null;
    target.tvOrderNo = null;
    target.tvAmount = null;
    target.etReceive = null;
    target.tvCurrcen = null;
    target.tvGiveChange = null;
    target.tv_cur1 = null;
    target.tv_cur2 = null;
    target.tvConfirm = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    layoutParentView.setOnClickListener(null);
    layoutParentView = null;

    super.unbind();
  }
}
