/*
 * Binds the merchant web-shop detail screen's views to fields of a MerchantWebShopDetailActivity
 * and routes clicks on seven views to its handler methods. The constructor looks up each view by
 * resource id under the given root and assigns it to the activity's field. For clickable views it
 * also installs a debouncing listener that calls the matching no-argument method. Those seven
 * clickable views are kept in this object's own fields so unbind can detach their listeners.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MerchantWebShopDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; nulling it marks the binding as cleared, so a repeated unbind is detected.
   */
  private MerchantWebShopDetailActivity target;

  /**
   * Raw views whose click listeners this binding set, each kept only so unbind can remove its
   * listener; four of them are also stored as typed fields on the activity.
   */
  private View busLicenseClickView;
  private View logoClickView;
  private View saveClickView;
  private View openupClickView;
  private View areaClickView;
  private View currencyClickView;
  private View industryClickView;

  @UiThread
  public MerchantWebShopDetailActivity_ViewBinding(MerchantWebShopDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantWebShopDetailActivity_ViewBinding(final MerchantWebShopDetailActivity target, View source) {
    // Base-class bindings are made first; this class adds only the fields and listeners declared
    // below.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is absent from the layout or the view is not of the given class, so
    // layout and field types must stay in step.
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radio_group'", RadioGroup.class);
    target.radio_company = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radio_company'", RadioButton.class);
    target.radio_person = Utils.findRequiredViewAsType(source, R.id.radio_person, "field 'radio_person'", RadioButton.class);
    target.regWebShopName = Utils.findRequiredViewAsType(source, R.id.regWebShopName, "field 'regWebShopName'", EditText.class);
    target.regCompanyName = Utils.findRequiredViewAsType(source, R.id.regCompanyName, "field 'regCompanyName'", EditText.class);
    target.regContactName = Utils.findRequiredViewAsType(source, R.id.regContactName, "field 'regContactName'", EditText.class);
    target.regContactTel = Utils.findRequiredViewAsType(source, R.id.regContactTel, "field 'regContactTel'", EditText.class);
    target.regContactEmail = Utils.findRequiredViewAsType(source, R.id.regContactEmail, "field 'regContactEmail'", EditText.class);
    target.regBankName = Utils.findRequiredViewAsType(source, R.id.regBankName, "field 'regBankName'", EditText.class);
    target.regBankAcNumber = Utils.findRequiredViewAsType(source, R.id.regBankAcNumber, "field 'regBankAcNumber'", EditText.class);
    target.regBankAcName = Utils.findRequiredViewAsType(source, R.id.regBankAcName, "field 'regBankAcName'", EditText.class);
    target.regSwift = Utils.findRequiredViewAsType(source, R.id.regSwift, "field 'regSwift'", EditText.class);
    target.regMidbank = Utils.findRequiredViewAsType(source, R.id.regMidbank, "field 'regMidbank'", EditText.class);
    target.txt_industry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'txt_industry'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", TextView.class);
    target.txt_currency = Utils.findRequiredViewAsType(source, R.id.txt_currency, "field 'txt_currency'", TextView.class);
    // Lookups go by resource id, not field name: txt_contact comes from txt_contactName and
    // txt_information from txt_informatin_Type, so renaming either id in the layout breaks binding
    // here.
    target.txt_contact = Utils.findRequiredViewAsType(source, R.id.txt_contactName, "field 'txt_contact'", TextView.class);
    target.txt_contactTel = Utils.findRequiredViewAsType(source, R.id.txt_contactTel, "field 'txt_contactTel'", TextView.class);
    target.txt_contactEmail = Utils.findRequiredViewAsType(source, R.id.txt_contactEmail, "field 'txt_contactEmail'", TextView.class);
    target.txt_photoStyle = Utils.findRequiredViewAsType(source, R.id.txt_photoStyle, "field 'txt_photoStyle'", TextView.class);
    target.txt_information = Utils.findRequiredViewAsType(source, R.id.txt_informatin_Type, "field 'txt_information'", TextView.class);
    // Views that are both fields and click targets are found once as a plain View, then cast for
    // the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.regBusLicense, "field 'mImageViewBusLicense' and method 'doGetBusLicensePic'");
    target.mImageViewBusLicense = Utils.castView(view, R.id.regBusLicense, "field 'mImageViewBusLicense'", ImageView.class);
    busLicenseClickView = view;
    // The listener ignores the clicked view and calls the handler without arguments; the anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetBusLicensePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.regLogo, "field 'mImageViewLogo' and method 'doGetLogoPic'");
    target.mImageViewLogo = Utils.castView(view, R.id.regLogo, "field 'mImageViewLogo'", ImageView.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetLogoPic();
      }
    });
    target.layout_companyName = Utils.findRequiredViewAsType(source, R.id.layout_companyName, "field 'layout_companyName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'doSaveData'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSaveData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Openup, "field 'll_Openup' and method 'doOpenup'");
    target.ll_Openup = Utils.castView(view, R.id.ll_Openup, "field 'll_Openup'", LinearLayout.class);
    openupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenup();
      }
    });
    target.layout_logoPic = Utils.findRequiredViewAsType(source, R.id.layout_logoPic, "field 'layout_logoPic'", LinearLayout.class);
    // The three spinner views get click handlers only; no activity field holds them, so their only
    // reference here is the click-view field.
    view = Utils.findRequiredView(source, R.id.spinner_area, "method 'doOpenAreaDialog'");
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenAreaDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_currency, "method 'doOpenCurrencyDialog'");
    currencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenCurrencyDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_industry, "method 'doOpenIndustryDialog'");
    industryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenIndustryDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call hit the
    // exception above instead of repeating work.
    MerchantWebShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared, so the activity no longer holds the
    // views after unbinding.
    target.radio_group = null;
    target.radio_company = null;
    target.radio_person = null;
    target.regWebShopName = null;
    target.regCompanyName = null;
    target.regContactName = null;
    target.regContactTel = null;
    target.regContactEmail = null;
    target.regBankName = null;
    target.regBankAcNumber = null;
    target.regBankAcName = null;
    target.regSwift = null;
    target.regMidbank = null;
    target.txt_industry = null;
    target.tv_city = null;
    target.txt_area = null;
    target.txt_currency = null;
    target.txt_contact = null;
    target.txt_contactTel = null;
    target.txt_contactEmail = null;
    target.txt_photoStyle = null;
    target.txt_information = null;
    target.mImageViewBusLicense = null;
    target.mImageViewLogo = null;
    target.layout_companyName = null;
    target.ll_save = null;
    target.ll_Openup = null;
    target.layout_logoPic = null;

    // Detaching each listener drops the activity reference it captured; nulling the field then
    // drops this binding's hold on the view.
    busLicenseClickView.setOnClickListener(null);
    busLicenseClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    openupClickView.setOnClickListener(null);
    openupClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    currencyClickView.setOnClickListener(null);
    currencyClickView = null;
    industryClickView.setOnClickListener(null);
    industryClickView = null;

    // Base-class bindings are released last, after this class's own references.
    super.unbind();
  }
}
