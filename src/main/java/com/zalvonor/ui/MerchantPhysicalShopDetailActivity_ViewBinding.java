/*
 * Connects a MerchantPhysicalShopDetailActivity to its layout. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. For eleven clickable views
 * it also attaches a debouncing listener that calls the matching activity method, and keeps each
 * of those views in this object's own fields so unbind can later detach the listener. unbind
 * undoes this work and nulls the activity's references. It must be called at most once, because a
 * second call throws. A missing or wrong-typed view makes construction fail.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MerchantPhysicalShopDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MerchantPhysicalShopDetailActivity target;

  /**
   * Views that received click listeners, held only so unbind can reset their listeners. Each
   * listener captures the final target, so a listener left attached would keep the activity
   * reachable through the view tree.
   */
  private View busLicenseView;
  private View logoView;
  private View backgroundView;
  private View openMapView;
  private View saveView;
  private View openupView;
  private View industryView;
  private View currencyView;
  private View assistantView;
  private View areaView;
  private View switchView;

  /**
   * Binds against the activity's window decor view, so it must run after setContentView has
   * inflated the layout; otherwise the lookups below fail.
   */
  @UiThread
  public MerchantPhysicalShopDetailActivity_ViewBinding(MerchantPhysicalShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the search root for every id lookup. The base class binds its own views first.
   */
  @UiThread
  public MerchantPhysicalShopDetailActivity_ViewBinding(final MerchantPhysicalShopDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view. The view is found untyped first so the same reference can be
    // cast for the field and also kept for later listener removal.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class. A layout change that drops or
    // retypes any of these ids therefore fails here at bind time, not later as a null.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.txt_currency = Utils.findRequiredViewAsType(source, R.id.txt_currency, "field 'txt_currency'", TextView.class);
    target.txt_industry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'txt_industry'", TextView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", TextView.class);
    target.txt_assistant = Utils.findRequiredViewAsType(source, R.id.txt_assistant, "field 'txt_assistant'", TextView.class);
    target.businessRegName = Utils.findRequiredViewAsType(source, R.id.businessRegName, "field 'businessRegName'", EditText.class);
    target.regMemberName = Utils.findRequiredViewAsType(source, R.id.regMemberName, "field 'regMemberName'", EditText.class);
    target.regAddress = Utils.findRequiredViewAsType(source, R.id.regAddress, "field 'regAddress'", EditText.class);
    target.reglongitude = Utils.findRequiredViewAsType(source, R.id.reglongitude, "field 'reglongitude'", EditText.class);
    target.reglatitude = Utils.findRequiredViewAsType(source, R.id.reglatitude, "field 'reglatitude'", EditText.class);
    target.regConPhone = Utils.findRequiredViewAsType(source, R.id.regConPhone, "field 'regConPhone'", EditText.class);
    target.regWebsite = Utils.findRequiredViewAsType(source, R.id.regWebsite, "field 'regWebsite'", EditText.class);
    target.regEmail = Utils.findRequiredViewAsType(source, R.id.regEmail, "field 'regEmail'", EditText.class);
    target.regAcConName = Utils.findRequiredViewAsType(source, R.id.regAcConName, "field 'regAcConName'", EditText.class);
    target.regAcConTel = Utils.findRequiredViewAsType(source, R.id.regAcConTel, "field 'regAcConTel'", EditText.class);
    target.regAcConEmail = Utils.findRequiredViewAsType(source, R.id.regAcConEmail, "field 'regAcConEmail'", EditText.class);
    target.regOperateTime = Utils.findRequiredViewAsType(source, R.id.regOperateTime, "field 'regOperateTime'", EditText.class);
    target.regDirectionDesc = Utils.findRequiredViewAsType(source, R.id.regDirectionDesc, "field 'regDirectionDesc'", EditText.class);
    target.regRates = Utils.findRequiredViewAsType(source, R.id.regRates, "field 'regRates'", EditText.class);
    target.regAdvertisingCount = Utils.findRequiredViewAsType(source, R.id.regAdvertisingCount, "field 'regAdvertisingCount'", EditText.class);
    target.regShopInfo = Utils.findRequiredViewAsType(source, R.id.regShopInfo, "field 'regShopInfo'", EditText.class);
    // The description names both the field and the handler, so an error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.regBusLicense, "field 'regBusLicense' and method 'doGetBusLicense'");
    target.regBusLicense = Utils.castView(view, R.id.regBusLicense, "field 'regBusLicense'", ImageView.class);
    busLicenseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on this image calls doGetBusLicense once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetBusLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.regLogo, "field 'regLogo' and method 'doGetLogo'");
    target.regLogo = Utils.castView(view, R.id.regLogo, "field 'regLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetLogo();
      }
    });
    view = Utils.findRequiredView(source, R.id.regBackground, "field 'regBackground' and method 'doGetBackground'");
    target.regBackground = Utils.castView(view, R.id.regBackground, "field 'regBackground'", ImageView.class);
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetBackground();
      }
    });
    // The cast requires a Button. If the layout declares another class for this id, castView
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_openMap, "field 'btn_openMap' and method 'doOpenMap'");
    target.btn_openMap = Utils.castView(view, R.id.btn_openMap, "field 'btn_openMap'", Button.class);
    openMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenMap();
      }
    });
    // Saving is bound to a LinearLayout, so the whole row is the click target, not a Button.
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'doSaveData'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSaveData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Openup, "field 'll_Openup' and method 'doOpenup'");
    target.ll_Openup = Utils.castView(view, R.id.ll_Openup, "field 'll_Openup'", LinearLayout.class);
    openupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenup();
      }
    });
    // The industry, currency, assistant and area targets are plain RelativeLayouts whose clicks
    // call dialog-opening methods. No Spinner widget or adapter is involved here.
    view = Utils.findRequiredView(source, R.id.spinner_industry, "field 'spinner_industry' and method 'doOpenIndustryDialog'");
    target.spinner_industry = Utils.castView(view, R.id.spinner_industry, "field 'spinner_industry'", RelativeLayout.class);
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenIndustryDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_currency, "field 'spinner_currency' and method 'doOpenCurrencyDialog'");
    target.spinner_currency = Utils.castView(view, R.id.spinner_currency, "field 'spinner_currency'", RelativeLayout.class);
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenCurrencyDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_assistant, "field 'spinner_assistant' and method 'doOpenAssitantDialog'");
    target.spinner_assistant = Utils.castView(view, R.id.spinner_assistant, "field 'spinner_assistant'", RelativeLayout.class);
    assistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenAssitantDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_area, "field 'spinner_area' and method 'doOpenAreaDialog'");
    target.spinner_area = Utils.castView(view, R.id.spinner_area, "field 'spinner_area'", RelativeLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenAreaDialog();
      }
    });
    // btn_switch is cast to ImageButton. Any other view class under this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btn_switch' and method 'doSwitch'");
    target.btn_switch = Utils.castView(view, R.id.btn_switch, "field 'btn_switch'", ImageButton.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSwitch();
      }
    });
  }

  /**
   * Detaches everything the constructor bound. It throws IllegalStateException on a second call
   * because target is already null.
   */
  @Override
  public void unbind() {
    MerchantPhysicalShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. The local copy is used for the rest of the
    // method.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding views. Code that
    // touches these fields after unbind sees null.
    target.tv_city = null;
    target.txt_currency = null;
    target.txt_industry = null;
    target.txt_area = null;
    target.txt_assistant = null;
    target.businessRegName = null;
    target.regMemberName = null;
    target.regAddress = null;
    target.reglongitude = null;
    target.reglatitude = null;
    target.regConPhone = null;
    target.regWebsite = null;
    target.regEmail = null;
    target.regAcConName = null;
    target.regAcConTel = null;
    target.regAcConEmail = null;
    target.regOperateTime = null;
    target.regDirectionDesc = null;
    target.regRates = null;
    target.regAdvertisingCount = null;
    target.regShopInfo = null;
    target.regBusLicense = null;
    target.regLogo = null;
    target.regBackground = null;
    target.btn_openMap = null;
    target.ll_save = null;
    target.ll_Openup = null;
    target.spinner_industry = null;
    target.spinner_currency = null;
    target.spinner_assistant = null;
    target.spinner_area = null;
    target.btn_switch = null;

    // Removing the listener matters because each anonymous listener holds the activity. Nulling
    // the field then drops this binding's hold on the view too.
    busLicenseView.setOnClickListener(null);
    busLicenseView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    openMapView.setOnClickListener(null);
    openMapView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    openupView.setOnClickListener(null);
    openupView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    assistantView.setOnClickListener(null);
    assistantView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    switchView.setOnClickListener(null);
    switchView = null;

    // Runs last, so the base binding clears its own views after this subclass is done.
    super.unbind();
  }
}
