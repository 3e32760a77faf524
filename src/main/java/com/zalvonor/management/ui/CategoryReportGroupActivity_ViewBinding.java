/*
 * ButterKnife binding that finds the three views of CategoryReportGroupActivity by id, assigns
 * them to its fields, and clears them on unbind. Constructing it with only the activity searches
 * from the window's decor view. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time with a message naming the field.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

/**
 * 商品分类
 */
public class CategoryReportGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CategoryReportGroupActivity target;

  @UiThread
  public CategoryReportGroupActivity_ViewBinding(CategoryReportGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryReportGroupActivity_ViewBinding(CategoryReportGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_secondClassify = Utils.findRequiredViewAsType(source, R.id.lv_secondClassify, "field 'lv_secondClassify'", ListView.class);
    target.lv_thirdClassify = Utils.findRequiredViewAsType(source, R.id.lv_thirdClassify, "field 'lv_thirdClassify'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoryReportGroupActivity target = this.target;
    // Clearing target before the fields means a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_secondClassify = null;
    target.lv_thirdClassify = null;

    super.unbind();
  }
}
