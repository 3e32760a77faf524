/*
 * Connects MerchantOrderActivity's annotated view fields and click handlers to views found by ID
 * under a root view, and undoes that on unbind. The one-argument constructor uses the window's
 * decor view as the root. The three clickable views are kept in fields so unbind can detach their
 * listeners after clearing the activity's view references. A second unbind throws
 * IllegalStateException.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MerchantOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantOrderActivity target;

  /**
   * Holds the language label so that unbind can remove its click listener.
   */
  private View view2131428579;

  private View view2131427837;

  private View view2131427887;

  @UiThread
  public MerchantOrderActivity_ViewBinding(MerchantOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOrderActivity_ViewBinding(final MerchantOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing from the layout or the view has the
    // wrong type, and names the field in the message.
    target.iv_merchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_manage_merchantLogo, "field 'iv_merchantLogo'", ImageView.class);
    target.tv_merchantName = Utils.findRequiredViewAsType(source, R.id.tv_manage_merchantName, "field 'tv_merchantName'", TextView.class);
    target.tv_merchantCode = Utils.findRequiredViewAsType(source, R.id.tv_manage_merchantCode, "field 'tv_merchantCode'", TextView.class);
    // The same view serves as both the tvLanguage field and the click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'doLanguageClick'");
    target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    view2131428579 = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach doLanguageClick on
    // the captured activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLanguageClick();
      }
    });
    target.iv_wifiStrength = Utils.findRequiredViewAsType(source, R.id.iv_wifiStrength, "field 'iv_wifiStrength'", ImageView.class);
    target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", ImageView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_checkOrder, "field 'llCheckOrder' and method 'doOrderCheck'");
    target.llCheckOrder = Utils.castView(view, R.id.ll_checkOrder, "field 'llCheckOrder'", LinearLayout.class);
    view2131427837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOrderCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'doOrders'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view2131427887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOrders();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.iv_merchantLogo = null;
    target.tv_merchantName = null;
    target.tv_merchantCode = null;
    target.tvLanguage = null;
    target.iv_wifiStrength = null;
    target.iv_battery = null;
    target.tv_battery = null;
    target.tv_time = null;
    target.llCheckOrder = null;
    target.llOrder = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes that capture it.
    view2131428579.setOnClickListener(null);
    view2131428579 = null;
    view2131427837.setOnClickListener(null);
    view2131427837 = null;
    view2131427887.setOnClickListener(null);
    view2131427887 = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
