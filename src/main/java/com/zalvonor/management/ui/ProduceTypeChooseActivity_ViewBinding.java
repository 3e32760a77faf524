/*
 * Binds ProduceTypeChooseActivity's list view field and sends taps on the confirm view to
 * doChooseProduceType. The confirm view is kept here so unbind can remove its listener; unbind
 * clears everything and may run only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class ProduceTypeChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProduceTypeChooseActivity target;

  /**
   * Confirm view; the activity has no field for it, so this is the only reference unbind uses.
   */
  private View view2131428447;

  @UiThread
  public ProduceTypeChooseActivity_ViewBinding(ProduceTypeChooseActivity target) {
    // Looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceTypeChooseActivity_ViewBinding(final ProduceTypeChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.expandable_listview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandable_listview'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'doChooseProduceType'");
    view2131428447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChooseProduceType();
      }
    });
  }

  @Override
  public void unbind() {
    ProduceTypeChooseActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandable_listview = null;

    view2131428447.setOnClickListener(null);
    view2131428447 = null;

    super.unbind();
  }
}
