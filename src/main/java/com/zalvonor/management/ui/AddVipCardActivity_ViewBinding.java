/*
 * Connects the views of the VIP card form to AddVipCardActivity's fields, and sends their clicks
 * and switch toggles to the activity's handler methods. The two-argument constructor looks up each
 * view under the given root and stores it in the activity. For each view that has a handler, it
 * also keeps a private reference so unbind can detach that listener later. unbind reverses this:
 * it nulls every activity field, clears each stored listener, then calls the base binding, and it
 * may run only once per instance.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SwitchButton;

public class AddVipCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private AddVipCardActivity target;

  /**
   * Each of these view fields keeps a view that got a listener here, so unbind can remove that
   * listener; views without a handler are not kept.
   */
  private View view2131427750;

  private View view2131427496;

  private View view2131427499;

  private View view2131427498;

  private View view2131428042;

  private View view2131428041;

  /**
   * This and the next two fields hold switches whose listener is an OnCheckedChangeListener rather
   * than a click listener, which is why unbind casts them to CompoundButton.
   */
  private View view2131427408;

  private View view2131427435;

  private View view2131427406;

  private View view2131427478;

  @UiThread
  public AddVipCardActivity_ViewBinding(AddVipCardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVipCardActivity_ViewBinding(final AddVipCardActivity target, View source) {
    // The base binding gets the same target and root before the fields here are set.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException when the id is absent from the
    // layout, with the quoted field description in the message; the AsType variant also casts to
    // the given class.
    target.tv_randomPwd = Utils.findRequiredViewAsType(source, R.id.tv_randomPwd, "field 'tv_randomPwd'", TextView.class);
    // Views with a handler are fetched untyped first, so the same reference can be cast for the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_vipCard, "field 'iv_vipCard' and method 'doVipImageChoose'");
    target.iv_vipCard = Utils.castView(view, R.id.iv_vipCard, "field 'iv_vipCard'", ImageView.class);
    view2131427750 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has run the re-enable it posts, so a quick double tap calls doVipImageChoose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doVipImageChoose();
      }
    });
    target.eidt_vipcardName = Utils.findRequiredViewAsType(source, R.id.eidt_vipcardName, "field 'eidt_vipcardName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_choosedate, "field 'edit_choosedate' and method 'doEditChooseDateClick'");
    target.edit_choosedate = Utils.castView(view, R.id.edit_choosedate, "field 'edit_choosedate'", EditText.class);
    view2131427496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doEditChooseDateClick();
      }
    });
    target.edit_availyear = Utils.findRequiredViewAsType(source, R.id.edit_availyear, "field 'edit_availyear'", EditText.class);
    target.edit_discount = Utils.findRequiredViewAsType(source, R.id.edit_discount, "field 'edit_discount'", EditText.class);
    target.edit_stampName = Utils.findRequiredViewAsType(source, R.id.edit_stampName, "field 'edit_stampName'", EditText.class);
    target.edit_stampCount = Utils.findRequiredViewAsType(source, R.id.edit_stampCount, "field 'edit_stampCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_fromDate, "field 'edit_fromDate' and method 'doEditFromDateClick'");
    target.edit_fromDate = Utils.castView(view, R.id.edit_fromDate, "field 'edit_fromDate'", EditText.class);
    view2131427499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doEditFromDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_endDate, "field 'edit_endDate' and method 'doEditEndDateClick'");
    target.edit_endDate = Utils.castView(view, R.id.edit_endDate, "field 'edit_endDate'", EditText.class);
    view2131427498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doEditEndDateClick();
      }
    });
    // Both radio buttons get click listeners, not checked-change listeners, so doRadioChooseDate
    // and doRadioAvailYear run on every tap, even when the button is already checked.
    view = Utils.findRequiredView(source, R.id.rbtn_choosedate, "field 'rbtn_choosedate' and method 'doRadioChooseDate'");
    target.rbtn_choosedate = Utils.castView(view, R.id.rbtn_choosedate, "field 'rbtn_choosedate'", RadioButton.class);
    view2131428042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRadioChooseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_availyear, "field 'rbtn_availyear' and method 'doRadioAvailYear'");
    target.rbtn_availyear = Utils.castView(view, R.id.rbtn_availyear, "field 'rbtn_availyear'", RadioButton.class);
    view2131428041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRadioAvailYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_autoSendCard, "field 'btn_autoSendCard' and method 'doAutoSendCard'");
    target.btn_autoSendCard = Utils.castView(view, R.id.btn_autoSendCard, "field 'btn_autoSendCard'", SwitchButton.class);
    view2131427408 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.doAutoSendCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_noPwdSetting, "field 'btn_noPwdSetting' and method 'doSettingPwd'");
    target.btn_noPwdSetting = Utils.castView(view, R.id.btn_noPwdSetting, "field 'btn_noPwdSetting'", SwitchButton.class);
    view2131427435 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.doSettingPwd();
      }
    });
    // btn_giftSetting and btn_allDiscount are bound without a listener, so toggling them calls
    // nothing here.
    target.btn_giftSetting = Utils.findRequiredViewAsType(source, R.id.btn_giftSetting, "field 'btn_giftSetting'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_StampExchange, "field 'btn_StampExchange' and method 'doStampExchange'");
    target.btn_StampExchange = Utils.castView(view, R.id.btn_StampExchange, "field 'btn_StampExchange'", SwitchButton.class);
    view2131427406 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.doStampExchange();
      }
    });
    target.btn_allDiscount = Utils.findRequiredViewAsType(source, R.id.btn_allDiscount, "field 'btn_allDiscount'", SwitchButton.class);
    // doConfirm gets the same debounced click listener as the other click handlers.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131427478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doConfirm();
      }
    });
    target.layout_stamp = Utils.findRequiredViewAsType(source, R.id.layout_stamp, "field 'layout_stamp'", LinearLayout.class);
    target.layout_settingPwd = Utils.findRequiredViewAsType(source, R.id.layout_settingPwd, "field 'layout_settingPwd'", RelativeLayout.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.label_cardPwd = Utils.findRequiredViewAsType(source, R.id.label_cardPwd, "field 'label_cardPwd'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AddVipCardActivity target = this.target;
    // A second unbind finds target null and throws before the listener clearing below, which would
    // otherwise dereference the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be collected
    // even if the activity object outlives its layout.
    target.tv_randomPwd = null;
    target.iv_vipCard = null;
    target.eidt_vipcardName = null;
    target.edit_choosedate = null;
    target.edit_availyear = null;
    target.edit_discount = null;
    target.edit_stampName = null;
    target.edit_stampCount = null;
    target.edit_fromDate = null;
    target.edit_endDate = null;
    target.rbtn_choosedate = null;
    target.rbtn_availyear = null;
    target.btn_autoSendCard = null;
    target.btn_noPwdSetting = null;
    target.btn_giftSetting = null;
    target.btn_StampExchange = null;
    target.btn_allDiscount = null;
    target.confirm = null;
    target.layout_stamp = null;
    target.layout_settingPwd = null;
    target.tv_titleName = null;
    target.label_cardPwd = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous listener, which holds the captured target
    // activity.
    view2131427750.setOnClickListener(null);
    view2131427750 = null;
    view2131427496.setOnClickListener(null);
    view2131427496 = null;
    view2131427499.setOnClickListener(null);
    view2131427499 = null;
    view2131427498.setOnClickListener(null);
    view2131427498 = null;
    view2131428042.setOnClickListener(null);
    view2131428042 = null;
    view2131428041.setOnClickListener(null);
    view2131428041 = null;
    ((CompoundButton) view2131427408).setOnCheckedChangeListener(null);
    view2131427408 = null;
    ((CompoundButton) view2131427435).setOnCheckedChangeListener(null);
    view2131427435 = null;
    ((CompoundButton) view2131427406).setOnCheckedChangeListener(null);
    view2131427406 = null;
    view2131427478.setOnClickListener(null);
    view2131427478 = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
