/*
 * Binds SetOrderActivity's order-screen views to its fields and routes clicks on eight of them to
 * its handler methods, and unbind reverses this. The constructor looks up each view under a root
 * view and stores it on the activity. For each clickable view it also keeps the view in a private
 * field here, so unbind can detach the listener after the activity's fields are nulled. unbind may
 * run only once per binding, and it hands off to the base binding last.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.PagerSlidingTabStrip;

public class SetOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private SetOrderActivity target;

  /**
   * Each of the eight View fields holds a clickable view only so unbind can remove its listener;
   * views without handlers get no such field.
   */
  private View llClearInputView;

  private View btnSearchView;

  private View tvSalesOffView;

  private View tvSalesOnView;

  private View layoutShopcartView;

  private View llSelectTablenoView;

  private View ivDeliveryView;

  private View bntRefreshView;

  @UiThread
  public SetOrderActivity_ViewBinding(SetOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrderActivity_ViewBinding(final SetOrderActivity target, View source) {
    // The base binding binds its own fields before this class touches the subclass fields.
    super(target, source);

    this.target = target;

    // Reused as a temporary for each clickable view between its lookup, cast, and listener
    // registration.
    View view;
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // findRequiredView throws if the id is absent, and the quoted description, naming both the
    // field and the handler, goes into that error.
    view = Utils.findRequiredView(source, R.id.ll_clear_input, "field 'llClearInput' and method 'onClearClick'");
    // castView checks that the found view really is the declared widget type before it is
    // assigned.
    target.llClearInput = Utils.castView(view, R.id.ll_clear_input, "field 'llClearInput'", LinearLayout.class);
    llClearInputView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so the handler is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'searchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    // Views with no click handler are found and cast in one step, and no extra reference is kept
    // because there is no listener to remove.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.slideLabel = Utils.findRequiredViewAsType(source, R.id.slide_label, "field 'slideLabel'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tvCartProdNumb = Utils.findRequiredViewAsType(source, R.id.tv_cartProdNumb, "field 'tvCartProdNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sales_off, "field 'tvSalesOff' and method 'doSalesOffClick'");
    target.tvSalesOff = Utils.castView(view, R.id.tv_sales_off, "field 'tvSalesOff'", TextView.class);
    tvSalesOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSalesOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_on, "field 'tvSalesOn' and method 'doSalesOnClick'");
    target.tvSalesOn = Utils.castView(view, R.id.tv_sales_on, "field 'tvSalesOn'", TextView.class);
    tvSalesOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSalesOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shopcart, "field 'layoutShopcart' and method 'goShoppingCart'");
    target.layoutShopcart = Utils.castView(view, R.id.layout_shopcart, "field 'layoutShopcart'", LinearLayout.class);
    layoutShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShoppingCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_tableno, "field 'llSelectTableno' and method 'selectTableNoClick'");
    target.llSelectTableno = Utils.castView(view, R.id.ll_select_tableno, "field 'llSelectTableno'", LinearLayout.class);
    llSelectTablenoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTableNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'doDeliveryClick'");
    target.ivDelivery = Utils.castView(view, R.id.iv_delivery, "field 'ivDelivery'", ImageView.class);
    ivDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDeliveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_refresh, "field 'bntRefresh' and method 'refreshCacheData'");
    target.bntRefresh = Utils.castView(view, R.id.bnt_refresh, "field 'bntRefresh'", Button.class);
    bntRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCacheData();
      }
    });
  }

  @Override
  public void unbind() {
    SetOrderActivity target = this.target;
    // A second unbind call fails here instead of running into null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding unusable even if a later step throws.
    this.target = null;

    target.tvTableNo = null;
    target.etSearch = null;
    target.llClearInput = null;
    target.btnSearch = null;
    target.tabs = null;
    target.slideLabel = null;
    target.pager = null;
    target.tvCartProdNumb = null;
    target.tvSalesOff = null;
    target.tvSalesOn = null;
    target.layoutShopcart = null;
    target.llSelectTableno = null;
    target.ivDelivery = null;
    target.bntRefresh = null;

    // Removing each listener stops the views from calling back into an activity whose fields are
    // already null.
    llClearInputView.setOnClickListener(null);
    llClearInputView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvSalesOffView.setOnClickListener(null);
    tvSalesOffView = null;
    tvSalesOnView.setOnClickListener(null);
    tvSalesOnView = null;
    layoutShopcartView.setOnClickListener(null);
    layoutShopcartView = null;
    llSelectTablenoView.setOnClickListener(null);
    llSelectTablenoView = null;
    ivDeliveryView.setOnClickListener(null);
    ivDeliveryView = null;
    bntRefreshView.setOnClickListener(null);
    bntRefreshView = null;

    // The base binding is released last, after every subclass reference is gone.
    super.unbind();
  }
}
