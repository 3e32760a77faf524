/*
 * Connects the views of the web-shop registration screen to the fields and click handlers of
 * OpenWebshopActivity, and later undoes that connection. The constructor finds each view in the
 * given root by resource id and stores it in an activity field. It also attaches debounced click
 * listeners that call the activity's handlers for the licence picture, the logo, the industry and
 * currency pickers, the register button and the back control. unbind may run only once: it nulls
 * the activity's view fields, detaches every listener, then lets the base binding release its
 * part.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SwitchButton;
import com.zalvonor.yopoint.R;

public class OpenWebshopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpenWebshopActivity target;

  /**
   * Root views that carry click listeners are kept here so unbind can detach them; the listeners
   * hold the activity, so leaving them attached keeps it reachable from the view tree.
   */
  private View busLicenseView;

  private View logoView;

  private View industryView;

  private View currencyView;

  private View registerView;

  private View rebackView;

  /**
   * With only an activity given, the window's decor view is the search root, so any id inside the
   * activity's content view can be found.
   */
  @UiThread
  public OpenWebshopActivity_ViewBinding(OpenWebshopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first, then this class's views are looked up; a missing id or a view of
   * the wrong class makes the lookup throw, naming the field or method from the description
   * string, so layout and fields must stay in step.
   */
  @UiThread
  public OpenWebshopActivity_ViewBinding(final OpenWebshopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Views that the activity only reads are found and type-checked in one step; the description
    // string is used only in the error message when the id is absent or the class does not match.
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radio_group'", RadioGroup.class);
    target.radio_company = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radio_company'", RadioButton.class);
    target.radio_person = Utils.findRequiredViewAsType(source, R.id.radio_person, "field 'radio_person'", RadioButton.class);
    target.txt_information = Utils.findRequiredViewAsType(source, R.id.txt_informatinType, "field 'txt_information'", TextView.class);
    target.txt_industry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'txt_industry'", TextView.class);
    target.txt_currency = Utils.findRequiredViewAsType(source, R.id.txt_currency, "field 'txt_currency'", TextView.class);
    target.txt_contact = Utils.findRequiredViewAsType(source, R.id.txt_contactName, "field 'txt_contact'", TextView.class);
    target.txt_contactTel = Utils.findRequiredViewAsType(source, R.id.txt_contactTel, "field 'txt_contactTel'", TextView.class);
    target.txt_contactEmail = Utils.findRequiredViewAsType(source, R.id.txt_contactEmail, "field 'txt_contactEmail'", TextView.class);
    target.txt_photoStyle = Utils.findRequiredViewAsType(source, R.id.txt_photoStyle, "field 'txt_photoStyle'", TextView.class);
    target.mEditext_shopName = Utils.findRequiredViewAsType(source, R.id.regWebShopName, "field 'mEditext_shopName'", EditText.class);
    target.mEditext_companyName = Utils.findRequiredViewAsType(source, R.id.regCompanyName, "field 'mEditext_companyName'", EditText.class);
    target.mEditext_contactName = Utils.findRequiredViewAsType(source, R.id.regContactName, "field 'mEditext_contactName'", EditText.class);
    target.mEditext_contactTel = Utils.findRequiredViewAsType(source, R.id.regContactTel, "field 'mEditext_contactTel'", EditText.class);
    target.mEditext_contactEmail = Utils.findRequiredViewAsType(source, R.id.regContactEmail, "field 'mEditext_contactEmail'", EditText.class);
    target.mEditext_city = Utils.findRequiredViewAsType(source, R.id.regCity, "field 'mEditext_city'", EditText.class);
    target.mEditext_user = Utils.findRequiredViewAsType(source, R.id.regLoginname, "field 'mEditext_user'", EditText.class);
    target.mEditext_password = Utils.findRequiredViewAsType(source, R.id.regPassword, "field 'mEditext_password'", EditText.class);
    target.mEditext_comfirmpsw = Utils.findRequiredViewAsType(source, R.id.regConfirmPassword, "field 'mEditext_comfirmpsw'", EditText.class);
    target.mEditTextBankName = Utils.findRequiredViewAsType(source, R.id.regBankName, "field 'mEditTextBankName'", EditText.class);
    target.mEditTextBankAcNumber = Utils.findRequiredViewAsType(source, R.id.regBankAcNumber, "field 'mEditTextBankAcNumber'", EditText.class);
    target.mEditTextBankAcName = Utils.findRequiredViewAsType(source, R.id.regBankAcName, "field 'mEditTextBankAcName'", EditText.class);
    target.mEditTextSwift = Utils.findRequiredViewAsType(source, R.id.regSwift, "field 'mEditTextSwift'", EditText.class);
    target.mEditTextMidbank = Utils.findRequiredViewAsType(source, R.id.regMidbank, "field 'mEditTextMidbank'", EditText.class);
    target.regCountryCode = Utils.findRequiredViewAsType(source, R.id.regCountryCode, "field 'regCountryCode'", EditText.class);
    target.regMerchantPhone = Utils.findRequiredViewAsType(source, R.id.regMerchantPhone, "field 'regMerchantPhone'", EditText.class);
    target.regMerchantName = Utils.findRequiredViewAsType(source, R.id.regMerchantName, "field 'regMerchantName'", EditText.class);
    target.regMerchantPwd = Utils.findRequiredViewAsType(source, R.id.regMerchantPwd, "field 'regMerchantPwd'", EditText.class);
    // Views that both fill a field and trigger a method are fetched as a plain View first, so the
    // same instance can be cast for the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.regBusLicense, "field 'mImageViewBusLicense' and method 'doGetBusLicensePic'");
    target.mImageViewBusLicense = Utils.castView(view, R.id.regBusLicense, "field 'mImageViewBusLicense'", ImageView.class);
    busLicenseView = view;
    // The debouncing listener ignores further clicks until a task posted to the main thread
    // re-enables clicking, so a quick double tap does not open the picture picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target parameter, not the field, so
        // clearing the field in unbind does not cut this link; only removing the listener does.
        target.doGetBusLicensePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.regLogo, "field 'mImageViewLogo' and method 'doGetLogoPic'");
    target.mImageViewLogo = Utils.castView(view, R.id.regLogo, "field 'mImageViewLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetLogoPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_industry, "field 'mRelativeLayoutIndustry' and method 'doOpenIndustryDialog'");
    target.mRelativeLayoutIndustry = Utils.castView(view, R.id.spinner_industry, "field 'mRelativeLayoutIndustry'", RelativeLayout.class);
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenIndustryDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_currency, "field 'mRelativeLayoutCurrency' and method 'doOpenCurrencyDialog'");
    target.mRelativeLayoutCurrency = Utils.castView(view, R.id.spinner_currency, "field 'mRelativeLayoutCurrency'", RelativeLayout.class);
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenCurrencyDialog();
      }
    });
    // The register button is cast to TextView, so the layout must declare it as a TextView or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.register, "field 'btn_regist' and method 'doOpenWebShopRegist'");
    target.btn_regist = Utils.castView(view, R.id.register, "field 'btn_regist'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenWebShopRegist();
      }
    });
    target.layout_companyName = Utils.findRequiredViewAsType(source, R.id.layout_companyName, "field 'layout_companyName'", LinearLayout.class);
    target.ll_setMerchant = Utils.findRequiredViewAsType(source, R.id.ll_setMerchant, "field 'll_setMerchant'", LinearLayout.class);
    target.layout_logoPic = Utils.findRequiredViewAsType(source, R.id.layout_logoPic, "field 'layout_logoPic'", LinearLayout.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", SwitchButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The back control is bound only for its click method, so no activity field is set and unbind
    // has only its listener to clear.
    view = Utils.findRequiredView(source, R.id.reback, "method 'doOpenWebshopBack'");
    rebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenWebshopBack();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before the field is nulled, so the activity's fields can still be
    // cleared through it.
    OpenWebshopActivity target = this.target;
    // The guard makes a second unbind fail with a clear message instead of a NullPointerException
    // on the view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to views of a layout that may be discarded;
    // the activity must not touch these fields after unbind.
    target.radio_group = null;
    target.radio_company = null;
    target.radio_person = null;
    target.txt_information = null;
    target.txt_industry = null;
    target.txt_currency = null;
    target.txt_contact = null;
    target.txt_contactTel = null;
    target.txt_contactEmail = null;
    target.txt_photoStyle = null;
    target.mEditext_shopName = null;
    target.mEditext_companyName = null;
    target.mEditext_contactName = null;
    target.mEditext_contactTel = null;
    target.mEditext_contactEmail = null;
    target.mEditext_city = null;
    target.mEditext_user = null;
    target.mEditext_password = null;
    target.mEditext_comfirmpsw = null;
    target.mEditTextBankName = null;
    target.mEditTextBankAcNumber = null;
    target.mEditTextBankAcName = null;
    target.mEditTextSwift = null;
    target.mEditTextMidbank = null;
    target.regCountryCode = null;
    target.regMerchantPhone = null;
    target.regMerchantName = null;
    target.regMerchantPwd = null;
    target.mImageViewBusLicense = null;
    target.mImageViewLogo = null;
    target.mRelativeLayoutIndustry = null;
    target.mRelativeLayoutCurrency = null;
    target.btn_regist = null;
    target.layout_companyName = null;
    target.ll_setMerchant = null;
    target.layout_logoPic = null;
    target.btn_switch = null;
    target.scrollView = null;

    // Listeners are removed before the stored views are dropped, which releases the captured
    // activity from the views' click handlers.
    busLicenseView.setOnClickListener(null);
    busLicenseView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    rebackView.setOnClickListener(null);
    rebackView = null;

    // The base binding is released last, after this subclass has cleared its own state.
    super.unbind();
  }
}
