/*
 * Wires a YoShopProdMenuDetailFragment to its inflated layout. The constructor finds each view by
 * ID, stores the typed view in the fragment's field and attaches debouncing click listeners that
 * call the fragment's handlers. Every view that gets a listener is also kept in a field of this
 * class so unbind can detach it. unbind sets the fragment's view fields to null, removes each
 * listener it set, and throws if called twice.
 */
package com.zalvonor.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.yopoint.R;

public class YoShopProdMenuDetailFragment_ViewBinding implements Unbinder {
  private YoShopProdMenuDetailFragment target;

  /**
   * Views that carry click listeners, held here because goHome, rl_search and reback have no field
   * in the fragment.
   */
  private View tvAddToborcartView;
  private View btnDecreaseView;
  private View btnIncreaseView;
  private View goHomeView;
  private View rlSearchView;
  private View rebackView;

  @UiThread
  public YoShopProdMenuDetailFragment_ViewBinding(final YoShopProdMenuDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.slideMenuImage = Utils.findRequiredViewAsType(source, R.id.slideMenuImage, "field 'slideMenuImage'", SlideAdvertiseView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_saleCount, "field 'tvSaleCount'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    // Looked up once as a plain View so the same object receives both the typed field assignment
    // and the listener; the description string appears in the error thrown when the ID is missing.
    view = Utils.findRequiredView(source, R.id.tv_addToborcart, "field 'tvAddToborcart' and method 'doAddToBorcart'");
    target.tvAddToborcart = Utils.castView(view, R.id.tv_addToborcart, "field 'tvAddToborcart'", TextView.class);
    tvAddToborcartView = view;
    // ButterKnife's debouncing listener ignores a click arriving before the main thread has
    // re-enabled clicks after the previous one, and this applies across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddToBorcart(p0);
      }
    });
    target.tvProdnum = Utils.findRequiredViewAsType(source, R.id.tv_prodnum, "field 'tvProdnum'", TextView.class);
    // btn_decrease is routed to increaseProdClick, the fragment's handler that lowers the count.
    view = Utils.findRequiredView(source, R.id.btn_decrease, "field 'btnDecrease' and method 'increaseProdClick'");
    target.btnDecrease = Utils.castView(view, R.id.btn_decrease, "field 'btnDecrease'", ImageButton.class);
    btnDecreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseProdClick();
      }
    });
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buyCount, "field 'tvBuyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_increase, "field 'btnIncrease' and method 'doIncreaseBuyCount'");
    target.btnIncrease = Utils.castView(view, R.id.btn_increase, "field 'btnIncrease'", ImageButton.class);
    btnIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doIncreaseBuyCount();
      }
    });
    target.layoutBuyCount = Utils.findRequiredViewAsType(source, R.id.layout_buyCount, "field 'layoutBuyCount'", LinearLayout.class);
    target.webviewProdDetail = Utils.findRequiredViewAsType(source, R.id.webview_prodDetail, "field 'webviewProdDetail'", WebView.class);
    target.tvNoMsgTip = Utils.findRequiredViewAsType(source, R.id.tv_noMsgTip, "field 'tvNoMsgTip'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // Only a listener is bound for goHome, but a missing ID still throws because the lookup is
    // required.
    view = Utils.findRequiredView(source, R.id.goHome, "method 'goMainAction'");
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMainAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'doSearchClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reback, "method 'rebackOnClick'");
    rebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebackOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoShopProdMenuDetailFragment target = this.target;
    // A second unbind call throws instead of dereferencing null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideMenuImage = null;
    target.tvProdName = null;
    target.tvSaleCount = null;
    target.tvProductPrice = null;
    target.tvAddToborcart = null;
    target.tvProdnum = null;
    target.btnDecrease = null;
    target.tvBuyCount = null;
    target.btnIncrease = null;
    target.layoutBuyCount = null;
    target.webviewProdDetail = null;
    target.tvNoMsgTip = null;
    target.tvDiscount = null;

    // The stored views are still valid here because only the fragment's fields were set to null
    // above; each listener is removed before its reference is dropped.
    tvAddToborcartView.setOnClickListener(null);
    tvAddToborcartView = null;
    btnDecreaseView.setOnClickListener(null);
    btnDecreaseView = null;
    btnIncreaseView.setOnClickListener(null);
    btnIncreaseView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rebackView.setOnClickListener(null);
    rebackView = null;
  }
}
