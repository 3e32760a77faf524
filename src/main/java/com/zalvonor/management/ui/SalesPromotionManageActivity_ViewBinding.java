/*
 * Binds the activity's annotated fields and click methods to views in its layout, and undoes it in
 * unbind. The one-argument constructor uses the window's decor view as the root for lookups. Each
 * required lookup throws when the id is missing or the view has another type. The click listeners
 * are ButterKnife debouncing listeners that call the activity's methods.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class SalesPromotionManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SalesPromotionManageActivity target;

  /**
   * Kept so unbind can remove this view's listener; the same holds for the next field.
   */
  private View view2131427784;

  private View view2131428351;

  @UiThread
  public SalesPromotionManageActivity_ViewBinding(SalesPromotionManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesPromotionManageActivity_ViewBinding(final SalesPromotionManageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_promotionName = Utils.findRequiredViewAsType(source, R.id.et_promotionName, "field 'et_promotionName'", EditText.class);
    target.lv_salespromotion = Utils.findRequiredViewAsType(source, R.id.lv_salespromotion, "field 'lv_salespromotion'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'doSearchPromotion'");
    view2131427784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearchPromotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addNewPromotion, "method 'doAddNewPromotion'");
    view2131428351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddNewPromotion();
      }
    });
  }

  @Override
  public void unbind() {
    SalesPromotionManageActivity target = this.target;
    // unbind may run only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_promotionName = null;
    target.lv_salespromotion = null;

    view2131427784.setOnClickListener(null);
    view2131427784 = null;
    view2131428351.setOnClickListener(null);
    view2131428351 = null;

    super.unbind();
  }
}
