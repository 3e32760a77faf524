/*
 * Collects, checks and submits a merchant registration form for a physical shop through
 * OpenShopBusiness.openPhysical. Images and map coordinates come back asynchronously through two
 * broadcast receivers, registered in getIntentParamers during onCreate and unregistered in
 * onDestroy. mPhotoCode tells the single image receiver which view to fill, and the picture flags
 * it sets feed both judgePhysicalInfo and the unsaved-input check made on back. Submitting
 * disables the register button until either network callback re-enables it, and after a response
 * isApplyfinish lets back close the screen without asking. The switch reveals an extra section
 * whose fields are checked and sent as a PhoneAuthorize only while it is on.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.OpenShopBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.MapLocationBean;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.PhoneAuthorize;
import com.zalvonor.common.wsbean.info.PhysicalInfo;
import com.zalvonor.constants.dim.CurrencyCodeEnum;
import com.zalvonor.constants.dim.PromotionRegistIndustryTypeEnum;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.utils.JudgeLocation;
import com.zalvonor.utils.PasswordUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SwitchButton;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc 开通实体虚拟商家
 */
public class OpenPhysicalActivity extends BaseActivity {
    /**
     * Shows the chosen currency's display name, while the matching code is held separately in
     * currencyCode and that code is what gets submitted.
     */
    @BindView(R.id.txt_currency)
    TextView txt_currency;
    /**
     * Its text doubles as the "industry chosen" test in judgeInfoHasWrote and judgePhysicalInfo,
     * because industryCode itself is never inspected by either method.
     */
    @BindView(R.id.txt_industry)
    TextView txt_industry;
    /**
     * Scrolled to the bottom whenever the switch reveals ll_setMerchant, so the newly shown fields
     * come into view.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;



    //商户信息
    @BindView(R.id.mEditTextBusinessRegName)
    EditText mEditTextBusinessRegName;
    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;
    @BindView(R.id.mImageViewBusLicense)
    ImageView mImageViewBusLicense;
    @BindView(R.id.mImageViewLogo)
    ImageView mImageViewLogo;
    /**
     * Its checked state toggles ll_setMerchant and also decides whether the reg fields are
     * validated and attached as a PhoneAuthorize.
     */
    @BindView(R.id.btn_switch)
    SwitchButton btn_switch;
    @BindView(R.id.ll_setMerchant)
    LinearLayout ll_setMerchant;

    //经纬度信息
    @BindView(R.id.mEditTextLongitude)
    EditText mEditTextLongitude;
    @BindView(R.id.mEditTextLatitude)
    EditText mEditTextLatitude;
    @BindView(R.id.mEditTextCity)
    EditText mEditTextCity;
    @BindView(R.id.mEditTextAddress)
    EditText mEditTextAddress;
    @BindView(R.id.mEditTextWebsite)
    EditText mEditTextWebsite;

    @BindView(R.id.mEditTextConPhone)
    EditText mEditTextConPhone;

    @BindView(R.id.mEditTextEmail)
    EditText mEditTextEmail;

    @BindView(R.id.mEditTextAcConName)
    EditText mEditTextAcConName;

    @BindView(R.id.mEditTextAcConTel)
    EditText mEditTextAcConTel;

    @BindView(R.id.mEditTextAcConEmail)
    EditText mEditTextAcConEmail;
    @BindView(R.id.mEditTextOperateTime)
    EditText mEditTextOperateTime;

    @BindView(R.id.mEditTextDirectionDesc)
    EditText mEditTextDirectionDesc;


    //登录信息
    @BindView(R.id.mEditTextLoginname)
    EditText mEditTextLoginname;

    @BindView(R.id.mEditTextPassword)
    EditText mEditTextPassword;

    @BindView(R.id.mEditTextConfirmPassword)
    EditText mEditTextConfirmPassword;

    //银行卡信息
    @BindView(R.id.mEditTextBankName)
    EditText mEditTextBankName;

    @BindView(R.id.mEditTextBankAcNumber)
    EditText mEditTextBankAcNumber;

    @BindView(R.id.mEditTextBankAcName)
    EditText mEditTextBankAcName;

    @BindView(R.id.mEditTextSwift)
    EditText mEditTextSwift;
    @BindView(R.id.mEditTextMidbank)
    EditText mEditTextMidbank;

