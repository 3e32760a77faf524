/*
 * Binds BillDetailsActivity's amount field and sends taps on the confirm button and on the parent
 * layout to doConfirmClick and doHideKeyboard. The two clickable views are kept in fields of their
 * own, because only the listeners refer to them. unbind detaches both listeners and clears every
 * reference. A second unbind throws IllegalStateException.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class BillDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillDetailsActivity target;

  private View btnConfirmView;

  private View llParentView;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    View view;
    // The confirm button has no activity field, so this lookup serves only the click binding and
    // its message names only the method.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doConfirmClick'");
    btnConfirmView = view;
    // Debouncing drops rapid repeat taps, which works together with the ButtonUtil check inside
    // doConfirmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'doHideKeyboard'");
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so doHideKeyboard can take that view's window token.
        target.doHideKeyboard(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // views are released.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;

    super.unbind();
  }
}
