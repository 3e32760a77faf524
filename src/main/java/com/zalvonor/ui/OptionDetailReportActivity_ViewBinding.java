/*
 * Fills the twenty view fields of OptionDetailReportActivity from its layout and clears them again
 * in unbind. No click handlers are attached here, so unbind only has to null the fields before
 * releasing the base binding. Every id looked up below must be present in the layout, or
 * construction throws.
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

public class OptionDetailReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OptionDetailReportActivity target;

  /**
   * The decor view is the search root, so ids anywhere in the activity's content view are found;
   * this needs setContentView to have run first, as it does in onCreate.
   */
  @UiThread
  public OptionDetailReportActivity_ViewBinding(OptionDetailReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionDetailReportActivity_ViewBinding(OptionDetailReportActivity target, View source) {
    // The base binding runs before this class's own fields are looked up.
    super(target, source);

    this.target = target;

    // Each lookup checks that the id exists and that the view has the given class; reback, for
    // example, is bound as LinearLayout, so changing its type in the layout breaks construction.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prodName, "field 'tvProdName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amountTitle, "field 'tvAmountTitle'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_orderCount, "field 'tvOrderCount'", TextView.class);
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
    target.ll_moreGroup = Utils.findRequiredViewAsType(source, R.id.ll_moreGroup, "field 'll_moreGroup'", LinearLayout.class);
    target.rl_amount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rl_amount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the binding field is nulled, so a repeated
    // call reaches the guard and throws.
    OptionDetailReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; code that runs after unbind must not use
    // them.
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
    target.ll_moreGroup = null;
    target.rl_amount = null;

    // The base binding is released last, after this subclass's fields are cleared.
    super.unbind();
  }
}
