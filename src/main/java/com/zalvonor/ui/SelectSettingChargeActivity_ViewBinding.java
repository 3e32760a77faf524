/*
 * Binds the charge-settings screen's views from a layout root into the activity's fields and wires
 * the start-order button. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor fills the fields and keeps the button view so that unbind can
 * remove its listener later. unbind works once: it clears the fields, detaches the button listener
 * and then lets the base binding release its own views.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;

public class SelectSettingChargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectSettingChargeActivity target;

  private View bntStartOrderView;

  @UiThread
  public SelectSettingChargeActivity_ViewBinding(SelectSettingChargeActivity target) {
    // Using the decor view as the root means every id below is searched in the whole window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSettingChargeActivity_ViewBinding(SelectSettingChargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call fails with an exception that quotes the field text if the
    // id is missing or the view has another type, so a layout change shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchant_logo, "field 'ivMerchantLogo'", CircularImageView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.gvPeopleNum = Utils.findRequiredViewAsType(source, R.id.gv_people_num, "field 'gvPeopleNum'", PackageGridView.class);
    target.llShowPeopleNum = Utils.findRequiredViewAsType(source, R.id.ll_show_people_num, "field 'llShowPeopleNum'", LinearLayout.class);
    View view;
    // This view is only given a click handler and is not stored on the activity, so this binding
    // keeps its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.bnt_start_order, "method 'startOrderClick'");
    bntStartOrderView = view;
    // DebouncingOnClickListener forwards to doClick, which then calls startOrderClick on the
    // target, so rapid repeated taps do not each start an order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrderClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSettingChargeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMerchantLogo = null;
    target.tvTableNo = null;
    target.gvPeopleNum = null;
    target.llShowPeopleNum = null;

    // Removing the listener drops the anonymous class that still refers to the activity.
    bntStartOrderView.setOnClickListener(null);
    bntStartOrderView = null;

    super.unbind();
  }
}
