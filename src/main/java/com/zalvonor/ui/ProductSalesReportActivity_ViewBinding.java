/*
 * Binds the product sales report screen. It looks up eighteen views by id in a root view, stores
 * them in ProductSalesReportActivity's fields, and clears them again on unbind. The constructor
 * lets the base binding fill the base activity's fields first, then fills this class's own. unbind
 * runs in reverse order: it clears its own fields, then hands off to the base. The target field
 * doubles as the bound/unbound flag, so one instance can be unbound only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ProductSalesReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ProductSalesReportActivity target;

  @UiThread
  public ProductSalesReportActivity_ViewBinding(ProductSalesReportActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSalesReportActivity_ViewBinding(ProductSalesReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The quoted text names the field in that error, so the layout and these fields must
    // change together.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amountTitle, "field 'tvAmountTitle'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_orderCount, "field 'tvOrderCount'", TextView.class);
    // reback and rl_prodCode are layouts, not text views, so their ids must sit on a LinearLayout
    // and a RelativeLayout respectively.
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_prodCode = Utils.findRequiredViewAsType(source, R.id.tv_prodCode, "field 'tv_prodCode'", TextView.class);
    target.tv_additionAmount = Utils.findRequiredViewAsType(source, R.id.tv_additionAmount, "field 'tv_additionAmount'", TextView.class);
    target.tv_matchAmount = Utils.findRequiredViewAsType(source, R.id.tv_matchAmount, "field 'tv_matchAmount'", TextView.class);
    target.tv_prodAmount = Utils.findRequiredViewAsType(source, R.id.tv_prodAmount, "field 'tv_prodAmount'", TextView.class);
    target.tv_couponAmount = Utils.findRequiredViewAsType(source, R.id.tv_couponAmount, "field 'tv_couponAmount'", TextView.class);
    target.tv_refundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tv_refundAmount'", TextView.class);
    target.tv_refundOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundOrderAmount, "field 'tv_refundOrderAmount'", TextView.class);
    target.tv_refundProdAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundProdAmount, "field 'tv_refundProdAmount'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_prodCode = Utils.findRequiredViewAsType(source, R.id.rl_prodCode, "field 'rl_prodCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductSalesReportActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed even if the activity object is kept alive.
    target.tvProdName = null;
    target.tvSale = null;
    target.tvAmountTitle = null;
    target.tvOrderAmount = null;
    target.tvOrderCount = null;
    target.reback = null;
    target.tvTitle = null;
    target.tv_prodCode = null;
    target.tv_additionAmount = null;
    target.tv_matchAmount = null;
    target.tv_prodAmount = null;
    target.tv_couponAmount = null;
    target.tv_refundAmount = null;
    target.tv_refundOrderAmount = null;
    target.tv_refundProdAmount = null;
    target.tv_code = null;
    target.tv_name = null;
    target.rl_prodCode = null;

    super.unbind();
  }
}
