/*
 * Connects a MyVoucherActivity to its layout. It looks up five views and stores them in the
 * activity's fields, and it wires four views to the activity's click handlers: showUsageRule,
 * doMail, doMoreVoucher and iSee. The binding keeps its own references to the four clickable
 * views, so unbind can detach their listeners after the activity's fields are cleared. The binding
 * must be built after the layout is set, because every lookup is required, and unbind may run only
 * once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.yopoint.R;

public class MyVoucherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the binding as already
   * released.
   */
  private MyVoucherActivity target;

  private View usageRuleView;

  private View ivMailView;

  private View tvMoreVoucherView;

  private View tvISeeView;

  @UiThread
  public MyVoucherActivity_ViewBinding(MyVoucherActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoucherActivity_ViewBinding(final MyVoucherActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivUsageRule = Utils.findRequiredViewAsType(source, R.id.iv_usage_rule, "field 'ivUsageRule'", ImageView.class);
    // This view is both a field and a click target, so it is found once as a plain View. It is
    // then cast to LinearLayout for the field and kept raw in usageRuleView for unbinding.
    View view = Utils.findRequiredView(source, R.id.ll_usage_rule, "field 'llUsageRule' and method 'showUsageRule'");
    target.llUsageRule = Utils.castView(view, R.id.ll_usage_rule, "field 'llUsageRule'", LinearLayout.class);
    usageRuleView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not run showUsageRule twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUsageRule();
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.rlVoucherUsageRule = Utils.findRequiredViewAsType(source, R.id.rl_voucher_usage_rule, "field 'rlVoucherUsageRule'", RelativeLayout.class);
    // iv_mail has a click handler but no field on the activity, so only this binding holds the
    // view.
    view = Utils.findRequiredView(source, R.id.iv_mail, "method 'doMail'");
    ivMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_voucher, "method 'doMoreVoucher'");
    tvMoreVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMoreVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_see, "method 'iSee'");
    tvISeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iSee();
      }
    });
  }

  @Override
  public void unbind() {
    MyVoucherActivity target = this.target;
    // A second unbind finds target null and fails here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUsageRule = null;
    target.llUsageRule = null;
    target.tabs = null;
    target.viewPage = null;
    target.rlVoucherUsageRule = null;

    usageRuleView.setOnClickListener(null);
    usageRuleView = null;
    ivMailView.setOnClickListener(null);
    ivMailView = null;
    tvMoreVoucherView.setOnClickListener(null);
    tvMoreVoucherView = null;
    tvISeeView.setOnClickListener(null);
    tvISeeView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
