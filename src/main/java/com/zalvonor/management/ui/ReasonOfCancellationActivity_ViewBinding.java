/*
 * Binds ReasonOfCancellationActivity's reason list, submit button and no-data text, and routes
 * submit clicks through a debounced listener to submitClick. The submit view is also kept
 * privately so that unbind can remove that listener after nulling the three fields. A second
 * unbind throws.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ReasonOfCancellationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReasonOfCancellationActivity target;

  private View view7f0908ec;

  @UiThread
  public ReasonOfCancellationActivity_ViewBinding(ReasonOfCancellationActivity target) {
    // Looks up views across the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonOfCancellationActivity_ViewBinding(final ReasonOfCancellationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvReason = Utils.findRequiredViewAsType(source, R.id.lv_reason, "field 'lvReason'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0908ec = view;
    // The debouncer drops quick repeat taps before they reach submitClick, which also applies its
    // own ButtonUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    ReasonOfCancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvReason = null;
    target.tvSubmit = null;
    target.tvNodata = null;

    // Removing the listener releases the anonymous class that holds the activity.
    view7f0908ec.setOnClickListener(null);
    view7f0908ec = null;

    super.unbind();
  }
}