    @BindView(R.id.mRelativeLayoutCurrency)
    RelativeLayout mRelativeLayoutCurrency;
    @BindView(R.id.mRelativeLayoutIndustry)
    RelativeLayout mRelativeLayoutIndustry;
    @BindView(R.id.btn_layout_regist)
    TextView btn_layout_regist;

    /**
     * Optional section fields; judgePhysicalInfo requires only regCountryCode and
     * regMerchantPhone, while name and password are sent as typed.
     */
    @BindView(R.id.regCountryCode)
    EditText regCountryCode;
    @BindView(R.id.regMerchantName)
    EditText regMerchantName;
    @BindView(R.id.regMerchantPhone)
    EditText regMerchantPhone;
    @BindView(R.id.regMerchantPwd)
    EditText regMerchantPwd;


    //开通商户服务类
    private OpenShopBusiness mOpenShopBusiness = OpenShopBusiness.shareInstance();

    //币种,行业
    private String currencyCode;
    private String industryCode;
    //定位管理器
    private LocationManager locationManager;

    //图片Code码
    private int mPhotoCode = 0;
    //是否获取营业执照图片
    private boolean isGetBusinessPic = false;
    //是否获取Llogo图片
    private boolean isGetLogoPic = false;
    /**
     * Passed to SelectPhotoActivity as "takePhotoBroadcastDim" and used as bitmapReceiver's filter
     * action; the two must match or the picked image never arrives here.
     */
    private final String TAKE_PHOTO = "takeOpenPhysicalPhoto";
    //定位界面
    @BindView(R.id.btn_openMap)
    Button btn_openMap;

