/*
 * Fills the activity's bound view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root; findRequiredViewAsType
 * fails with the given field description when an id is absent or has another type. The base class
 * binds and clears its own fields through super.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class VipcardRechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private VipcardRechargeActivity target;

  @UiThread
  public VipcardRechargeActivity_ViewBinding(VipcardRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipcardRechargeActivity_ViewBinding(VipcardRechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageView'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btn_basicCost = Utils.findRequiredViewAsType(source, R.id.btn_basicCost, "field 'btn_basicCost'", RadioButton.class);
    target.btn_cashDeposit = Utils.findRequiredViewAsType(source, R.id.btn_cashDeposit, "field 'btn_cashDeposit'", RadioButton.class);
    target.et_merchatInfo = Utils.findRequiredViewAsType(source, R.id.et_merchatInfo, "field 'et_merchatInfo'", EditText.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipcardRechargeActivity target = this.target;
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mViewPager = null;
    target.mHorizontalScrollView = null;
    target.radioGroup = null;
    target.btn_basicCost = null;
    target.btn_cashDeposit = null;
    target.et_merchatInfo = null;
    target.layout_search = null;

    // The base class's fields are cleared after this class's own.
    super.unbind();
  }
}
