/*
 * Connects CategoryReportGroupActivity's title and two list view fields to the views with matching
 * ids under a root view, and nulls them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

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

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // type, so the layout must contain all three views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_secondClassify = Utils.findRequiredViewAsType(source, R.id.lv_secondClassify, "field 'lv_secondClassify'", ListView.class);
    target.lv_thirdClassify = Utils.findRequiredViewAsType(source, R.id.lv_thirdClassify, "field 'lv_thirdClassify'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoryReportGroupActivity target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_secondClassify = null;
    target.lv_thirdClassify = null;

    super.unbind();
  }
}