    //当前申请是否已经申请完成
    private boolean isApplyfinish = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initViewValue, which uses bound views, and receivers
        // are registered before the user can launch the photo picker or a map screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_physical);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps super.onDestroy running in that case.
        try {
            unregisterReceiver(bitmapReceiver);
            unregisterReceiver(mapReceiver);
            if (null != locationManager) {
                locationManager = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * @return void
     * @description 初始属性
     */
    @Override
    protected void initProperty() {
        // Default currency, so currencyCode is non-null before the user picks anything in the
        // currency dialog.
        currencyCode = CurrencyCodeEnum.CNY.getTypeCode();
    }

    /**
     * @return void
     * @description 获取跳转意图值
     */
    @Override
    protected void getIntentParamers() {
        // Both receivers listen for the whole life of the activity, because results can arrive
        // while another screen is in front of it.
        registerAppReceiver(bitmapReceiver, new IntentFilter(TAKE_PHOTO));
        registerAppReceiver(mapReceiver,new IntentFilter("android.mapResult.info"));
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The overload taking RECEIVER_NOT_EXPORTED exists from API 33 and stops other apps from
        // delivering to these receivers; earlier versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * @return void
     * @description 获取数据
     */
    @Override
    protected void getDatas() { }

    /**
     * @return void
     * @description 初始化组件
     */
    @Override
    protected void initViewValue() {
        // Phone keypad for the contact phone, the accountant phone and the optional merchant
        // phone.
        mEditTextConPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mEditTextAcConTel.setInputType(InputType.TYPE_CLASS_PHONE);
        regMerchantPhone.setInputType(InputType.TYPE_CLASS_PHONE);

        btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ll_setMerchant.setVisibility(View.VISIBLE);
                    // Posting defers the scroll until after the layout pass that gives the
                    // just-shown section its height; scrolling at once would stop short of the new
                    // fields.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }else{
                    ll_setMerchant.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.btn_openMap)
    public void doOpenMap(){
        // Fetched here so checkLocationEnable, reached through enableMyLocation on older devices,
        // has a manager to query.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        enableMyLocation();
    }

    /**
     * 判断Gps和网络定位是否启用
     */
    private void checkLocationEnable(){
        // When both GPS and network location are off, the user is sent to system location settings
        // and no map opens; they must tap the map button again afterwards.
        if(!JudgeLocation.isEnableGps(locationManager) && !JudgeLocation.isEnableNetwork(locationManager)){
            ToastView.show(getString(R.string.toast_locationServer));
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }else{
            openMap();
        }
    }

    /**
     * 定位权限获取
     */
    private void enableMyLocation(){
        // On API 23 and up, openMap runs directly once all five permissions are held, otherwise a
        // request is made and its result is handled outside this method; below API 23 the provider
        // check runs first.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        android.Manifest.permission.ACCESS_WIFI_STATE,
                        android.Manifest.permission.ACCESS_NETWORK_STATE};
                // Uses BaseActivity.context rather than this activity; if it is null the tap does
                // nothing.
                if (null== BaseActivity.context) {
                    return;
                }
                if (EasyPermissions.hasPermissions(BaseActivity.context, perms)) {
                    openMap();
                } else {
                    EasyPermissions.requestPermissions(BaseActivity.context,BaseActivity.context.getString(R.string.permission_required_toast),
                            1, perms);
                }
            }else{
                checkLocationEnable();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void openMap(){
        // Picks the map screen from the application's last known position: outside China it opens
        // OpenGoogleMapActivity, otherwise OpenBaiduMapActivity. mapReceiver receives the picked
        // spot.
        if(JudgeLocation.isLocationOutOfChina(CommonApplication.getInstance().getLat(),CommonApplication.getInstance().getLng())){
            Intent intent = new Intent();
            intent.setClass(this,OpenGoogleMapActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent();
            intent.setClass(this,OpenBaiduMapActivity.class);
            startActivity(intent);
        }
    }

    //地图定位结果接受广播
    BroadcastReceiver mapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the MapLocationBean under the "mapResult" extra and copies coordinates, city
            // and address into the four form fields, which validation and the back check then
            // read.
            MapLocationBean mapResult = (MapLocationBean) intent.getSerializableExtra("mapResult");
            double lng = mapResult.getLongitude();
            double lat = mapResult.getLatitude();
            mEditTextLongitude.setText(String.valueOf(lng));
            mEditTextLatitude.setText(String.valueOf(lat));
            mEditTextCity.setText(mapResult.getCity());
            mEditTextAddress.setText(mapResult.getAddress());
        }
    };

    @OnClick(R.id.mImageViewBusLicense)
    public void doGetBusLicensePic() {
        // Code 3 means the business licence, matched in bitmapReceiver.
        showGetPhotoStyle(3);
    }

    @OnClick(R.id.mImageViewLogo)
    public void doGetLogoPic() {
        // Code 4 means the shop logo.
        showGetPhotoStyle(4);
    }

    @OnClick(R.id.mRelativeLayoutCurrency)
    public void doOpenCurrencyDialog() {
        String title = getString(R.string.selCurrencyType);
        List<ItemDialogBean> items = new ArrayList<ItemDialogBean>();
        // Builds one dialog item per CurrencyCodeEnum constant, using the localized name for
        // display and the type code as the item code.
        for(CurrencyCodeEnum cce : CurrencyCodeEnum.values()){
            items.add(new ItemDialogBean(getString(cce.getTypeNameResId()), cce.getTypeCode()));
        }
        ItemView.showItems(title, items, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                txt_currency.setText(item.getItemName());
                // Keeps the displayed name and the submitted code in step for the currency choice.
                currencyCode = item.getItemCode();
            }
        });
    }

