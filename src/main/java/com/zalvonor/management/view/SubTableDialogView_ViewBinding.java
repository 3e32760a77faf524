/*
 * Fills SubTableDialogView's tvTableName, gvTable and tvNodata fields from its layout and sends
 * clicks on iv_close to closeClick through a debounced listener. unbind clears those fields and
 * removes the listener, and it may run only once.
 */
package com.zalvonor.management.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SubTableDialogView_ViewBinding implements Unbinder {
  private SubTableDialogView target;

  private View ivCloseView;

  @UiThread
  public SubTableDialogView_ViewBinding(SubTableDialogView target) {
    // The decor view is the lookup root, so the dialog's content must be set before this runs, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTableDialogView_ViewBinding(final SubTableDialogView target, View source) {
    this.target = target;

    View view;
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.gvTable = Utils.findRequiredViewAsType(source, R.id.gv_table, "field 'gvTable'", GridView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // iv_close is the only view with a listener, so it is the only one kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTableDialogView target = this.target;
    // After the first unbind the target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableName = null;
    target.gvTable = null;
    target.tvNodata = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
