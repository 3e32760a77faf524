/*
 * ButterKnife view binding for AdvApprovalActivity: the constructor looks up each required view by
 * id in the given root and assigns it to the activity field, failing if a view is absent or of the
 * wrong type. unbind clears those fields and then lets the base binding clear its own.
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

public class AdvApprovalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvApprovalActivity target;

  @UiThread
  public AdvApprovalActivity_ViewBinding(AdvApprovalActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvApprovalActivity_ViewBinding(AdvApprovalActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's.
    super(target, source);

    this.target = target;

    target.etMerchatInfo = Utils.findRequiredViewAsType(source, R.id.et_merchatInfo, "field 'etMerchatInfo'", EditText.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btn_banner, "field 'btnBanner'", RadioButton.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageView'", ImageView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AdvApprovalActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMerchatInfo = null;
    target.btnBanner = null;
    target.btnStart = null;
    target.viewPager = null;
    target.reback = null;
    target.layoutSearch = null;
    target.mImageView = null;
    target.mHorizontalScrollView = null;
    target.radioGroup = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
