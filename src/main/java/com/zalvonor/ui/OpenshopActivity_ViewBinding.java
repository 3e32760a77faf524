/*
 * Wires the two choice rows of OpenshopActivity to its doOpenPhysical and doOpenWebShop methods
 * through debounced click listeners, and removes those listeners in unbind before the base binding
 * is released.
 */
package com.zalvonor.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class OpenshopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpenshopActivity target;

  /**
   * These views are kept only so unbind can remove their listeners, which hold the activity
   * through the captured constructor parameter.
   */
  private View physicalView;

  private View webShopView;

  @UiThread
  public OpenshopActivity_ViewBinding(OpenshopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenshopActivity_ViewBinding(final OpenshopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_openphysical, "method 'doOpenPhysical'");
    physicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenPhysical();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_openwebshop, "method 'doOpenWebShop'");
    webShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenWebShop();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here instead of calling setOnClickListener on views already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    physicalView.setOnClickListener(null);
    physicalView = null;
    webShopView.setOnClickListener(null);
    webShopView = null;

    super.unbind();
  }
}
