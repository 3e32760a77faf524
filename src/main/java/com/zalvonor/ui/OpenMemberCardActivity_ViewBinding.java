/*
 * Looks up views by id under a root view, stores three of them in OpenMemberCardActivity fields,
 * and routes clicks on three views to the activity's handler methods. unbind reverses this by
 * clearing the fields and listeners, and can succeed only once per binding.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

import jp.wasabeef.richeditor.RichEditor;

public class OpenMemberCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpenMemberCardActivity target;

  private View confirmClickView;

  private View parentClickView;

  private View viewClickView;

  @UiThread
  public OpenMemberCardActivity_ViewBinding(OpenMemberCardActivity target) {
    // The window's decor view serves as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMemberCardActivity_ViewBinding(final OpenMemberCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tv_cardname'", TextView.class);
    // One lookup serves both the ll_confirm field and the doOpenVicCard click handler, so the view
    // is found first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'll_confirm' and method 'doOpenVicCard'");
    target.ll_confirm = Utils.castView(view, R.id.confirm, "field 'll_confirm'", TextView.class);
    confirmClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doOpenVicCard(v);
      }
    });
    target.rd_rights = Utils.findRequiredViewAsType(source, R.id.rd_rights, "field 'rd_rights'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'doParentsClick'");
    // ll_parent and view get no activity field, so these references exist only to let unbind
    // remove their listeners.
    parentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doParentsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'viewClick'");
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenMemberCardActivity target = this.target;
    // target is nulled below, so a second call to unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cardname = null;
    target.ll_confirm = null;
    target.rd_rights = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    parentClickView.setOnClickListener(null);
    parentClickView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;

    super.unbind();
  }
}
