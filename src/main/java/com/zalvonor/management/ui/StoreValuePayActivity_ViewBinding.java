/*
 * Binds StoreValuePayActivity's annotated views and click handlers and tears them down again. The
 * constructor assigns ten required views to the activity's fields and attaches debouncing click
 * listeners to four views: scan, search, confirm and the parent layout. Confirm and the parent
 * layout have no field on the activity, so only their click listener refers to them. All four
 * clickable views are kept here so unbind can detach their listeners. unbind clears the target
 * first, so a second call throws, then nulls every field before removing the listeners and
 * delegating to the base binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class StoreValuePayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreValuePayActivity target;

  private View llScanView;
  private View tvSearchView;
  private View tvConfirmView;
  private View layoutParentView;

  @UiThread
  public StoreValuePayActivity_ViewBinding(StoreValuePayActivity target) {
    // Searches from the window decor view, so the activity's layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreValuePayActivity_ViewBinding(StoreValuePayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_tableNo, "field 'tvTableNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCurrcen = Utils.findRequiredViewAsType(source, R.id.tv_currcen, "field 'tvCurrcen'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'll_scan' and method 'doScanClick'");
    target.ll_scan = Utils.castView(view, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doScanClick();
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tv_cur = Utils.findRequiredViewAsType(source, R.id.tv_cur, "field 'tv_cur'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'getNFCardBalanceClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNFCardBalanceClick();
      }
    });
    // Only a listener is bound here; the message names just the method because no activity field
    // holds this view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'doConfirmClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_parent, "method 'hideKeyboardClick'");
    layoutParentView = view;
    // The clicked view is passed on so hideKeyboardClick can take its window token.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreValuePayActivity target = this.target;
    // A second unbind throws here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvTableNo = null;
    target.tvOrderNo = null;
    target.tvCurrcen = null;
    target.tvAmount = null;
    target.et_cardNo = null;
    target.ll_scan = null;
    target.tvBalance = null;
    target.tv_cur = null;
    target.tv_search = null;

    // Listeners are removed so the detached views no longer call into the activity.
    llScanView.setOnClickListener(null);
    llScanView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    layoutParentView.setOnClickListener(null);
    layoutParentView = null;

    super.unbind();
  }
}
