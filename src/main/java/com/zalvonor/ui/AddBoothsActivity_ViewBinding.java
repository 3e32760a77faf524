/*
 * Connects AddBoothsActivity's annotated fields to views found by id under a root view and
 * attaches click listeners that forward to the activity's handler methods; unbind reverses all of
 * it. The five View fields keep each clickable view so unbind can detach its listener. The target
 * field doubles as a marker: unbind sets it to null, so a second call throws
 * IllegalStateException.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AddBoothsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; that is the state the guard in unbind checks.
   */
  private AddBoothsActivity target;

  /**
   * This and the next four fields hold the views that received click listeners, kept only so
   * unbind can clear them.
   */
  private View view2131428035;

  private View view2131428464;

  private View view2131427623;

  private View view2131428423;

  private View view2131428948;

  @UiThread
  public AddBoothsActivity_ViewBinding(AddBoothsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBoothsActivity_ViewBinding(final AddBoothsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and uses
    // the quoted description in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found once and then cast, so the same View object is stored in the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_memberCard, "field 'ivMemberCard' and method 'doCardImageChooseClick'");
    target.ivMemberCard = Utils.castView(view, R.id.iv_memberCard, "field 'ivMemberCard'", ImageView.class);
    view2131428035 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is done
    // posting, which helps keep doConfirmClick from submitting twice on a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCardImageChooseClick();
      }
    });
    target.etBoothsCode = Utils.findRequiredViewAsType(source, R.id.et_boothsCode, "field 'etBoothsCode'", EditText.class);
    target.etBoothsName = Utils.findRequiredViewAsType(source, R.id.et_boothsName, "field 'etBoothsName'", EditText.class);
    target.etBoothsContacts = Utils.findRequiredViewAsType(source, R.id.et_booths_contacts, "field 'etBoothsContacts'", EditText.class);
    target.etBoothsTel = Utils.findRequiredViewAsType(source, R.id.et_booths_tel, "field 'etBoothsTel'", EditText.class);
    target.etBoothsEmail = Utils.findRequiredViewAsType(source, R.id.et_booths_email, "field 'etBoothsEmail'", EditText.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tv_prodStyle = Utils.findRequiredViewAsType(source, R.id.tv_prodStyle, "field 'tv_prodStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_booths, "field 'llSelectBooths' and method 'onClick'");
    target.llSelectBooths = Utils.castView(view, R.id.ll_select_booths, "field 'llSelectBooths'", LinearLayout.class);
    view2131428464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131427623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent' and method 'doHideKeyboardClick'");
    target.llParent = Utils.castView(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view2131428423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHideKeyboardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prodStyle, "field 'rl_prodStyle' and method 'chooseProTypeClick'");
    target.rl_prodStyle = Utils.castView(view, R.id.rl_prodStyle, "field 'rl_prodStyle'", RelativeLayout.class);
    view2131428948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseProTypeClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddBoothsActivity target = this.target;
    // Guards against unbinding twice, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its views.
    target.tvTitle = null;
    target.ivMemberCard = null;
    target.etBoothsCode = null;
    target.etBoothsName = null;
    target.etBoothsContacts = null;
    target.etBoothsTel = null;
    target.etBoothsEmail = null;
    target.tvSelect = null;
    target.tv_prodStyle = null;
    target.llSelectBooths = null;
    target.scrollView = null;
    target.reback = null;
    target.confirm = null;
    target.llParent = null;
    target.rl_prodStyle = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which point
    // back to the target activity.
    view2131428035.setOnClickListener(null);
    view2131428035 = null;
    view2131428464.setOnClickListener(null);
    view2131428464 = null;
    view2131427623.setOnClickListener(null);
    view2131427623 = null;
    view2131428423.setOnClickListener(null);
    view2131428423 = null;
    view2131428948.setOnClickListener(null);
    view2131428948 = null;

    // The base class clears its own bindings last, after this class's fields are released.
    super.unbind();
  }
}
