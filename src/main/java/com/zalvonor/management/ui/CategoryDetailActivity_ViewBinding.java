/*
 * Wires CategoryDetailActivity's view fields to the views of its layout and releases them again.
 * The constructor looks up fifteen views by id (fourteen TextViews and one RelativeLayout) and
 * stores each into the activity's field of the same name. unbind nulls those same fields and then
 * lets the base binding clear its own. Construction must happen after the layout is in place, and
 * unbind may run only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class CategoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity's fields; it is nulled there, which is how a second
   * unbind is detected.
   */
  private CategoryDetailActivity target;

  @UiThread
  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target, View source) {
    // The base binding wires its own fields first, before this class adds the ones declared on
    // CategoryDetailActivity.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted string
    // names the field in that error.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amountTitle, "field 'tvAmountTitle'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_orderCount, "field 'tvOrderCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_additionAmount = Utils.findRequiredViewAsType(source, R.id.tv_additionAmount, "field 'tv_additionAmount'", TextView.class);
    target.tv_matchAmount = Utils.findRequiredViewAsType(source, R.id.tv_matchAmount, "field 'tv_matchAmount'", TextView.class);
    target.tv_prodAmount = Utils.findRequiredViewAsType(source, R.id.tv_prodAmount, "field 'tv_prodAmount'", TextView.class);
    target.tv_couponAmount = Utils.findRequiredViewAsType(source, R.id.tv_couponAmount, "field 'tv_couponAmount'", TextView.class);
    target.tv_refundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tv_refundAmount'", TextView.class);
    target.tv_refundOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundOrderAmount, "field 'tv_refundOrderAmount'", TextView.class);
    target.tv_refundProdAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundProdAmount, "field 'tv_refundProdAmount'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The one binding that is not a TextView; a wrong type in the layout fails here at
    // construction, not later at use.
    target.rl_prodCode = Utils.findRequiredViewAsType(source, R.id.rl_prodCode, "field 'rl_prodCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryDetailActivity target = this.target;
    // A second call finds target already null and fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdName = null;
    target.tvSale = null;
    target.tvAmountTitle = null;
    target.tvOrderAmount = null;
    target.tvOrderCount = null;
    target.tvTitle = null;
    target.tv_additionAmount = null;
    target.tv_matchAmount = null;
    target.tv_prodAmount = null;
    target.tv_couponAmount = null;
    target.tv_refundAmount = null;
    target.tv_refundOrderAmount = null;
    target.tv_refundProdAmount = null;
    target.tv_name = null;
    target.rl_prodCode = null;

    // Called last so the base class clears its bindings after this class has cleared its own.
    super.unbind();
  }
}
