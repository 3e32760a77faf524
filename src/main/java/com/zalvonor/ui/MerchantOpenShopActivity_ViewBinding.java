/*
 * Assigns the six tab and pager views of a MerchantOpenShopActivity from a root view and nulls
 * them again in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is absent or the view is of another type, so the layout must hold all six. The
 * activity binds in onCreate before initProperty and its listener setup, which use these fields.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MerchantOpenShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantOpenShopActivity target;

  @UiThread
  public MerchantOpenShopActivity_ViewBinding(MerchantOpenShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOpenShopActivity_ViewBinding(MerchantOpenShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // These must be set before onCreate calls initProperty, which calls mViewPager.setAdapter, and
    // before registListener uses radioGroup.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageView'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btn_physicalShop = Utils.findRequiredViewAsType(source, R.id.btn_physicalShop, "field 'btn_physicalShop'", RadioButton.class);
    target.btn_webShop = Utils.findRequiredViewAsType(source, R.id.btn_webShop, "field 'btn_webShop'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the binding be marked cleared first, so a second unbind throws; the fields
    // are nulled before the base class unbinds.
    MerchantOpenShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mViewPager = null;
    target.mHorizontalScrollView = null;
    target.radioGroup = null;
    target.btn_physicalShop = null;
    target.btn_webShop = null;

    super.unbind();
  }
}
