/*
 * Connects ProductPromotionActivity's annotated fields to the views of its layout and routes
 * clicks on the search layout to searchMember. The constructor looks up every required id under
 * the given root and casts it to the field's type. unbind reverses this: it clears every field,
 * detaches the single click listener and then lets the base binding unbind.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ProductPromotionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; the null check there rejects a second unbind.
   */
  private ProductPromotionActivity target;

  /**
   * The search view is kept so unbind can remove its click listener.
   */
  private View view2131428192;

  @UiThread
  public ProductPromotionActivity_ViewBinding(ProductPromotionActivity target) {
    // The window's decor view is the root used for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPromotionActivity_ViewBinding(final ProductPromotionActivity target,
                                              View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearchmertchan = Utils.findRequiredViewAsType(source, R.id.et_searchmertchan, "field 'etSearchmertchan'", EditText.class);
    // Only the search layout needs both a field and a click handler, so it is fetched once, cast,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'searchMember'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    view2131428192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchMember();
      }
    });
    // Stored as a plain View with no cast, matching the field's declared type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.lv_promotion = Utils.findRequiredViewAsType(source, R.id.lv_promotion, "field 'lv_promotion'", ListView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    target.tv_hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'tv_hadShowAllTips'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductPromotionActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchmertchan = null;
    target.layout_search = null;
    target.view = null;
    target.lv_promotion = null;
    target.reback = null;
    target.tv_hadShowAllTips = null;
    target.tv_nodata = null;

    // Detaching the listener drops its reference to the activity before the base class unbinds.
    view2131428192.setOnClickListener(null);
    view2131428192 = null;

    super.unbind();
  }
}