    @OnClick(R.id.mRelativeLayoutIndustry)
    public void doOpenIndustryDialog() {
        String title = getString(R.string.selIndustryType);
        List<ItemDialogBean> items = new ArrayList<ItemDialogBean>();
        // Same pattern as the currency dialog, using the industry enum instead.
        for(PromotionRegistIndustryTypeEnum prite : PromotionRegistIndustryTypeEnum.values()){
            items.add(new ItemDialogBean(getString(prite.getTypeNameResId()), prite.getTypeCode()));
        }
        ItemView.showItems(title, items, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                txt_industry.setText(item.getItemName());
                // Setting txt_industry here is what makes the industry check in judgePhysicalInfo
                // pass.
                industryCode = item.getItemCode();
            }
        });
    }

    @OnClick(R.id.mImageViewBack)
    public void doOpeanPhysicalBack(){
        // The on-screen back icon and the system back key both go through doRebackOperate, so both
        // ask before discarding input.
        doRebackOperate();
    }

    @Override
    public void onBackPressed() {
        doRebackOperate();
    }

    /**
     * 回退操作，判断是否输入了注册信息，有注册信息，询问是否返回记录信息，否则正常返回
     */
    private void doRebackOperate() {
        // After a registration response, back exits directly; before that, a confirmation appears
        // only if judgeInfoHasWrote finds some input.
        if (isApplyfinish){
            finish();
        }else{
            if(judgeInfoHasWrote()){
                AlertView.showConfirmDialog(getString(R.string.outof_openshop_tips), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        finish();
                    }
                });
            }else{
                finish();
            }
        }
    }

    @OnClick(R.id.btn_layout_regist)
    public void doOpenPhysicalRegiser(){
        register();
    }

    /**
     * 注册
     */
    private void register(){
        // isClickable serves as an in-flight guard: the button is disabled before the request
        // starts and re-enabled only in the callbacks, so repeated taps cannot send twice.
        if(btn_layout_regist.isClickable() && judgePhysicalInfo()){
            btn_layout_regist.setClickable(false);
            Loading.show();
            setPhysicalData();
        }
    }

    /**
     * Confirming the success tip calls goMainAction from BaseActivity.
     */
    private void createRegistSuccessDialog(){
        AlertView.showTipsDialog(getString(R.string.registSucessMessage), new ComfirmListener(){
            @Override
            public void doComfirm() {
                goMainAction();
            }
        });
    }

    /**
     * 按类型获取图片，分别是营业执照，店铺LOGO
     * @param photoCode
     */
    private void showGetPhotoStyle(int photoCode){
        // The code is stored before launching because the result broadcast carries no request
        // code; bitmapReceiver reads this field to route the image.
        mPhotoCode = photoCode;

        //启动图片获取类
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.putExtra("takePhotoBroadcastDim", TAKE_PHOTO);
        // Asks the picker to crop the chosen picture.
        intent.putExtra("isCutPictures", true);
        startActivity(intent);
    }

    //拍照图片结果接受广播
    BroadcastReceiver bitmapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The broadcast itself holds no image; the bitmap is loaded from
            // CommonApplication.imageUri, which the picker is relied on to have written.
            Bitmap bitmap = null;

            try {
                bitmap = MediaStore.Images.Media
                        .getBitmap(getContentResolver(), CommonApplication.imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // With mPhotoCode 3 the licence view and isGetBusinessPic are updated; with 4 the logo
            // view and isGetLogoPic.
            if (mPhotoCode == 3 && null != bitmap) {//营业执照
                mImageViewBusLicense.setImageBitmap(bitmap);
                isGetBusinessPic = true;
            }
            if (mPhotoCode == 4 && null != bitmap) {//商家LOGO
                mImageViewLogo.setImageBitmap(bitmap);
                isGetLogoPic = true;
            }
        }
    };

    /**
     * Copies every form value into a PhysicalInfo and sends it; it relies on judgePhysicalInfo
     * having already rejected empty coordinates, since Double.valueOf("") throws
     * NumberFormatException.
     */
    private void setPhysicalData() {
        PhysicalInfo physicalInfo = new PhysicalInfo();

        physicalInfo.setBusinessRegName(mEditTextBusinessRegName.getText().toString());
        physicalInfo.setMemberName(mEditTextMemberName.getText().toString());
        physicalInfo.setLatitude(Double.valueOf(mEditTextLatitude.getText().toString()));
        physicalInfo.setLongitude(Double.valueOf(mEditTextLongitude.getText().toString()));
        physicalInfo.setCity(mEditTextCity.getText().toString());
        physicalInfo.setAddress(mEditTextAddress.getText().toString());
        // Image bytes come from whatever each ImageView currently shows, via
        // ImageUtil.getBitmapByte, not from the received bitmap itself.
        physicalInfo.setBusLicenseImageByte(ImageUtil.getBitmapByte(mImageViewBusLicense));
        physicalInfo.setLogoImageByte(ImageUtil.getBitmapByte(mImageViewLogo));
        physicalInfo.setContactPhone(mEditTextConPhone.getText().toString());
        physicalInfo.setWebsite(mEditTextWebsite.getText().toString());
        physicalInfo.setEmail(mEditTextEmail.getText().toString());
        physicalInfo.setAcContactName(mEditTextAcConName.getText().toString());
        physicalInfo.setAcContactTel(mEditTextAcConTel.getText().toString());
        physicalInfo.setAcContactEmail(mEditTextAcConEmail.getText().toString());
        physicalInfo.setOperateTime(mEditTextOperateTime.getText().toString());
        physicalInfo.setRegDirectionDesc(mEditTextDirectionDesc.getText().toString());
        // currencyCode is CNY unless the currency dialog changed it; industryCode comes from the
        // industry dialog.
        physicalInfo.setCurrencyType(currencyCode);
        physicalInfo.setIndustryType(industryCode);
        physicalInfo.setLoginname(mEditTextLoginname.getText().toString());
        physicalInfo.setPassword(mEditTextPassword.getText().toString());
        physicalInfo.setConfirmPassword(mEditTextConfirmPassword.getText().toString());
        physicalInfo.setBankName(mEditTextBankName.getText().toString());
        physicalInfo.setBankAcNumber(mEditTextBankAcNumber.getText().toString());
        physicalInfo.setBankAcName(mEditTextBankAcName.getText().toString());
        physicalInfo.setSwift(mEditTextSwift.getText().toString());
        physicalInfo.setMidbank(mEditTextMidbank.getText().toString());

        // The optional section's values are attached only while the switch is on, matching the
        // extra checks in judgePhysicalInfo.
        if(btn_switch.isChecked()){
            PhoneAuthorize phoneAuthorize = new PhoneAuthorize();
            phoneAuthorize.setCountryCode(regCountryCode.getText().toString());
            phoneAuthorize.setPhoneCode(regMerchantPhone.getText().toString());
            phoneAuthorize.setPersonName(regMerchantName.getText().toString());
            phoneAuthorize.setPersonPwd(regMerchantPwd.getText().toString());
            physicalInfo.setPhoneAuthorize(phoneAuthorize);
        }

        // Both callbacks dismiss Loading and re-enable the register button; only success shows the
        // dialog that leads to the main screen.
        mOpenShopBusiness.openPhysical(physicalInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                isApplyfinish = true;
                Loading.cancel();
                btn_layout_regist.setClickable(true);
                createRegistSuccessDialog();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                isApplyfinish = true;
                ToastView.show(netWorkError.getErrorMessage());
                Loading.cancel();
                btn_layout_regist.setClickable(true);
            }
        });
    }

    /**
     * 判断注册信息是否填写
     * @return
     */
    private boolean judgeInfoHasWrote() {

        // Returns true on the first field, in form order, that has non-blank content or a received
        // picture. Website, email, operating time, direction, swift, midbank and the reg name and
        // password are not inspected, so text only in those leaves without a prompt.
        if (!mEditTextBusinessRegName.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextMemberName.getText().toString().trim().equals("")){
            return true;
        }else if (isGetBusinessPic == true){
            return true;
        }else if (isGetLogoPic == true){
            return true;
        }else if (!mEditTextLongitude.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextLatitude.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextCity.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextAddress.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextConPhone.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextAcConName.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextAcConTel.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextAcConEmail.getText().toString().trim().equals("")){
            // Counts a displayed industry name as input, since txt_industry's text is changed only
            // by the industry dialog.
            return true;
        }else if (!txt_industry.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextLoginname.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextPassword.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextConfirmPassword.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextBankName.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextBankAcNumber.getText().toString().trim().equals("")){
            return true;
        }else if (!mEditTextBankAcName.getText().toString().trim().equals("")){
            return true;
        }else if (!regCountryCode.getText().toString().toString().equals("")){
            return true;
        }else if (!regMerchantPhone.getText().toString().equals("")){
            return true;
        }
        return false;
    }

    /**
     * 判断注册信息是否填写正确，并给出提示信息
     * @return
     */
    private boolean judgePhysicalInfo() {

        // Walks the fields in form order and stops at the first failure, focusing that field where
        // it is editable and toasting the matching message; true means every check passed.
        String mPassword = mEditTextPassword.getText().toString().trim();
        String mConfirmPassword = mEditTextConfirmPassword.getText().toString().trim();

        if (mEditTextBusinessRegName.getText().toString().trim().equals("")){
            mEditTextBusinessRegName.requestFocus();
            ToastView.show(getString(R.string.toast_businessregName));
            return false;
        }else if (mEditTextMemberName.getText().toString().trim().equals("")){
            mEditTextMemberName.requestFocus();
            ToastView.show(getString(R.string.toast_show_label01));
            return false;
        }else if (isGetBusinessPic == false){
            ToastView.show(getString(R.string.toast_show_label04));
            return false;
        }else if (isGetLogoPic == false){
            ToastView.show(getString(R.string.toast_show_label05));
            return false;
        }else if (mEditTextLongitude.getText().toString().trim().equals("")){
            ToastView.show(getString(R.string.toast_getlongitude));
            return false;
        }else if (mEditTextLatitude.getText().toString().trim().equals("")){
            ToastView.show(getString(R.string.toast_getlatitude));
            return false;
        }else if (mEditTextCity.getText().toString().trim().equals("")){
            mEditTextCity.requestFocus();
            ToastView.show(getString(R.string.toast_show_label02));
            return false;
        }else if (mEditTextAddress.getText().toString().trim().equals("")){
            mEditTextAddress.requestFocus();
            ToastView.show(getString(R.string.toast_show_label03));
            return false;
        }else if (mEditTextConPhone.getText().toString().trim().equals("")){
            mEditTextConPhone.requestFocus();
            ToastView.show(getString(R.string.toast_show_label06));
            return false;
        }else if (!mEditTextEmail.getText().toString().trim().equals("")
                && !ValidateUtil.validateEmail(mEditTextEmail.getText().toString().trim())){
            mEditTextEmail.requestFocus();
            ToastView.show(getString(R.string.toase_show_label25));
            return false;
        }else if (mEditTextAcConName.getText().toString().trim().equals("")){
            mEditTextAcConName.requestFocus();
            ToastView.show(getString(R.string.toast_show_label07));
            return false;
        }else if (mEditTextAcConTel.getText().toString().trim().equals("")){
            mEditTextAcConTel.requestFocus();
            ToastView.show(getString(R.string.toast_show_label08));
            return false;
        }else if (mEditTextAcConEmail.getText().toString().trim().equals("")){
            mEditTextAcConEmail.requestFocus();
            ToastView.show(getString(R.string.toast_show_label09));
            return false;
        }else if (!ValidateUtil.validateEmail(mEditTextAcConEmail.getText().toString().trim())){
            mEditTextAcConEmail.requestFocus();
            ToastView.show(getString(R.string.toase_show_label25));
            return false;
        }else if (txt_industry.getText().toString().trim().equals("")){
            ToastView.show(getString(R.string.toast_show_label10));
            return false;
        }else if (mEditTextLoginname.getText().toString().trim().equals("")){
            mEditTextLoginname.requestFocus();
            ToastView.show(getString(R.string.toast_show_label11));
            return false;
        }else if (mPassword.trim().equals("")||!PasswordUtil.isPasswordAvailable(mPassword)){
            mEditTextPassword.requestFocus();
            ToastView.show(getString(R.string.toast_show_label12));
            return false;
        }else if (mConfirmPassword.trim().equals("")
                ||!PasswordUtil.isConfirmPasswordAvailable(mPassword, mConfirmPassword)){
            mEditTextConfirmPassword.requestFocus();
            ToastView.show(getString(R.string.toast_show_label13));
            return false;
        }else if (mEditTextBankName.getText().toString().trim().equals("")){
            mEditTextBankName.requestFocus();
            ToastView.show(getString(R.string.toast_show_label15));
            return false;
        }else if (mEditTextBankAcNumber.getText().toString().trim().equals("")){
            mEditTextBankAcNumber.requestFocus();
            ToastView.show(getString(R.string.toast_show_label16));
            return false;
        }else if (mEditTextBankAcName.getText().toString().trim().equals("")){
            mEditTextBankAcName.requestFocus();
            ToastView.show(getString(R.string.toast_show_label17));
            return false;
        }else if(btn_switch.isChecked()) {
            if (regCountryCode.getText().toString().trim().equals("")) {
                regCountryCode.requestFocus();
                ToastView.show(getString(R.string.toast_show_label26));
                return false;
            } else if (regMerchantPhone.getText().toString().trim().equals("")) {
                regMerchantPhone.requestFocus();
                ToastView.show(getString(R.string.toast_show_label27));
                return false;
            }
        }

        return true;
    }

    private TextWatcher businessRegNameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mEditTextBankAcName.setText(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}
    };

}
