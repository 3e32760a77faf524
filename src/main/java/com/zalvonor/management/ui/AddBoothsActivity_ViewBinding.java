/*
 * Connects AddBoothsActivity to its layout: it finds each annotated view by id, casts it to its
 * field type and assigns it to the activity. Click listeners on five of the views forward taps to
 * the activity's handler methods. It keeps those five views so that unbind can detach their
 * listeners, null every bound field and then let the base class clear its own bindings.
 */
package com.zalvonor.management.ui;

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

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class AddBoothsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private AddBoothsActivity target;

  /**
   * Held only so that unbind can remove the click listener it set.
   */
  private View ivMemberCardView;
  private View llSelectBoothsView;
  private View confirmView;
  private View llParentView;
  private View rlProdStyleView;

  @UiThread
  public AddBoothsActivity_ViewBinding(AddBoothsActivity target) {
    // Without an explicit root view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBoothsActivity_ViewBinding(final AddBoothsActivity target, View source) {
    // The base class binds its own views first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookups throw if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_memberCard, "field 'ivMemberCard' and method 'doCardImageChooseClick'");
    target.ivMemberCard = Utils.castView(view, R.id.iv_memberCard, "field 'ivMemberCard'", ImageView.class);
    ivMemberCardView = view;
    // The debouncing listener lets ButterKnife drop rapid repeat clicks before the handler runs.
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
    llSelectBoothsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    // Taps here reach doConfirmClick, which also disables this view while a save is in progress.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", LinearLayout.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
    // The root container's tap hides the soft keyboard.
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent' and method 'doHideKeyboardClick'");
    target.llParent = Utils.castView(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHideKeyboardClick();
      }
    });
    // Forwards taps to the product group chooser; that handler also applies its own fast-click
    // check.
    view = Utils.findRequiredView(source, R.id.rl_prodStyle, "field 'rl_prodStyle' and method 'chooseProTypeClick'");
    target.rl_prodStyle = Utils.castView(view, R.id.rl_prodStyle, "field 'rl_prodStyle'", RelativeLayout.class);
    rlProdStyleView = view;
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
    // A second call fails fast because the target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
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

    // Detaching the listeners lets the views stop holding the anonymous listeners that refer to
    // the target.
    ivMemberCardView.setOnClickListener(null);
    ivMemberCardView = null;
    llSelectBoothsView.setOnClickListener(null);
    llSelectBoothsView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
    rlProdStyleView.setOnClickListener(null);
    rlProdStyleView = null;

    // The base class cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
