/*
 * Connects the views of an activity's registration form to fields of OpenPhysicalActivity and
 * routes seven clickable views to its handler methods using ButterKnife helpers. The constructor
 * looks each view up under a root view by id, casts it to the field's type and stores it on the
 * activity. It also keeps each clickable view in a field here, so that unbind can detach its
 * listener later. The binding is meant to be created once, after the layout is in place, and
 * unbound once. A second unbind throws, and the base binding is handled first in the constructor
 * and last in unbind.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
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
import com.zalvonor.view.SwitchButton;
import com.zalvonor.yopoint.R;

public class OpenPhysicalActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields this binding fills. It is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private OpenPhysicalActivity target;

    /**
     * Each click target is held separately from the activity's fields, so unbind can still reach
     * the view to clear its listener after the activity fields are nulled.
     */
    private View openMapClickTarget;
    private View busLicenseClickTarget;
    private View logoClickTarget;
    private View currencyClickTarget;
    private View industryClickTarget;
    private View registerClickTarget;
    /**
     * The back view has no matching activity field, so this reference is the only handle unbind
     * has on it.
     */
    private View rebackClickTarget;

    @UiThread
    public OpenPhysicalActivity_ViewBinding(OpenPhysicalActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. The content view must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenPhysicalActivity_ViewBinding(final OpenPhysicalActivity target, View source) {
        // The base binding runs first, binding the shared base-activity views before any of this
        // form's views.
        super(target, source);

        // Kept so unbind can clear the same activity's fields.
        this.target = target;

        View view;
        //Button
        view = Utils.findRequiredView(source, R.id.btn_openMap, "field 'btn_openMap' and method 'doOpenMap'");
        // The previous lookup throws if the id is absent, and castView throws if the view is not a
        // Button. The quoted description only feeds those error messages.
        target.btn_openMap = Utils.castView(view, R.id.btn_openMap, "field 'btn_openMap'", Button.class);
        // Stored so unbind can remove the listener attached on the next line.
        openMapClickTarget = view;
        // The debouncing listener drops a second click that arrives before the first has finished
        // being handled, so a rapid double tap runs doOpenMap only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doOpenMap();
            }
        });

        //TextView
        target.txt_currency = Utils.findRequiredViewAsType(source, R.id.txt_currency, "field 'txt_currency'", TextView.class);
        // findRequiredViewAsType combines the required lookup and the checked cast in one call,
        // for views that need no click handler.
        target.txt_industry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'txt_industry'", TextView.class);

        //ImageView
        view = Utils.findRequiredView(source, R.id.regBusLicense, "field 'mImageViewBusLicense' and method 'doGetBusLicensePic'");
        // The layout id and the field name differ, so the description names the field to make a
        // failed cast traceable.
        target.mImageViewBusLicense = Utils.castView(view, R.id.regBusLicense, "field 'mImageViewBusLicense'", ImageView.class);
        busLicenseClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doGetBusLicensePic();
            }
        });

        // Same pattern as the business-licence image: bind the field and route clicks to a picker
        // method on the activity.
        view = Utils.findRequiredView(source, R.id.regLogo, "field 'mImageViewLogo' and method 'doGetLogoPic'");
        target.mImageViewLogo = Utils.castView(view, R.id.regLogo, "field 'mImageViewLogo'", ImageView.class);
        logoClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doGetLogoPic();
            }
        });

        //EditText
        target.mEditTextMemberName = Utils.findRequiredViewAsType(source, R.id.regMemberName, "field 'mEditTextMemberName'", EditText.class);
        // Longitude and latitude are plain EditText fields, bound like the other text inputs.
        target.mEditTextLongitude = Utils.findRequiredViewAsType(source, R.id.reglongitude, "field 'mEditTextLongitude'", EditText.class);
        target.mEditTextLatitude = Utils.findRequiredViewAsType(source, R.id.reglatitude, "field 'mEditTextLatitude'", EditText.class);
        target.mEditTextCity = Utils.findRequiredViewAsType(source, R.id.regCity, "field 'mEditTextCity'", EditText.class);
        target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.regAddress, "field 'mEditTextAddress'", EditText.class);
        target.mEditTextConPhone = Utils.findRequiredViewAsType(source, R.id.regConPhone, "field 'mEditTextConPhone'", EditText.class);
        target.mEditTextWebsite = Utils.findRequiredViewAsType(source, R.id.regWebsite, "field 'mEditTextWebsite'", EditText.class);
        target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.regEmail, "field 'mEditTextEmail'", EditText.class);
        target.mEditTextAcConName = Utils.findRequiredViewAsType(source, R.id.regAcConName, "field 'mEditTextAcConName'", EditText.class);
        target.mEditTextAcConTel = Utils.findRequiredViewAsType(source, R.id.regAcConTel, "field 'mEditTextAcConTel'", EditText.class);
        target.mEditTextAcConEmail = Utils.findRequiredViewAsType(source, R.id.regAcConEmail, "field 'mEditTextAcConEmail'", EditText.class);
        target.mEditTextOperateTime = Utils.findRequiredViewAsType(source, R.id.regOperateTime, "field 'mEditTextOperateTime'", EditText.class);
        target.mEditTextDirectionDesc = Utils.findRequiredViewAsType(source, R.id.regDirectionDesc, "field 'mEditTextDirectionDesc'", EditText.class);
        target.mEditTextLoginname = Utils.findRequiredViewAsType(source, R.id.regLoginname, "field 'mEditTextLoginname'", EditText.class);
        target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.regPassword, "field 'mEditTextPassword'", EditText.class);
        target.mEditTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.regConfirmPassword, "field 'mEditTextConfirmPassword'", EditText.class);
        target.mEditTextBankName = Utils.findRequiredViewAsType(source, R.id.regBankName, "field 'mEditTextBankName'", EditText.class);
        target.mEditTextBankAcNumber = Utils.findRequiredViewAsType(source, R.id.regBankAcNumber, "field 'mEditTextBankAcNumber'", EditText.class);
        target.mEditTextBankAcName = Utils.findRequiredViewAsType(source, R.id.regBankAcName, "field 'mEditTextBankAcName'", EditText.class);
        target.mEditTextSwift = Utils.findRequiredViewAsType(source, R.id.regSwift, "field 'mEditTextSwift'", EditText.class);
        target.mEditTextMidbank = Utils.findRequiredViewAsType(source, R.id.regMidbank, "field 'mEditTextMidbank'", EditText.class);
        target.mEditTextBusinessRegName = Utils.findRequiredViewAsType(source, R.id.businessRegName, "field 'mEditTextBusinessRegName'", EditText.class);
        target.regCountryCode = Utils.findRequiredViewAsType(source, R.id.regCountryCode, "field 'regCountryCode'", EditText.class);//国家代码
        target.regMerchantPhone = Utils.findRequiredViewAsType(source, R.id.regMerchantPhone, "field 'regMerchantPhone'", EditText.class);//电话
        target.regMerchantName = Utils.findRequiredViewAsType(source, R.id.regMerchantName, "field 'regMerchantName'", EditText.class);//商户名称
        target.regMerchantPwd = Utils.findRequiredViewAsType(source, R.id.regMerchantPwd, "field 'regMerchantPwd'", EditText.class);//密码

        //RelativeLayout
        view = Utils.findRequiredView(source, R.id.spinner_currency, "field 'mRelativeLayoutCurrency' and method 'doOpenCurrencyDialog'");
        // The whole RelativeLayout row is the click target, so a tap anywhere on it opens the
        // currency dialog rather than only on its text.
        target.mRelativeLayoutCurrency = Utils.castView(view, R.id.spinner_currency, "field 'mRelativeLayoutCurrency'", RelativeLayout.class);
        currencyClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doOpenCurrencyDialog();
            }
        });

        // The industry row follows the same row-as-button pattern as the currency row above.
        view = Utils.findRequiredView(source, R.id.spinner_industry, "field 'mRelativeLayoutIndustry' and method 'doOpenIndustryDialog'");
        target.mRelativeLayoutIndustry = Utils.castView(view, R.id.spinner_industry, "field 'mRelativeLayoutIndustry'", RelativeLayout.class);
        industryClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doOpenIndustryDialog();
            }
        });

        //TextView
        view = Utils.findRequiredView(source, R.id.register, "field 'btn_layout_regist' and method 'doOpenPhysicalRegiser'");
        // The register control is bound as a TextView although the field name suggests a button.
        // Any clickable view works with the listener.
        target.btn_layout_regist = Utils.castView(view, R.id.register, "field 'btn_layout_regist'", TextView.class);
        registerClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doOpenPhysicalRegiser();
            }
        });

        //LinearLayout
        target.ll_setMerchant = Utils.findRequiredViewAsType(source, R.id.ll_setMerchant, "field 'll_setMerchant'", LinearLayout.class);

        //SwitchButton
        target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", SwitchButton.class);

        //ScrollView
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

        // Only a method is bound here, with no activity field, so the description mentions just
        // the method for the error message.
        view = Utils.findRequiredView(source, R.id.reback, "method 'doOpeanPhysicalBack'");
        rebackClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target, so it keeps the activity
                // reachable until unbind removes it.
                target.doOpeanPhysicalBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled.
        OpenPhysicalActivity target = this.target;
        // Guards against a second unbind, after which the click-target fields would also be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the remaining steps, so a later unbind fails fast even if something below
        // throws.
        this.target = null;

        //Button
        target.btn_openMap = null;

        //TextView
        target.txt_currency = null;
        // Nulling each field drops the activity's references to views of a layout it no longer
        // uses.
        target.txt_industry = null;

        //ImageView
        target.mImageViewBusLicense = null;
        target.mImageViewLogo = null;

        //EditText
        target.mEditTextMemberName = null;
        target.mEditTextLongitude = null;
        target.mEditTextLatitude = null;
        target.mEditTextCity = null;
        target.mEditTextAddress = null;
        target.mEditTextConPhone = null;
        target.mEditTextWebsite = null;
        target.mEditTextEmail = null;
        target.mEditTextAcConName = null;
        target.mEditTextAcConTel = null;
        target.mEditTextAcConEmail = null;
        target.mEditTextOperateTime = null;
        target.mEditTextDirectionDesc = null;
        target.mEditTextLoginname = null;
        target.mEditTextPassword = null;
        target.mEditTextConfirmPassword = null;
        target.mEditTextBankName = null;
        target.mEditTextBankAcNumber = null;
        target.mEditTextBankAcName = null;
        target.mEditTextSwift = null;
        target.mEditTextMidbank = null;
        target.mEditTextBusinessRegName = null;
        // The merchant fields are cleared in the same order they were bound.
        target.regCountryCode = null;//国家代码
        target.regMerchantPhone = null;//电话
        target.regMerchantName = null;//商户名称
        target.regMerchantPwd = null;//密码

        //RelativeLayout
        target.mRelativeLayoutCurrency = null;
        target.mRelativeLayoutIndustry = null;

        //TextView
        target.btn_layout_regist = null;

        //LinearLayout
        target.ll_setMerchant = null;

        //SwitchButton
        target.btn_switch = null;

        //ScrollView
        target.scrollView = null;

        //Button
        openMapClickTarget.setOnClickListener(null);
        // Removing the listener first matters because the anonymous listener holds the activity.
        // Nulling only the field would leave the view still referencing it.
        openMapClickTarget = null;

        //ImageView
        busLicenseClickTarget.setOnClickListener(null);
        // Each image view's listener is detached before its reference here is dropped.
        busLicenseClickTarget = null;
        logoClickTarget.setOnClickListener(null);
        logoClickTarget = null;

        //RelativeLayout
        currencyClickTarget.setOnClickListener(null);
        // The currency and industry rows are unbound in the same two steps.
        currencyClickTarget = null;
        industryClickTarget.setOnClickListener(null);
        industryClickTarget = null;

        //TextView
        registerClickTarget.setOnClickListener(null);
        // The register control's listener is cleared like the others, though its field was nulled
        // above.
        registerClickTarget = null;

        // The back view has no activity field, so clearing its listener here is the only cleanup
        // it gets.
        rebackClickTarget.setOnClickListener(null);
        rebackClickTarget = null;

        // The base binding is released last, mirroring the constructor's order.
        super.unbind();
    }
}
