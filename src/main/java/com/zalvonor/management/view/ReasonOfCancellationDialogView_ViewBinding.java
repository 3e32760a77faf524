/*
 * Connects ReasonOfCancellationDialogView's annotated fields and close handler to views, in the
 * form ButterKnife.bind uses. The constructor looks up the title and grid views and a debounced
 * click on the close icon that calls closeClick. unbind reverses this and may run only once.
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

public class ReasonOfCancellationDialogView_ViewBinding implements Unbinder {
  private ReasonOfCancellationDialogView target;

  private View viewIvClose;

  @UiThread
  public ReasonOfCancellationDialogView_ViewBinding(ReasonOfCancellationDialogView target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonOfCancellationDialogView_ViewBinding(final ReasonOfCancellationDialogView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvOrderReason = Utils.findRequiredViewAsType(source, R.id.gv_order_reason, "field 'gvOrderReason'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    viewIvClose = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonOfCancellationDialogView target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvOrderReason = null;

    // Removing the listener drops the view's reference to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
