/*
 * Binds MessageManageActivity's views using Butter Knife's runtime helpers, and wires four
 * clickable rows to one shared handler. The constructor looks up each required view in the source
 * hierarchy, assigns it into the target's fields and keeps the clickable ones in its own fields.
 * unbind later clears those target fields and detaches the listeners, so it must run once, after
 * construction.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MessageManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  private MessageManageActivity target;

  /**
   * Kept only so unbind can remove the listener set on each row. The target's own fields are
   * nulled separately.
   */
  private View atshopChatClickView;
  private View serviceBellClickView;
  private View atShopMemberClickView;
  private View inBoxClickView;

  @UiThread
  public MessageManageActivity_ViewBinding(MessageManageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageManageActivity_ViewBinding(final MessageManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout, so a layout change shows up here rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.ll_atshopChat, "field 'll_atshopChat' and method 'doOperateClick'");
    target.ll_atshopChat = Utils.castView(view, R.id.ll_atshopChat, "field 'll_atshopChat'", LinearLayout.class);
    atshopChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same method with the clicked view, so the target must tell the
        // rows apart by that view, for example by its id.
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serviceBell, "field 'll_serviceBell' and method 'doOperateClick'");
    target.ll_serviceBell = Utils.castView(view, R.id.ll_serviceBell, "field 'll_serviceBell'", LinearLayout.class);
    serviceBellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_atShopMember, "field 'll_atShopMember' and method 'doOperateClick'");
    target.ll_atShopMember = Utils.castView(view, R.id.ll_atShopMember, "field 'll_atShopMember'", LinearLayout.class);
    atShopMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inBox, "field 'll_inBox' and method 'doOperateClick'");
    target.ll_inBox = Utils.castView(view, R.id.ll_inBox, "field 'll_inBox'", LinearLayout.class);
    inBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOperateClick(p0);
      }
    });
    // These image and text views get no listener, so only the fields are assigned and nothing
    // needs detaching in unbind.
    target.iv_atshopChat = Utils.findRequiredViewAsType(source, R.id.iv_atshopChat, "field 'iv_atshopChat'", ImageView.class);
    target.iv_serviceBell = Utils.findRequiredViewAsType(source, R.id.iv_serviceBell, "field 'iv_serviceBell'", ImageView.class);
    target.iv_atShopMember = Utils.findRequiredViewAsType(source, R.id.iv_atShopMember, "field 'iv_atShopMember'", ImageView.class);
    target.iv_inBox = Utils.findRequiredViewAsType(source, R.id.iv_inBox, "field 'iv_inBox'", ImageView.class);
    target.tv_bell_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_bell_redPoint, "field 'tv_bell_redPoint'", TextView.class);
    target.tv_member_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_member_redPoint, "field 'tv_member_redPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageManageActivity target = this.target;
    // A second call fails here rather than dereferencing the click views, which are null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_atshopChat = null;
    target.ll_serviceBell = null;
    target.ll_atShopMember = null;
    target.ll_inBox = null;
    target.iv_atshopChat = null;
    target.iv_serviceBell = null;
    target.iv_atShopMember = null;
    target.iv_inBox = null;
    target.tv_bell_redPoint = null;
    target.tv_member_redPoint = null;

    // Removing the listeners drops the anonymous listeners' references to the target, which they
    // capture through the final constructor parameter.
    atshopChatClickView.setOnClickListener(null);
    atshopChatClickView = null;
    serviceBellClickView.setOnClickListener(null);
    serviceBellClickView = null;
    atShopMemberClickView.setOnClickListener(null);
    atShopMemberClickView = null;
    inBoxClickView.setOnClickListener(null);
    inBoxClickView = null;

    // The base binding is cleared last, after this subclass has released its own views.
    super.unbind();
  }
}
