/*
 * Connects AddChangeFreightActivity's annotated fields and two click handlers to the views of its
 * layout, and undoes that on unbind. The constructor finds each id under the source view and
 * assigns the matching field, wiring the parent layout to doParentClick and confirm to
 * doConfrimClick. The two clickable views are also kept here so unbind can detach their listeners,
 * after it nulls every field and before the base binding clears its own part.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class AddChangeFreightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddChangeFreightActivity target;

  private View llParentClickView;

  private View confirmClickView;

  @UiThread
  public AddChangeFreightActivity_ViewBinding(AddChangeFreightActivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChangeFreightActivity_ViewBinding(final AddChangeFreightActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method it was needed for.
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent' and method 'doParentClick'");
    target.ll_parent = Utils.castView(view, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    llParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doParentClick();
      }
    });
    target.et_freight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'et_freight'", EditText.class);
    target.et_noFreight = Utils.findRequiredViewAsType(source, R.id.et_noFreight, "field 'et_noFreight'", EditText.class);
    target.et_tarrif = Utils.findRequiredViewAsType(source, R.id.et_tarrif, "field 'et_tarrif'", EditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfrimClick'");
    // confirm is cast to TextView here, matching the field type declared in the activity.
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick double tap calls doConfrimClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfrimClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddChangeFreightActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.et_freight = null;
    target.et_noFreight = null;
    target.et_tarrif = null;
    target.et_area = null;
    target.tv_title = null;
    target.confirm = null;

    llParentClickView.setOnClickListener(null);
    llParentClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    super.unbind();
  }
}
