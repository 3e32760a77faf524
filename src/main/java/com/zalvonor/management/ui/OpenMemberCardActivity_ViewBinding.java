/*
 * Binds the card name text, the rich editor and the confirm text to the activity's fields, and
 * sends clicks on confirm, ll_parent and the view with id view to doOpenVicCard, doParentsClick
 * and viewClick, each receiving the clicked view. Each clickable view is kept in a field so unbind
 * can remove its listener. Unbind clears all three bound fields and all three listeners, and a
 * second call throws.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

import jp.wasabeef.richeditor.RichEditor;

public class OpenMemberCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpenMemberCardActivity target;

  /**
   * This and the next two fields hold the clicked views only so their listeners can be removed in
   * unbind.
   */
  private View confirmView;

  private View llParentView;

  private View viewClickView;

  @UiThread
  public OpenMemberCardActivity_ViewBinding(OpenMemberCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMemberCardActivity_ViewBinding(final OpenMemberCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tv_cardname'", TextView.class);
    target.rd_rights = Utils.findRequiredViewAsType(source, R.id.rd_rights, "field 'rd_rights'", RichEditor.class);
    // The confirm view serves both the tv_confirm field and the doOpenVicCard method, so one
    // lookup feeds both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'tv_confirm' and method 'doOpenVicCard'");
    target.tv_confirm = Utils.castView(view, R.id.confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged to the activity method.
        target.doOpenVicCard(p0);
      }
    });
    // ll_parent and view are only click targets and are not assigned to any field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'doParentsClick'");
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doParentsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'viewClick'");
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenMemberCardActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cardname = null;
    target.rd_rights = null;
    target.tv_confirm = null;

    // The listeners are removed from the stored views so that none of them call back into the
    // activity after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;

    super.unbind();
  }
}
