/*
 * Butter Knife binding for WebshopActivity: the constructor finds the tab strip and label
 * container in the source view and routes clicks on the search field to doSearchWebShop through a
 * debouncing listener. unbind reverses both steps and may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.yopoint.R;

public class WebshopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebshopActivity target;

  /**
   * The clicked view is kept so unbind can detach its listener.
   */
  private View view7f0b026b;

  @UiThread
  public WebshopActivity_ViewBinding(WebshopActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebshopActivity_ViewBinding(final WebshopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_webshop, "field 'tabs'", PagerSlidingTabStrip.class);
    target.webshopLabel = Utils.findRequiredViewAsType(source, R.id.slide_webshop_label, "field 'webshopLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.input_webshop_search_query, "method 'doSearchWebShop'");
    view7f0b026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearchWebShop();
      }
    });
  }

  @Override
  public void unbind() {
    WebshopActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.webshopLabel = null;

    // The click listener is removed before the reference is dropped, so the view no longer calls
    // into the activity.
    view7f0b026b.setOnClickListener(null);
    view7f0b026b = null;

    super.unbind();
  }
}
