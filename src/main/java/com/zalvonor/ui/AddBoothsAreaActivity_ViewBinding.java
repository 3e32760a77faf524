/*
 * Connects AddBoothsAreaActivity's annotated fields to views in its layout and sends clicks on
 * confirm and ll_parent to doConfirmClick and doHideKeyboardClick. The one-argument constructor
 * searches the window's decor view. The two-argument constructor looks up each id, failing if a
 * required view is missing or has the wrong type, and keeps the two clickable views so their
 * listeners can be removed later. unbind clears the fields and listeners and then calls the
 * parent's unbind.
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

public class AddBoothsAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBoothsAreaActivity target;

  private View confirmView;

  private View llParentView;

  @UiThread
  public AddBoothsAreaActivity_ViewBinding(AddBoothsAreaActivity target) {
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
    // confirm is both a field and a click target, so it is first found as a plain View, then cast,
    // and kept in confirmView for unbind.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doConfirmClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent' and method 'doHideKeyboardClick'");
    target.llParent = Utils.castView(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    llParentView = view;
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
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAreaName = null;
    target.etAreaDesc = null;
    target.reback = null;
    target.confirm = null;
    target.llParent = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    confirmView.setOnClickListener(null);
    confirmView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;

    super.unbind();
  }
}
