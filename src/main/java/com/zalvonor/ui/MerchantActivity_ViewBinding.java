/*
 * Wires the search input of a MerchantActivity so that a click calls its doSearch, and undoes that
 * wiring in unbind. The one-argument constructor looks views up from the window's decor view, and
 * the other takes any root view. unbind may run only once, because a second call finds target
 * already null and throws.
 */
package com.zalvonor.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MerchantActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantActivity target;

  /**
   * Keeps the search input so unbind can detach its click listener.
   */
  private View view7f0b026a;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_search_query, "method 'doSearch'");
    view7f0b026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSearch();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous class, which holds target, so the view no longer
    // refers to the activity.
    view7f0b026a.setOnClickListener(null);
    view7f0b026a = null;

    super.unbind();
  }
}
