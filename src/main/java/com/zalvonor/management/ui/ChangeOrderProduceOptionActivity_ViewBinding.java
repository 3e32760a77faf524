/*
 * Binds ChangeOrderProduceOptionActivity's five view fields from its layout and routes debounced
 * clicks on the confirm view to confirmClick. Each field is looked up by id under a source view
 * and cast to its declared type. unbind clears these fields and the listener, and may run only
 * once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;

public class ChangeOrderProduceOptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeOrderProduceOptionActivity target;

  /**
   * Kept only so unbind can remove the confirm view's click listener.
   */
  private View setorderOkView;

  @UiThread
  public ChangeOrderProduceOptionActivity_ViewBinding(ChangeOrderProduceOptionActivity target) {
    // The decor view as root lets lookups reach every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOrderProduceOptionActivity_ViewBinding(final ChangeOrderProduceOptionActivity target,
      View source) {
    // The base class binds its views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.llDetailFragment = Utils.findRequiredViewAsType(source, R.id.ll_detail_fragment, "field 'llDetailFragment'", LinearLayout.class);
    // This view is both assigned to setorderOk and given the click handler, so it is fetched once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.setorder_ok, "field 'setorderOk' and method 'confirmClick'");
    target.setorderOk = Utils.castView(view, R.id.setorder_ok, "field 'setorderOk'", TextView.class);
    setorderOkView = view;
    // Debouncing drops a click arriving before the previous one is processed, so a double tap
    // calls confirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeOrderProduceOptionActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.tabs = null;
    target.pager = null;
    target.llDetailFragment = null;
    target.setorderOk = null;

    // The listener captures the activity, so it is removed before the reference to the view is
    // dropped.
    setorderOkView.setOnClickListener(null);
    setorderOkView = null;

    super.unbind();
  }
}
