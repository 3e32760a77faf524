/*
 * Connects AddChangeFreightActivity's fields to its layout and sends taps on ll_parent to
 * doParentClick and taps on confirm to doConfrimClick. The one-argument constructor searches the
 * window's decor view. The two-argument constructor finds each required view by id, checks its
 * type and keeps the two clickable views so their listeners can be removed. unbind nulls every
 * field, removes both listeners and then calls the parent's unbind, so it may run only once per
 * binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AddChangeFreightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddChangeFreightActivity target;

  private View llParentView;

  private View confirmView;

  @UiThread
  public AddChangeFreightActivity_ViewBinding(AddChangeFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChangeFreightActivity_ViewBinding(final AddChangeFreightActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ll_parent is both a field and a click target, so it is found as a View, cast to LinearLayout
    // and kept in llParentView.
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent' and method 'doParentClick'");
    target.ll_parent = Utils.castView(view, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doParentClick();
      }
    });
    // The four EditTexts and the title have no click handlers, so a single typed lookup each is
    // enough.
    target.et_freight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'et_freight'", EditText.class);
    target.et_noFreight = Utils.findRequiredViewAsType(source, R.id.et_noFreight, "field 'et_noFreight'", EditText.class);
    target.et_tarrif = Utils.findRequiredViewAsType(source, R.id.et_tarrif, "field 'et_tarrif'", EditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The method name in the message matches the activity's doConfrimClick spelling, which is the
    // method the listener below calls.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfrimClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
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
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.et_freight = null;
    target.et_noFreight = null;
    target.et_tarrif = null;
    target.et_area = null;
    target.tv_title = null;
    target.confirm = null;

    // Both listeners are removed so the views stop holding the activity through the anonymous
    // callbacks.
    llParentView.setOnClickListener(null);
    llParentView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
