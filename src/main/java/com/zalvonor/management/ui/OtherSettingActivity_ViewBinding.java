/*
 * Wires the settings screen's views into OtherSettingActivity's fields and routes clicks on ten of
 * them to handler methods on that activity. The two-argument constructor looks up each view by id
 * under the given root. It fails fast if a view is absent or of the wrong type. It keeps each
 * clickable view so unbind can detach its listener later. unbind may run only once: it clears the
 * activity's view fields and the listeners, then hands off to the base binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SwitchButton;

public class OtherSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OtherSettingActivity target;

  /**
   * Each of the *ClickView fields holds a view that got a click listener, so unbind can remove the
   * listener; the activity's own field for that view is cleared separately.
   */
  private View initSettingClickView;

  private View confirmClickView;

  private View lunchHourClickView;

  private View lunchMinClickView;

  private View lunchEndHourClickView;

  private View lunchEndMinClickView;

  private View dinnerHourClickView;

  private View dinnerMinClickView;

  private View dinnerEndHourClickView;

  private View dinnerEndMinClickView;

  @UiThread
  public OtherSettingActivity_ViewBinding(OtherSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a field and a listener: it is looked up once untyped,
    // cast to the field's type, then given the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not in the layout or the
    // view is not of the stated class; the quoted text names the field in that message.
    target.edit_minDeliveAmt = Utils.findRequiredViewAsType(source, R.id.edit_minDeliveAmt, "field 'edit_minDeliveAmt'", EditText.class);
    target.edit_taxRate = Utils.findRequiredViewAsType(source, R.id.edit_taxRate, "field 'edit_taxRate'", EditText.class);
    target.edit_serviceRates = Utils.findRequiredViewAsType(source, R.id.edit_serviceRates, "field 'edit_serviceRates'", EditText.class);
    target.edit_luckyShakeAmt = Utils.findRequiredViewAsType(source, R.id.edit_luckyShakeAmt, "field 'edit_luckyShakeAmt'", EditText.class);
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_initSetting, "field 'tv_initSetting' and method 'doInitSetting'");
    target.tv_initSetting = Utils.castView(view, R.id.tv_initSetting, "field 'tv_initSetting'", TextView.class);
    initSettingClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls doInitSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doInitSetting();
      }
    });
    target.switch_canInshop = Utils.findRequiredViewAsType(source, R.id.switch_canInshop, "field 'switch_canInshop'", SwitchButton.class);
    target.switch_takeaway = Utils.findRequiredViewAsType(source, R.id.switch_takeaway, "field 'switch_takeaway'", SwitchButton.class);
    target.switch_feeFree = Utils.findRequiredViewAsType(source, R.id.switch_feeFree, "field 'switch_feeFree'", SwitchButton.class);
    target.switch_canPickup = Utils.findRequiredViewAsType(source, R.id.switch_canPickup, "field 'switch_canPickup'", SwitchButton.class);
    target.switch_traffic_statistics = Utils.findRequiredViewAsType(source, R.id.switch_traffic_statistics, "field 'switch_traffic_statistics'", SwitchButton.class);
    target.switch_pickupFeeService = Utils.findRequiredViewAsType(source, R.id.switch_pickupFeeService, "field 'switch_pickupFeeService'", SwitchButton.class);
    target.switchReceiveAutomatically = Utils.findRequiredViewAsType(source, R.id.switch_receive_automatically, "field 'switchReceiveAutomatically'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirmOtherSetting'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doConfirmOtherSetting();
      }
    });
    target.layout_helpYourself = Utils.findRequiredViewAsType(source, R.id.layout_helpYourself, "field 'layout_helpYourself'", RelativeLayout.class);
    target.layout_takeawayTime = Utils.findRequiredViewAsType(source, R.id.layout_takeawayTime, "field 'layout_takeawayTime'", LinearLayout.class);
    target.ly_foodSquare = Utils.findRequiredViewAsType(source, R.id.ly_foodSquare, "field 'ly_foodSquare'", LinearLayout.class);
    // The eight lunch and dinner time fields below follow the same lookup, cast, store, listen
    // pattern, and each click calls a separate handler on the activity.
    view = Utils.findRequiredView(source, R.id.et_lunchHour, "field 'etLunchHour' and method 'doChooselunchHour'");
    target.etLunchHour = Utils.castView(view, R.id.et_lunchHour, "field 'etLunchHour'", EditText.class);
    lunchHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooselunchHour();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_lunchMin, "field 'etLunchMin' and method 'doChooselunchMin'");
    target.etLunchMin = Utils.castView(view, R.id.et_lunchMin, "field 'etLunchMin'", EditText.class);
    lunchMinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooselunchMin();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_lunchEndHour, "field 'etLunchEndHour' and method 'doChooselunchEndHour'");
    target.etLunchEndHour = Utils.castView(view, R.id.et_lunchEndHour, "field 'etLunchEndHour'", EditText.class);
    lunchEndHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooselunchEndHour();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_lunchEndMin, "field 'etLunchEndMin' and method 'doChooselunchEndMin'");
    target.etLunchEndMin = Utils.castView(view, R.id.et_lunchEndMin, "field 'etLunchEndMin'", EditText.class);
    lunchEndMinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooselunchEndMin();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dinnerHour, "field 'etDinnerHour' and method 'doChoosedinnerHour'");
    target.etDinnerHour = Utils.castView(view, R.id.et_dinnerHour, "field 'etDinnerHour'", EditText.class);
    dinnerHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChoosedinnerHour();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dinnerMin, "field 'etDinnerMin' and method 'doChoosedinnerMin'");
    target.etDinnerMin = Utils.castView(view, R.id.et_dinnerMin, "field 'etDinnerMin'", EditText.class);
    dinnerMinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChoosedinnerMin();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dinnerEndHour, "field 'etDinnerEndHour' and method 'doChoosedinnerEndHour'");
    target.etDinnerEndHour = Utils.castView(view, R.id.et_dinnerEndHour, "field 'etDinnerEndHour'", EditText.class);
    dinnerEndHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChoosedinnerEndHour();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dinnerEndMin, "field 'etDinnerEndMin' and method 'doChoosedinnerEndMin'");
    target.etDinnerEndMin = Utils.castView(view, R.id.et_dinnerEndMin, "field 'etDinnerEndMin'", EditText.class);
    dinnerEndMinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChoosedinnerEndMin();
      }
    });
    target.et_shoppingTips = Utils.findRequiredViewAsType(source, R.id.et_shoppingTips, "field 'et_shoppingTips'", EditText.class);
    target.et_serviceAddress = Utils.findRequiredViewAsType(source, R.id.et_serviceAddress, "field 'et_serviceAddress'", EditText.class);
    target.et_selfDiscount = Utils.findRequiredViewAsType(source, R.id.et_selfDiscount, "field 'et_selfDiscount'", EditText.class);
    // Bound as EditText; the cast checks the view's real class, so the layout element for this id
    // must be an EditText.
    target.tvPackingFee = Utils.findRequiredViewAsType(source, R.id.tv_packing_fee, "field 'tvPackingFee'", EditText.class);
  }

  /**
   * Must be called once, after which neither the activity nor the clickable views are referenced
   * by this binding.
   */
  @Override
  public void unbind() {
    OtherSettingActivity target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of a layout being torn down.
    target.edit_minDeliveAmt = null;
    target.edit_taxRate = null;
    target.edit_serviceRates = null;
    target.edit_luckyShakeAmt = null;
    target.tv_label1 = null;
    target.tv_label2 = null;
    target.tv_initSetting = null;
    target.switch_canInshop = null;
    target.switch_takeaway = null;
    target.switch_feeFree = null;
    target.switch_canPickup = null;
    target.switch_traffic_statistics = null;
    target.switch_pickupFeeService = null;
    target.switchReceiveAutomatically = null;
    target.confirm = null;
    target.layout_helpYourself = null;
    target.layout_takeawayTime = null;
    target.ly_foodSquare = null;
    target.etLunchHour = null;
    target.etLunchMin = null;
    target.etLunchEndHour = null;
    target.etLunchEndMin = null;
    target.etDinnerHour = null;
    target.etDinnerMin = null;
    target.etDinnerEndHour = null;
    target.etDinnerEndMin = null;
    target.et_shoppingTips = null;
    target.et_serviceAddress = null;
    target.et_selfDiscount = null;
    target.tvPackingFee = null;

    // The listeners are anonymous classes holding the final target parameter, so detaching them
    // stops the views from keeping the activity reachable.
    initSettingClickView.setOnClickListener(null);
    initSettingClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    lunchHourClickView.setOnClickListener(null);
    lunchHourClickView = null;
    lunchMinClickView.setOnClickListener(null);
    lunchMinClickView = null;
    lunchEndHourClickView.setOnClickListener(null);
    lunchEndHourClickView = null;
    lunchEndMinClickView.setOnClickListener(null);
    lunchEndMinClickView = null;
    dinnerHourClickView.setOnClickListener(null);
    dinnerHourClickView = null;
    dinnerMinClickView.setOnClickListener(null);
    dinnerMinClickView = null;
    dinnerEndHourClickView.setOnClickListener(null);
    dinnerEndHourClickView = null;
    dinnerEndMinClickView.setOnClickListener(null);
    dinnerEndMinClickView = null;

    // Base fields are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
