/*
 * Connects OptionSettingActivity's annotated fields to views found by id and routes clicks on the
 * add and confirm views to addOptionClick and confirmClick through debouncing listeners. unbind
 * undoes all of this once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class OptionSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OptionSettingActivity target;

  private View view2131428557;

  private View view2131428447;

  @UiThread
  public OptionSettingActivity_ViewBinding(OptionSettingActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionSettingActivity_ViewBinding(final OptionSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails at bind time.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.lvIsoptionclassify = Utils.findRequiredViewAsType(source, R.id.lv_isoptionclassify, "field 'lvIsoptionclassify'", ListView.class);
    target.lvNoOptionclassify = Utils.findRequiredViewAsType(source, R.id.lv_noOptionclassify, "field 'lvNoOptionclassify'", ListView.class);
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageView'", ImageView.class);
    target.btnIsClassify = Utils.findRequiredViewAsType(source, R.id.btn_isClassify, "field 'btnIsClassify'", RadioButton.class);
    target.btnNoClassify = Utils.findRequiredViewAsType(source, R.id.btn_noClassify, "field 'btnNoClassify'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_increase, "method 'addOptionClick'");
    // Kept so unbind can detach its listener.
    view2131428557 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
    view2131428447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptionSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.lvIsoptionclassify = null;
    target.lvNoOptionclassify = null;
    target.hadShowAllTips = null;
    target.radioGroup = null;
    target.mImageView = null;
    target.btnIsClassify = null;
    target.btnNoClassify = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131428557.setOnClickListener(null);
    view2131428557 = null;
    view2131428447.setOnClickListener(null);
    view2131428447 = null;

    super.unbind();
  }
}
