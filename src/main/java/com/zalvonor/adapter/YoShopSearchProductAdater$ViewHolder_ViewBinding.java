/*
 * Binds each view of a product search row to the fields of YoShopSearchProductAdater.ViewHolder,
 * looking every one up by id in the row's root view. The constructor fills the holder's sixteen
 * fields in one pass. unbind later drops them and its own reference to the holder, and it may be
 * called only once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class YoShopSearchProductAdater$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private YoShopSearchProductAdater.ViewHolder target;

  /**
   * Marked to run on the UI thread; source is the row root that every id is searched in.
   */
  @UiThread
  public YoShopSearchProductAdater$ViewHolder_ViewBinding(
      YoShopSearchProductAdater.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // source or the view found is not of the given type, so the row layout must contain all
    // sixteen ids.
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    // viewProdimg is kept as a plain View, so no type check is made for it.
    target.viewProdimg = Utils.findRequiredView(source, R.id.view_prodimg, "field 'viewProdimg'");
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_soldOut, "field 'tvSoldOut'", TextView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_foodName, "field 'tvFoodName'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tvMarketPrice'", TextView.class);
    target.tvSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_saleTitle, "field 'tvSaleTitle'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_saleCount, "field 'tvSaleCount'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_nowPrice, "field 'tvNowPrice'", TextView.class);
    target.btnPackage = Utils.findRequiredViewAsType(source, R.id.btn_package, "field 'btnPackage'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartNum, "field 'tvCartNum'", TextView.class);
    target.layoutDecrease = Utils.findRequiredViewAsType(source, R.id.layout_decrease, "field 'layoutDecrease'", LinearLayout.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buyCount, "field 'tvBuyCount'", TextView.class);
    target.layoutIncrease = Utils.findRequiredViewAsType(source, R.id.layout_increase, "field 'layoutIncrease'", LinearLayout.class);
    target.llProdOpera = Utils.findRequiredViewAsType(source, R.id.ll_prodOpera, "field 'llProdOpera'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoShopSearchProductAdater.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder no longer refers to the row's views.
    target.ivFood = null;
    target.viewProdimg = null;
    target.tvSoldOut = null;
    target.tvFoodName = null;
    target.tvMarketPrice = null;
    target.tvSaleTitle = null;
    target.tvSaleCount = null;
    target.llLabel = null;
    target.tvDiscount = null;
    target.tvNowPrice = null;
    target.btnPackage = null;
    target.tvCartNum = null;
    target.layoutDecrease = null;
    target.tvBuyCount = null;
    target.layoutIncrease = null;
    target.llProdOpera = null;
  }
}
