/*
 * Binds ShopActivity to its layout. The two-argument constructor stores twenty-two display-only
 * views on the activity. For each of nine clickable rows, it looks the view up once, casts it into
 * the activity field and attaches a debounced listener that calls the matching doInShop method.
 * unbind clears all thirty-one activity fields, then removes the nine listeners through this
 * class's private copies, and finally releases the base binding. Those copies are needed because
 * the activity fields are already null when the listeners are removed.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.yopoint.R;

public class ShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind; a null value here means the bindings were already cleared.
   */
  private ShopActivity target;

  /**
   * One private reference per clickable row; prodInfoViewClick belongs to prod_info_view despite
   * its different naming pattern.
   */
  private View linearVipView;
  private View prodInfoViewClick;
  private View linearDiscountView;
  private View linearWifiView;
  private View linearServiceView;
  private View linearPlaycardView;
  private View linearLunchView;
  private View linearPayView;
  private View linearOrderView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // class, so layout edits surface when the activity binds.
    target.iv_checkin = Utils.findRequiredViewAsType(source, R.id.iv_checkin, "field 'iv_checkin'", ImageView.class);
    target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    target.iv_bell = Utils.findRequiredViewAsType(source, R.id.iv_bell, "field 'iv_bell'", ImageView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.imageview_order_eat = Utils.findRequiredViewAsType(source, R.id.imageview_order_eat, "field 'imageview_order_eat'", ImageView.class);
    target.market_mc = Utils.findRequiredViewAsType(source, R.id.market_mc, "field 'market_mc'", ImageView.class);
    target.prod_img = Utils.findRequiredViewAsType(source, R.id.prod_img, "field 'prod_img'", ImageView.class);
    // The field name and resource id differ here: tv_shopName comes from textview_shopname, just
    // as view_starLevel comes from star_level and tvNum from tv_num, so renaming an id means
    // editing these lookups.
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.textview_shopname, "field 'tv_shopName'", TextView.class);
    target.tv_order_eat = Utils.findRequiredViewAsType(source, R.id.tv_order_eat, "field 'tv_order_eat'", TextView.class);
    target.prod_name = Utils.findRequiredViewAsType(source, R.id.prod_name, "field 'prod_name'", TextView.class);
    target.prod_price = Utils.findRequiredViewAsType(source, R.id.prod_price, "field 'prod_price'", TextView.class);
    target.market_price = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    target.save_price = Utils.findRequiredViewAsType(source, R.id.save_price, "field 'save_price'", TextView.class);
    target.sell_amount = Utils.findRequiredViewAsType(source, R.id.sell_amount, "field 'sell_amount'", TextView.class);
    target.welcom_tips_msg = Utils.findRequiredViewAsType(source, R.id.welcom_tips_msg, "field 'welcom_tips_msg'", TextView.class);
    View view;
    // A view that is both a field and a click target is resolved once here; the description names
    // both uses so an error message covers either.
    view = Utils.findRequiredView(source, R.id.linear_vip, "field 'linear_vip' and method 'doInShopVipCard'");
    // castView throws IllegalStateException naming linear_vip if the view found is not a
    // LinearLayout.
    target.linear_vip = Utils.castView(view, R.id.linear_vip, "field 'linear_vip'", LinearLayout.class);
    linearVipView = view;
    // The debounce state is shared across these listeners, so a second row tapped before the main
    // thread re-enables clicks is ignored as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopVipCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.prod_info_view, "field 'prod_info_view' and method 'doInShopProdInfo'");
    target.prod_info_view = Utils.castView(view, R.id.prod_info_view, "field 'prod_info_view'", LinearLayout.class);
    prodInfoViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopProdInfo();
      }
    });
    // A display-only lookup between the clickable rows; each lookup reads directly from source, so
    // their order does not affect one another.
    target.welcom_tips = Utils.findRequiredViewAsType(source, R.id.welcom_tips, "field 'welcom_tips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_discount, "field 'linear_discount' and method 'doInShopDiscount'");
    target.linear_discount = Utils.castView(view, R.id.linear_discount, "field 'linear_discount'", LinearLayout.class);
    linearDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopDiscount();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wifi, "field 'linear_wifi' and method 'doInShopConnectWifi'");
    target.linear_wifi = Utils.castView(view, R.id.linear_wifi, "field 'linear_wifi'", LinearLayout.class);
    linearWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopConnectWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_service, "field 'linear_service' and method 'doInShopService'");
    target.linear_service = Utils.castView(view, R.id.linear_service, "field 'linear_service'", LinearLayout.class);
    linearServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopService();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_playcard, "field 'linear_playcard' and method 'doInShopPlayCard'");
    target.linear_playcard = Utils.castView(view, R.id.linear_playcard, "field 'linear_playcard'", LinearLayout.class);
    linearPlaycardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopPlayCard();
      }
    });
    // The type check confirms that the layout places SlideAdvertiseView at this id.
    target.slideAdvertise = Utils.findRequiredViewAsType(source, R.id.slideAdvertise, "field 'slideAdvertise'", SlideAdvertiseView.class);
    target.view_starLevel = Utils.findRequiredViewAsType(source, R.id.star_level, "field 'view_starLevel'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.linear_lunch, "field 'linear_lunch' and method 'doInShopLunch'");
    target.linear_lunch = Utils.castView(view, R.id.linear_lunch, "field 'linear_lunch'", LinearLayout.class);
    linearLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopLunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pay, "field 'linear_pay' and method 'doInShopPay'");
    target.linear_pay = Utils.castView(view, R.id.linear_pay, "field 'linear_pay'", LinearLayout.class);
    linearPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order, "field 'linear_order' and method 'doInShopOrder'");
    target.linear_order = Utils.castView(view, R.id.linear_order, "field 'linear_order'", LinearLayout.class);
    linearOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInShopOrder();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // Calling unbind again after it has run throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding or using its views once unbound.
    target.iv_checkin = null;
    target.iv_discount = null;
    target.iv_vip = null;
    target.iv_pay = null;
    target.iv_bell = null;
    target.iv_order = null;
    target.iv_icon = null;
    target.imageview_order_eat = null;
    target.market_mc = null;
    target.prod_img = null;
    target.tv_shopName = null;
    target.tv_order_eat = null;
    target.prod_name = null;
    target.prod_price = null;
    target.market_price = null;
    target.save_price = null;
    target.sell_amount = null;
    target.welcom_tips_msg = null;
    target.linear_vip = null;
    target.prod_info_view = null;
    target.welcom_tips = null;
    target.linear_discount = null;
    target.linear_wifi = null;
    target.linear_service = null;
    target.linear_playcard = null;
    target.slideAdvertise = null;
    target.view_starLevel = null;
    target.linear_lunch = null;
    target.linear_pay = null;
    target.linear_order = null;
    target.tvNum = null;

    // target.linear_vip and the other row fields are already null at this point, so each listener
    // is removed through the binding's own copy.
    linearVipView.setOnClickListener(null);
    linearVipView = null;
    prodInfoViewClick.setOnClickListener(null);
    prodInfoViewClick = null;
    linearDiscountView.setOnClickListener(null);
    linearDiscountView = null;
    linearWifiView.setOnClickListener(null);
    linearWifiView = null;
    linearServiceView.setOnClickListener(null);
    linearServiceView = null;
    linearPlaycardView.setOnClickListener(null);
    linearPlaycardView = null;
    linearLunchView.setOnClickListener(null);
    linearLunchView = null;
    linearPayView.setOnClickListener(null);
    linearPayView = null;
    linearOrderView.setOnClickListener(null);
    linearOrderView = null;

    // The base binding is released last, after everything this class attached.
    super.unbind();
  }
}
