/*
 * Connects a MemberClauseActivity to its layout. The constructor looks up four views and stores
 * them in the activity's fields, then attaches debounced click listeners to three more views that
 * forward taps to the activity's handlers. unbind reverses this by clearing the fields and
 * listeners, and it can run only once because the first call nulls target.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

import jp.wasabeef.richeditor.RichEditor;

public class MemberClauseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberClauseActivity target;

  private View view7f0a00b6;

  private View view7f0a021a;

  private View view7f0a05ce;

  @UiThread
  public MemberClauseActivity_ViewBinding(MemberClauseActivity target) {
    // The one-argument form binds against the window's decor view, so it only works once
    // setContentView has run and the views exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberClauseActivity_ViewBinding(final MemberClauseActivity target, View source) {
    // The base binding runs first so the inherited fields are bound before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.et_rights = Utils.findRequiredViewAsType(source, R.id.et_rights, "field 'et_rights'", RichEditor.class);
    target.et_integration = Utils.findRequiredViewAsType(source, R.id.et_integration, "field 'et_integration'", EditText.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // findRequiredView throws if the id is absent from source, so a layout that drops ll_parent,
    // confirm or view fails at bind time instead of on tap.
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'doParentsClick'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doParentsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'doOpenVicCard'");
    view7f0a021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenVicCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'viewClick'");
    view7f0a05ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberClauseActivity target = this.target;
    // A second unbind ends here with an exception rather than touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.et_rights = null;
    target.et_integration = null;
    target.tv_balance = null;

    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a021a.setOnClickListener(null);
    view7f0a021a = null;
    view7f0a05ce.setOnClickListener(null);
    view7f0a05ce = null;

    // The base unbind runs last, after this class's own views are released.
    super.unbind();
  }
}
