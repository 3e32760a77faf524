/*
 * Connects AddBoothsAreaActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that on unbind. The constructor looks up each id under the source view and assigns
 * the matching field. It keeps the two clickable views so unbind can later detach their listeners.
 * unbind may run once: it nulls the fields, removes the listeners and then lets the base binding
 * clear its own part.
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

public class AddBoothsAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBoothsAreaActivity target;

  private View confirmClickView;

  private View llParentClickView;

  @UiThread
  public AddBoothsAreaActivity_ViewBinding(AddBoothsAreaActivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBoothsAreaActivity_ViewBinding(final AddBoothsAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAreaName = Utils.findRequiredViewAsType(source, R.id.et_area_name, "field 'etAreaName'", EditText.class);
    target.etAreaDesc = Utils.findRequiredViewAsType(source, R.id.et_area_desc, "field 'etAreaDesc'", EditText.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", LinearLayout.class);
    confirmClickView = view;
    // ButterKnife's debouncing listener lets through one tap and ignores further taps until the
    // main thread has handled it, so a quick double tap reaches doConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent' and method 'doHideKeyboardClick'");
    target.llParent = Utils.castView(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    llParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHideKeyboardClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddBoothsAreaActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAreaName = null;
    target.etAreaDesc = null;
    target.reback = null;
    target.confirm = null;
    target.llParent = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    llParentClickView.setOnClickListener(null);
    llParentClickView = null;

    super.unbind();
  }
}
