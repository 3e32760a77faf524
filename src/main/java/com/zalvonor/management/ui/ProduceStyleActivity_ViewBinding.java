/*
 * Connects ProduceStyleActivity's views to its fields and wires the edit toggle and delete button
 * to doOverwrite and doDeleteListener. Every view is looked up under the source root. The two
 * clickable views are also kept here, so unbind can detach their listeners after nulling the
 * target's fields; unbind may run only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ProduceStyleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProduceStyleActivity target;

  /**
   * Holds tv_overwrite so its listener can be removed in unbind.
   */
  private View view2131428696;

  /**
   * Holds tv_delete for the same reason.
   */
  private View view2131428473;

  @UiThread
  public ProduceStyleActivity_ViewBinding(ProduceStyleActivity target) {
    // Searches the activity window's decor view, so the ids must be in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceStyleActivity_ViewBinding(final ProduceStyleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing tv_overwrite makes binding fail with an exception carrying this description
    // string.
    view = Utils.findRequiredView(source, R.id.tv_overwrite, "field 'tv_overwrite' and method 'doOverwrite'");
    target.tv_overwrite = Utils.castView(view, R.id.tv_overwrite, "field 'tv_overwrite'", TextView.class);
    view2131428696 = view;
    // Debouncing drops rapid repeat taps before doOverwrite flips edit mode.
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
    view2131428473 = view;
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
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_overwrite = null;
    target.layout_edit = null;
    target.layout_checkbox = null;
    target.tv_delete = null;
    target.expandable_listview = null;
    target.tv_nodata = null;

    // The listeners hold the activity, so they are removed before the references are dropped.
    view2131428696.setOnClickListener(null);
    view2131428696 = null;
    view2131428473.setOnClickListener(null);
    view2131428473 = null;

    super.unbind();
  }
}
