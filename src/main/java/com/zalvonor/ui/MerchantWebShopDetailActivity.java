/*
 * Shows a merchant web shop's submitted audit record so it can be edited and then either saved or
 * opened up (approved). The WebShopInfoAudit passed in the intent fills the form and seeds the
 * industry, currency, country and city codes. Pickers then update those codes and fields: the city
 * list returns through onActivityResult, currency and industry come from action sheets, and photos
 * arrive through a broadcast receiver. On submit, the form is validated, copied into a fresh
 * WebShopInfoAudit and sent through MerchantApprovalBusiness. Once the reviewer confirms success,
 * a refresh broadcast is sent and the screen closes.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MerchantApprovalBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.WebShopInfoAudit;
import com.zalvonor.constants.dim.CurrencyCodeEnum;
import com.zalvonor.constants.dim.MemberTypeEnum;
import com.zalvonor.constants.dim.PromotionRegistIndustryTypeEnum;
import com.zalvonor.constants.dim.ShopCodeConstants;
import com.zalvonor.utils.GetCurrencyNameByCodeUtil;
import com.zalvonor.utils.GetIndustryNameByCodeUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MerchantWebShopDetailActivity extends BaseActivity {

    /**
     * Shared business singleton that performs the approval request for both save and open-up.
     */
    private MerchantApprovalBusiness business = MerchantApprovalBusiness.shareInstance();

    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.radio_company)
    RadioButton radio_company;
    @BindView(R.id.radio_person)
    RadioButton radio_person;
    @BindView(R.id.reg_webShopName)
    EditText regWebShopName;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.txt_area)
    TextView txt_area;
    @BindView(R.id.txt_currency)
    TextView txt_currency;
    @BindView(R.id.reg_companyName)
    EditText regCompanyName;
    @BindView(R.id.reg_contactName)
    EditText regContactName;
    @BindView(R.id.reg_contactTel)
    EditText regContactTel;
    @BindView(R.id.reg_contactEmail)
    EditText regContactEmail;
    @BindView(R.id.txt_information)
    TextView txt_information;
    @BindView(R.id.txt_contact)
    TextView txt_contact;
    @BindView(R.id.txt_contactTel)
    TextView txt_contactTel;
    @BindView(R.id.txt_contactEmail)
    TextView txt_contactEmail;
    @BindView(R.id.txt_photoStyle)
    TextView txt_photoStyle;
    @BindView(R.id.reg_bankName)
    EditText regBankName;
    @BindView(R.id.reg_bankAcNumber)
    EditText regBankAcNumber;
    @BindView(R.id.reg_bankAcName)
    EditText regBankAcName;
    @BindView(R.id.reg_swift)
    EditText regSwift;
    @BindView(R.id.reg_midbank)
    EditText regMidbank;
    @BindView(R.id.mImageViewBusLicense)
    ImageView mImageViewBusLicense;
    @BindView(R.id.mImageViewLogo)
    ImageView mImageViewLogo;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_Openup)
    LinearLayout ll_Openup;
    @BindView(R.id.layout_companyName)
    LinearLayout layout_companyName;

    @BindView(R.id.layout_logoPic)
    LinearLayout layout_logoPic;

    @BindView(R.id.txt_industry)
    TextView txt_industry;

    /**
     * Record received from the intent. It fills the form, and only its keyid is carried into the
     * submitted object; every other submitted value is read back from the views or the code
     * fields.
     */
    private WebShopInfoAudit webShopInfo;

    /**
     * Operation codes passed from the click handlers through doSaveOrOpenup into saveOrOpenupData
     * and createSuccessDialog: 1 submits with checkStatus false, 2 with checkStatus true.
     */
    private final int operation_save = 1;
    private final int operation_openup = 2;

    /**
     * Machine codes kept beside the TextViews, which show only names; submission sends these
     * codes, so each picker must update its code together with its text.
     */
    private String industryCode;
    private String currencyCode;
    private String countryCode;
    private String cityCode;


    /**
     * JPEG bytes of newly picked images, set only by bitmapReceiver. If the reviewer keeps the
     * existing images, these stay null and null is sent.
     */
    private byte[] regLogoImageByte;
    private byte[] regBusLicenseImageByte;
    /**
     * Logo requirement flag checked by invalidatePhysicalInfo; it becomes true from an existing
     * logo URL or a newly received logo bitmap.
     */
    private boolean isGetLogoPic = false;


    /**
     * Remembers which image the next photo broadcast belongs to; showGetPhotoStyle sets it before
     * the picker starts.
     */
    private int mPhotoCode = 0;//操作状态
    /**
     * Used both as the receiver's IntentFilter action and as the action name handed to
     * SelectPhotoActivity, so the two must stay identical.
     */
    private final String TAKE_PHOTO = "merchantWebShopDetailPhoto";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_webshop_detail);
        ButterKnife.bind(this);
        // Order matters: the receiver is registered first, and the intent is read before
        // initViewValue dereferences webShopInfo. The radio listener is attached last, so the
        // setChecked calls in initViewValue do not trigger it.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registRadioGroupChange();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // to let super.onDestroy still run.
        try {
            unregisterReceiver(bitmapReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        IntentFilter filter = new IntentFilter(TAKE_PHOTO);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, which keeps it from
        // being exported to other apps; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bitmapReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bitmapReceiver, filter);
        }
    }

    @Override
    protected void getIntentParamers() {
        // Precondition: the caller must put a WebShopInfoAudit under "webInfo"; initViewValue
        // dereferences it without a null check.
        webShopInfo = (WebShopInfoAudit) getIntent().getSerializableExtra("webInfo");
    }

    @Override
    protected void initViewValue() {
        // The shop type is fixed for review: both radios are made unclickable, and the type that
        // does not apply is hidden below.
        radio_company.setClickable(false);
        radio_person.setClickable(false);
        // shopType must be non-null because equals is called on it. If it matches neither member
        // type, no layout method runs and neither radio is checked, so saveOrOpenupData would
        // submit it as the personal type.
        String shopType = webShopInfo.getWebShopInfo().getShopType();
        if (shopType.equals(MemberTypeEnum.MerchantWebShopMember.getTypeCode())) {
            showCompanyLayout();
            radio_company.setChecked(true);
            radio_person.setVisibility(View.GONE);
            regCompanyName.setText(webShopInfo.getWebShopInfo().getCompanyName());
        } else if (shopType.equals(MemberTypeEnum.MerchantWebShopPersonalMember.getTypeCode())) {
            showPersonLayout();
            radio_person.setChecked(true);
            radio_company.setVisibility(View.GONE);
        }

        // Images are requested only for non-empty URLs, and ImageLoader fills the views
        // asynchronously with the no-picture options.
        if (webShopInfo.getWebShopInfo().getBusinessLicense() != null && !webShopInfo.getWebShopInfo().getBusinessLicense().equals("")) {
            ImageLoader.getInstance().displayImage(webShopInfo.getWebShopInfo().getBusinessLicense(), mImageViewBusLicense, ImageOptionsUtil.getNopicImageOptions());
        }
        if (webShopInfo.getWebShopInfo().getLogo() != null && !webShopInfo.getWebShopInfo().getLogo().equals("")) {
            ImageLoader.getInstance().displayImage(webShopInfo.getWebShopInfo().getLogo(), mImageViewLogo, ImageOptionsUtil.getNopicImageOptions());
            // An already stored logo satisfies the logo check, so the reviewer does not have to
            // pick a new one.
            isGetLogoPic = true; //默认获取过照片
        }
        regWebShopName.setText(webShopInfo.getWebShopInfo().getMemberName());
        // The industry code is turned into a display name here, while the raw code is stored in
        // industryCode below.
        txt_industry.setText(GetIndustryNameByCodeUtil.getNameByCode(webShopInfo.getWebShopInfo().getIndustryType()));
        // tv_city shows the record's city field and txt_area shows the audit's cityName; both are
        // read back separately on submit.
        tv_city.setText(webShopInfo.getWebShopInfo().getCity());
        txt_area.setText(webShopInfo.getCityName());
        txt_currency.setText(GetCurrencyNameByCodeUtil.getNameByCode(webShopInfo.getWebShopInfo().getCurrencyType()));

        regContactName.setText(webShopInfo.getWebShopInfo().getAcContactName());
        regContactTel.setText(webShopInfo.getWebShopInfo().getAcContactTel());
        regContactEmail.setText(webShopInfo.getWebShopInfo().getAcContactEmail());

        regBankName.setText(webShopInfo.getWebShopInfo().getBankName());
        regBankAcNumber.setText(webShopInfo.getWebShopInfo().getBankAcNumber());
        regBankAcName.setText(webShopInfo.getWebShopInfo().getBankAcName());
        regSwift.setText(webShopInfo.getWebShopInfo().getSwift());
        regMidbank.setText(webShopInfo.getWebShopInfo().getMidbank());

        // Seeding the codes from the record means fields the reviewer never touches still submit
        // their original codes.
        industryCode = webShopInfo.getWebShopInfo().getIndustryType();
        currencyCode = webShopInfo.getWebShopInfo().getCurrencyType();
        countryCode = webShopInfo.getCountryCode();
        cityCode = webShopInfo.getCityCode();
    }

    @Override
    protected void getDatas() {

    }

    //保存/开通逻辑一样，不同的是checkStatus的值
    private void doSaveOrOpenup(final int type) {
        // Both buttons are made unclickable while a request is in flight, so any tap before a
        // callback re-enables them returns here without effect.
        if (!ll_save.isClickable() || !ll_Openup.isClickable()) {
            return;
        }
        // The loading indicator is shown before validation and cancelled right away if validation
        // fails.
        Loading.show();
        if (invalidatePhysicalInfo()) {
            ll_save.setClickable(false);
            ll_Openup.setClickable(false);
            saveOrOpenupData(type);
        } else {
            Loading.cancel();
        }
    }

    /**
     * Returns true when the form is valid. Checks run top to bottom and stop at the first failure,
     * which shows a toast and focuses the offending field when there is one. Swift, intermediary
     * bank and business licence image are not checked.
     */
    private boolean invalidatePhysicalInfo() {
        // Chooses company or personal wording for the contact toasts.
        boolean logicFlag = radio_company.isChecked();
        if (regWebShopName.getText().toString().trim().equals("")) {
            regWebShopName.requestFocus();
            ToastView.show(getString(R.string.toast_show_label18));
            return false;
        }
        if (txt_industry.getText().toString().trim().equals("")) {
            ToastView.show(getString(R.string.toast_show_label10));
            return false;
        }
        if (txt_area.getText().toString().trim().equals("")) {
            ToastView.show(getString(R.string.merchantOpen_toast1));
            return false;
        }
        if (txt_currency.getText().toString().trim().equals("")) {
            ToastView.show(getString(R.string.merchantOpen_toast2));
            return false;
        }
        // Company name is required only for the company shop type.
        if (radio_company.isChecked() && regCompanyName.getText().toString().trim().equals("")) {
            regCompanyName.requestFocus();
            ToastView.show(getString(R.string.toast_businessregName));
            return false;
        }
        if (regContactName.getText().toString().trim().equals("")) {
            regContactName.requestFocus();
            if (logicFlag) {
                ToastView.show(getString(R.string.toast_show_label07));
            } else {
                ToastView.show(getString(R.string.toast_show_label21));
            }
            return false;
        }
        if (regContactTel.getText().toString().trim().equals("")) {
            regContactTel.requestFocus();
            if (logicFlag) {
                ToastView.show(getString(R.string.toast_show_label08));
            } else {
                ToastView.show(getString(R.string.toast_show_label22));
            }
            return false;
        }
        String emailStr = regContactEmail.getText().toString().trim();
        if (emailStr.equals("")) {
            regContactEmail.requestFocus();
            if (logicFlag) {
                ToastView.show(getString(R.string.toast_show_label09));
            } else {
                ToastView.show(getString(R.string.toast_show_label23));
            }
            return false;
        }
        // A non-empty email must also pass ValidateUtil's format check.
        if (!ValidateUtil.validateEmail(emailStr)) {
            regContactEmail.requestFocus();
            ToastView.show(getString(R.string.toase_show_label25));
            return false;
        }
        // Fails only if there was no stored logo URL and no logo photo has been received.
        if (!isGetLogoPic) {
            ToastView.show(getString(R.string.toast_show_label05));
            return false;
        }
        if (regBankName.getText().toString().trim().equals("")) {
            regBankName.requestFocus();
            ToastView.show(getString(R.string.toast_show_label15));
            return false;
        }
        if (regBankAcNumber.getText().toString().trim().equals("")) {
            regBankAcNumber.requestFocus();
            ToastView.show(getString(R.string.toast_show_label16));
            return false;
        }
        if (regBankAcName.getText().toString().trim().equals("")) {
            regBankAcName.requestFocus();
            ToastView.show(getString(R.string.toast_show_label17));
            return false;
        }
        return true;
    }

    private void saveOrOpenupData(final int type) {
        final WebShopInfoAudit upInfo = new WebShopInfoAudit();
        // Any type other than 1 or 2 leaves checkStatus at the object's default.
        if (type == operation_save) {
            upInfo.setCheckStatus(false);
        } else if (type == operation_openup) {
            upInfo.setCheckStatus(true);
        }
        // keyid ties the submission to the existing audit record.
        upInfo.setKeyid(webShopInfo.getKeyid());
        if (radio_company.isChecked()) {
            upInfo.getWebShopInfo().setShopType(MemberTypeEnum.MerchantWebShopMember.getTypeCode());
            upInfo.getWebShopInfo().setCompanyName(regCompanyName.getText().toString());
        } else {
            upInfo.getWebShopInfo().setShopType(MemberTypeEnum.MerchantWebShopPersonalMember.getTypeCode());
        }
        upInfo.getWebShopInfo().setMemberName(regWebShopName.getText().toString().trim());
        upInfo.getWebShopInfo().setIndustryType(industryCode);
        upInfo.getWebShopInfo().setCity(tv_city.getText().toString().trim());
        upInfo.setCountryCode(countryCode);
        upInfo.setCityCode(cityCode);
        upInfo.setCityName(txt_area.getText().toString().trim());
        upInfo.getWebShopInfo().setCurrencyType(currencyCode);
        upInfo.getWebShopInfo().setAcContactName(regContactName.getText().toString().trim());
        upInfo.getWebShopInfo().setAcContactTel(regContactTel.getText().toString().trim());
        upInfo.getWebShopInfo().setAcContactEmail(regContactEmail.getText().toString().trim());
        // Null unless a new photo was received in this session; see the image byte fields.
        upInfo.getWebShopInfo().setBusLicenseImageByte(regBusLicenseImageByte);
        upInfo.getWebShopInfo().setLogoImageByte(regLogoImageByte);
        upInfo.getWebShopInfo().setBankName(regBankName.getText().toString().trim());
        upInfo.getWebShopInfo().setBankAcNumber(regBankAcNumber.getText().toString().trim());
        upInfo.getWebShopInfo().setBankAcName(regBankAcName.getText().toString().trim());
        upInfo.getWebShopInfo().setSwift(regSwift.getText().toString().trim());
        upInfo.getWebShopInfo().setMidbank(regMidbank.getText().toString().trim());


        // Both callbacks cancel the loading indicator and re-enable the buttons, which the guard
        // in doSaveOrOpenup relies on. Only success goes on to the confirmation dialog.
        business.approvalWebshop(upInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void object) {
                Loading.cancel();
                ll_save.setClickable(true);
                ll_Openup.setClickable(true);
                createSuccessDialog(type);
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.show(error.getErrorMessage());
                ll_save.setClickable(true);
                ll_Openup.setClickable(true);
            }
        });
    }

    /**
     * The message depends on type; an unknown type shows an empty message.
     */
    private void createSuccessDialog(int type) {
        String toast = "";
        if (type == operation_save) {
            toast = getString(R.string.merchantOpen_saveSuccess);
        } else if (type == operation_openup) {
            toast = getString(R.string.merchantOpen_openSuccess);
        }
        AlertView.showTipsDialog(toast, new ComfirmListener() {
            @Override
            public void doComfirm() {
                // Broadcasts "action.refresh.list" so a listening list screen can reload, then
                // closes this screen only after the user confirms.
                Intent intent = new Intent();
                intent.setAction("action.refresh.list");
                sendBroadcast(intent);
                finish();
            }
        });
    }

    /**
     * Switches labels and sections when the checked radio changes; in practice the radios are
     * unclickable, so initViewValue sets the layout directly.
     */
    private void registRadioGroupChange() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_company) {
                    showCompanyLayout();
                } else if (checkedId == R.id.radio_person) {
                    showPersonLayout();
                }
            }
        });
    }

    /**
     * Company mode shows the company name row; both modes keep the logo section visible and differ
     * in label text.
     */
    private void showCompanyLayout() {
        layout_companyName.setVisibility(View.VISIBLE);
        layout_logoPic.setVisibility(View.VISIBLE);
        txt_information.setText(getString(R.string.companyName));
        txt_contact.setText(getString(R.string.acContactName));
        txt_contactTel.setText(getString(R.string.acContactTel));
        txt_contactEmail.setText(getString(R.string.acContactEmail));
        txt_photoStyle.setText(getString(R.string.open_webshop_label04));
    }

    private void showPersonLayout() {
        layout_companyName.setVisibility(View.GONE);
        layout_logoPic.setVisibility(View.VISIBLE);
        txt_information.setText(getString(R.string.personInfo));
        txt_contact.setText(getString(R.string.name));
        txt_contactTel.setText(getString(R.string.tel));
        txt_contactEmail.setText(getString(R.string.email));
        txt_photoStyle.setText(getString(R.string.personCard));
    }

    @OnClick(R.id.ll_save)
    public void doSaveData() {
        doSaveOrOpenup(operation_save);
    }

    @OnClick(R.id.ll_Openup)
    public void doOpenup() {
        doSaveOrOpenup(operation_openup);
    }

    /**
     * Opens the city list for a result; onActivityResult reads it using the same request code.
     */
    @OnClick(R.id.layout_area)
    public void doOpenAreaDialog() {
        Intent intent = new Intent(this, CityListActivity.class);
        startActivityForResult(intent, ShopCodeConstants.webCheck_requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, for example when the city list returns nothing, leaves the current
        // area and codes unchanged; resultCode is not checked.
        if (requestCode == ShopCodeConstants.webCheck_requestCode) {
            if (data == null) return;
            // Country code, city code and city name are taken from the "countryCode", "sCityCode"
            // and "sCityName" extras, and only the name is displayed.
            countryCode = data.getStringExtra("countryCode");
            cityCode = data.getStringExtra("sCityCode");
            txt_area.setText(data.getStringExtra("sCityName"));
        }
    }

    @OnClick(R.id.layout_currency)
    public void doOpenCurrencyDialog() {
        // The currency sheet lists every CurrencyCodeEnum value, pairing its localized name with
        // its code.
        String title = getString(R.string.selCurrencyType);
        List<IActionSheetItem> itemList = new ArrayList<>();
        for (CurrencyCodeEnum currency : CurrencyCodeEnum.values()) {
            ItemDialogBean item = new ItemDialogBean(getString(currency.getTypeNameResId()), currency.getTypeCode());
            itemList.add(item);
        }
        ItemView.showItems(title, itemList, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                txt_currency.setText(item.getItemName());
                // Stores the code together with the displayed name so the submitted currency
                // matches what the reviewer sees.
                currencyCode = item.getItemCode();
            }
        });
    }

    @OnClick(R.id.layout_webshopIndustry)
    public void doOpenIndustryDialog() {
        // Builds the industry sheet the same way, from every PromotionRegistIndustryTypeEnum
        // value.
        String title = getString(R.string.selIndustryType);
        List<IActionSheetItem> itemList = new ArrayList<>();
        for (PromotionRegistIndustryTypeEnum industryType : PromotionRegistIndustryTypeEnum.values()) {
            ItemDialogBean item = new ItemDialogBean(getString(industryType.getTypeNameResId()), industryType.getTypeCode());
            itemList.add(item);
        }
        ItemView.showItems(title, itemList, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                txt_industry.setText(item.getItemName());
                // Keeps industryCode in step with the displayed industry name.
                industryCode = item.getItemCode();
            }
        });
    }

    @OnClick(R.id.mImageViewBusLicense)
    public void doGetBusLicensePic() {
        // Marks the next received photo for the business licence slot.
        showGetPhotoStyle(3);
    }

    @OnClick(R.id.mImageViewLogo)
    public void doGetLogoPic() {
        // Marks the next received photo for the logo slot.
        showGetPhotoStyle(4);
    }

    private void showGetPhotoStyle(int photoCode) {
        // Saved before the picker starts, since the broadcast carries only the bitmap; a later tap
        // on the other image overwrites it, and any pending photo then goes to the new slot.
        mPhotoCode = photoCode;
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        // Tells SelectPhotoActivity which action to broadcast its result on, matching the filter
        // registered in initProperty.
        intent.putExtra("takePhotoBroadcastDim", TAKE_PHOTO);
        startActivity(intent);
    }

    //广播接收
    BroadcastReceiver bitmapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // The bitmap is read from the "picdata" extra; a null bitmap leaves both images and
            // their bytes unchanged.
            Bitmap bitmap = bundle.getParcelable("picdata");
            // 3: business licence photo, 4: logo photo
            if (mPhotoCode == 3 && null != bitmap) {
                mImageViewBusLicense.setImageBitmap(bitmap);
                // The bitmap is converted to JPEG bytes for upload in saveOrOpenupData, while the
                // view shows the bitmap directly.
                regBusLicenseImageByte = ImageUtil.Bitmap2BytesJPEG(bitmap);
            } else if (mPhotoCode == 4 && null != bitmap) {
                mImageViewLogo.setImageBitmap(bitmap);
                regLogoImageByte = ImageUtil.Bitmap2BytesJPEG(bitmap);
                // A new logo also satisfies the logo requirement in invalidatePhysicalInfo.
                isGetLogoPic = true;
            }

        }

    };
}
