/*
 * Binds SetOrderAddProduceOptionActivity's four view fields and routes clicks on the delete view
 * to deleteThisClick, and unbind reverses both. The delete view has no field on the activity, so
 * only the private reference here lets unbind detach its listener.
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

public class SetOrderAddProduceOptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetOrderAddProduceOptionActivity target;

  private View tvDelThisView;

  @UiThread
  public SetOrderAddProduceOptionActivity_ViewBinding(SetOrderAddProduceOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrderAddProduceOptionActivity_ViewBinding(final SetOrderAddProduceOptionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.llDetailFragment = Utils.findRequiredViewAsType(source, R.id.ll_detail_fragment, "field 'llDetailFragment'", LinearLayout.class);
    // The description names only the handler because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_del_this, "method 'deleteThisClick'");
    tvDelThisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteThisClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetOrderAddProduceOptionActivity target = this.target;
    // A second unbind throws here; nulling target right after marks the binding cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.tabs = null;
    target.pager = null;
    target.llDetailFragment = null;

    // Detaching the listener stops further deleteThisClick calls on the released activity.
    tvDelThisView.setOnClickListener(null);
    tvDelThisView = null;

    super.unbind();
  }
}
