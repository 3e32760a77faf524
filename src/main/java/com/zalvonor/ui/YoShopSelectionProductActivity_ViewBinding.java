/*
 * Connects a YoShopSelectionProductActivity to its layout. It looks up five required views by id
 * and stores them in the activity's fields, and unbind clears them and may run only once. No click
 * listeners are attached.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class YoShopSelectionProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YoShopSelectionProductActivity target;

  @UiThread
  public YoShopSelectionProductActivity_ViewBinding(YoShopSelectionProductActivity target) {
    // The decor view is the lookup root, so setContentView must be called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoShopSelectionProductActivity_ViewBinding(YoShopSelectionProductActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong type.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", ListView.class);
  }

  @Override
  public void unbind() {
    YoShopSelectionProductActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvCurrency = null;
    target.tvPrice = null;
    target.tvOption = null;
    target.lvProducts = null;

    super.unbind();
  }
}
