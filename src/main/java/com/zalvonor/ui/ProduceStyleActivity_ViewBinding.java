/*
 * Connects ProduceStyleActivity's annotated fields and click handlers to the views of its layout,
 * and disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. The edit and delete views also get click listeners
 * that call doOverwrite and doDeleteListener. unbind reverses this, clearing the fields and
 * listeners before the base class unbinds.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ProduceStyleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; the null check there rejects a second unbind.
   */
  private ProduceStyleActivity target;

  /**
   * Kept so unbind can detach the click listener from the edit view; the next field does the same
   * for the delete view.
   */
  private View view2131429801;

  private View view2131429471;

  @UiThread
  public ProduceStyleActivity_ViewBinding(ProduceStyleActivity target) {
    // The window's decor view is the root under which every id below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceStyleActivity_ViewBinding(final ProduceStyleActivity target, View source) {
    // The base binding binds its own fields first, before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_overwrite, "field 'tv_overwrite' and method 'doOverwrite'");
    target.tv_overwrite = Utils.castView(view, R.id.tv_overwrite, "field 'tv_overwrite'", TextView.class);
    view2131429801 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching doOverwrite.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOverwrite();
      }
    });
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    target.layout_checkbox = Utils.findRequiredViewAsType(source, R.id.layout_checkbox, "field 'layout_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'doDeleteListener'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131429471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDeleteListener();
      }
    });
    target.expandable_listview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandable_listview'", ExpandableListView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    ProduceStyleActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_overwrite = null;
    target.layout_edit = null;
    target.layout_checkbox = null;
    target.tv_delete = null;
    target.expandable_listview = null;
    target.tv_nodata = null;

    // Detaching the listeners drops their references to the activity.
    view2131429801.setOnClickListener(null);
    view2131429801 = null;
    view2131429471.setOnClickListener(null);
    view2131429471 = null;

    super.unbind();
  }
}
