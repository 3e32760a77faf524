/*
 * Connects AddMertOptionActivity's annotated fields and click methods to its layout views in the
 * Butter Knife binding form. The constructor finds each required view by id, casts it into the
 * matching target field and, for the image, confirm and parent views, attaches a debouncing
 * listener that calls the activity's handler. Those three views are kept so unbind can detach
 * their listeners. unbind clears every target field and listener, then lets the base binding clear
 * its own.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SwitchButton;

public class AddMertOptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AddMertOptionActivity target;

  /**
   * These views are stored only so unbind can remove the listeners attached here.
   */
  private View memberCardView;
  private View confirmView;
  private View parentView;

  @UiThread
  public AddMertOptionActivity_ViewBinding(AddMertOptionActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMertOptionActivity_ViewBinding(final AddMertOptionActivity target, View source) {
    // The base binding handles BaseActivity's bindings before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The description string feeds the exception that Utils throws when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_memberCard, "field 'iv_memberCard' and method 'doCardImageChooseClick'");
    target.iv_memberCard = Utils.castView(view, R.id.iv_memberCard, "field 'iv_memberCard'", ImageView.class);
    memberCardView = view;
    // DebouncingOnClickListener filters repeated clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCardImageChooseClick();
      }
    });
    target.et_mertCode = Utils.findRequiredViewAsType(source, R.id.et_mertCode, "field 'et_mertCode'", EditText.class);
    target.et_mertName = Utils.findRequiredViewAsType(source, R.id.et_mertName, "field 'et_mertName'", EditText.class);
    target.et_mertPrice = Utils.findRequiredViewAsType(source, R.id.et_mertPrice, "field 'et_mertPrice'", EditText.class);
    target.btn_publishStatus = Utils.findRequiredViewAsType(source, R.id.btn_publishStatus, "field 'btn_publishStatus'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent' and method 'doHideKeyboardClick'");
    target.ll_parent = Utils.castView(view, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHideKeyboardClick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMertOptionActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_memberCard = null;
    target.et_mertCode = null;
    target.et_mertName = null;
    target.et_mertPrice = null;
    target.btn_publishStatus = null;
    target.confirm = null;
    target.ll_parent = null;
    target.tv_title = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind.
    memberCardView.setOnClickListener(null);
    memberCardView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    parentView.setOnClickListener(null);
    parentView = null;

    super.unbind();
  }
}
