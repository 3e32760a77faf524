/*
 * Connects a ProduceManageActivity's views to its fields and sends taps to its doOperateClick
 * handler. The two-argument constructor finds each view under the source view, casts it, stores it
 * on the target and attaches a debouncing click listener. The one-argument form uses the activity
 * window's decor view as that source. Clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners after clearing the target's fields; unbind may run only
 * once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ProduceManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ProduceManageActivity target;

  /**
   * Same view as target.ll_prodType, kept here so its listener can still be removed after the
   * target field is cleared.
   */
  private View view2131427757;

  private View view2131427764;

  private View view2131427766;

  private View view2131427767;

  /**
   * Holds the ll_option_classify view, which has a click handler but no field on the target, so
   * this is the only reference unbind can use to detach its listener.
   */
  private View view2131427769;

  private View view2131427768;

  @UiThread
  public ProduceManageActivity_ViewBinding(ProduceManageActivity target) {
    // Searches the window's decor view, so every id bound below must exist somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceManageActivity_ViewBinding(final ProduceManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the exception message includes this
    // description string, so a layout missing the view fails at bind time rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.ll_prodType, "field 'll_prodType' and method 'doOperateClick'");
    target.ll_prodType = Utils.castView(view, R.id.ll_prodType, "field 'll_prodType'", LinearLayout.class);
    view2131427757 = view;
    // All clickable rows share doOperateClick and pass the tapped view, so the activity must tell
    // them apart by the view it receives; the debouncing listener drops repeat taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prodRelease, "field 'll_prodRelease' and method 'doOperateClick'");
    target.ll_prodRelease = Utils.castView(view, R.id.ll_prodRelease, "field 'll_prodRelease'", LinearLayout.class);
    view2131427764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mixSetting, "field 'll_mixSetting' and method 'doOperateClick'");
    target.ll_mixSetting = Utils.castView(view, R.id.ll_mixSetting, "field 'll_mixSetting'", LinearLayout.class);
    view2131427766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_groupSetting, "field 'll_groupSetting' and method 'doOperateClick'");
    target.ll_groupSetting = Utils.castView(view, R.id.ll_groupSetting, "field 'll_groupSetting'", LinearLayout.class);
    view2131427767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salesPromSetting, "field 'll_salesPromSetting' and method 'doOperateClick'");
    target.ll_salesPromSetting = Utils.castView(view, R.id.ll_salesPromSetting, "field 'll_salesPromSetting'", LinearLayout.class);
    view2131427768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    // Icons are bound as fields only, with no listeners, using a lookup that finds and casts in
    // one step.
    target.iv_prodType = Utils.findRequiredViewAsType(source, R.id.iv_prodType, "field 'iv_prodType'", ImageView.class);
    target.iv_prodRelease = Utils.findRequiredViewAsType(source, R.id.iv_prodRelease, "field 'iv_prodRelease'", ImageView.class);
    target.iv_mixSetting = Utils.findRequiredViewAsType(source, R.id.iv_mixSetting, "field 'iv_mixSetting'", ImageView.class);
    target.iv_groupSetting = Utils.findRequiredViewAsType(source, R.id.iv_groupSetting, "field 'iv_groupSetting'", ImageView.class);
    target.iv_salesPromSetting = Utils.findRequiredViewAsType(source, R.id.iv_salesPromSetting, "field 'iv_salesPromSetting'", ImageView.class);
    // This row is bound only for its click handler; the description names no field because the
    // target gets none.
    view = Utils.findRequiredView(source, R.id.ll_option_classify, "method 'doOperateClick'");
    view2131427769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProduceManageActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_prodType = null;
    target.ll_prodRelease = null;
    target.ll_mixSetting = null;
    target.ll_groupSetting = null;
    target.ll_salesPromSetting = null;
    target.iv_prodType = null;
    target.iv_prodRelease = null;
    target.iv_mixSetting = null;
    target.iv_groupSetting = null;
    target.iv_salesPromSetting = null;

    // Each anonymous listener holds the target activity, so the listeners are removed explicitly;
    // otherwise views that outlive the activity would keep it reachable.
    view2131427757.setOnClickListener(null);
    view2131427757 = null;
    view2131427764.setOnClickListener(null);
    view2131427764 = null;
    view2131427766.setOnClickListener(null);
    view2131427766 = null;
    view2131427767.setOnClickListener(null);
    view2131427767 = null;
    view2131427768.setOnClickListener(null);
    view2131427768 = null;
    view2131427769.setOnClickListener(null);
    view2131427769 = null;

    // Parent bindings are released last, after this class's own references are cleared.
    super.unbind();
  }
}
