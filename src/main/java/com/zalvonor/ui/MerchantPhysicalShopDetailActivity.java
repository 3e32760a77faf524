/*
 * Shows a physical shop's audit record, passed in the launching intent, as an editable form, then
 * sends the edited record back as either a save or an open-up request. onCreate binds the views,
 * registers two broadcast receivers, reads the record and copies it into the form. The pickers,
 * the city list, the map screens and the photo picker write their results into the views and into
 * the code and byte-array fields kept beside them. Both submit buttons lead to doSaveOrOpenup,
 * which validates the form, disables both buttons while a request runs and builds a new
 * PhysicalInfoAudit from the current view state. On success a tips dialog appears, and confirming
 * it broadcasts a list-refresh action and closes the screen.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MerchantApprovalBusiness;
import com.zalvonor.common.localstore.localbean.MapLocationBean;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.HelperInfo;
import com.zalvonor.common.wsbean.info.PhysicalInfoAudit;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.constants.dim.CurrencyCodeEnum;
import com.zalvonor.constants.dim.PromotionRegistIndustryTypeEnum;
import com.zalvonor.constants.dim.ShopCodeConstants;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.GetCurrencyNameByCodeUtil;
import com.zalvonor.utils.GetIndustryNameByCodeUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.utils.JudgeLocation;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 线下商户审批
 */
public class MerchantPhysicalShopDetailActivity extends  BaseActivity {

	/**
	 * Each view below is injected by ButterKnife.bind in onCreate from the id in its annotation,
	 * so these fields are null until that call.
	 */
	@BindView(R.id.businessRegName)
	 EditText businessRegName;
	@BindView(R.id.regMemberName)
	 EditText regMemberName;
	@BindView(R.id.txt_industry)
	 TextView txt_industry;
	@BindView(R.id.txt_area)
	 TextView txt_area;
	@BindView(R.id.regAddress)
	 EditText regAddress;
	@BindView(R.id.reglongitude)
	 EditText reglongitude;
	@BindView(R.id.reglatitude)
	 EditText reglatitude;
	@BindView(R.id.regConPhone)
	 EditText regConPhone;
	@BindView(R.id.regWebsite)
	 EditText regWebsite;
	@BindView(R.id.regEmail)
	 EditText regEmail;
	@BindView(R.id.regAcConName)
	 EditText regAcConName;
	@BindView(R.id.regAcConTel)
	 EditText regAcConTel;
	@BindView(R.id.regAcConEmail)
	 EditText regAcConEmail;
	@BindView(R.id.regOperateTime)
	 EditText regOperateTime;
	@BindView(R.id.regDirectionDesc)
	 EditText regDirectionDesc;
	@BindView(R.id.txt_currency)
	 TextView txt_currency;
	@BindView(R.id.regRates)
	 EditText regRates;
	@BindView(R.id.txt_assistant)
	 TextView txt_assistant;
	@BindView(R.id.regAdvertisingCount)
	 EditText regAdvertisingCount;
	@BindView(R.id.regLogo)
	 ImageView regLogo;
	@BindView(R.id.regBackground)
	 ImageView regBackground;
	@BindView(R.id.regBusLicense)
	 ImageView regBusLicense;
	@BindView(R.id.ll_save)
	 LinearLayout ll_save;
	@BindView(R.id.ll_Openup)
	 LinearLayout ll_Openup;
	@BindView(R.id.regShopInfo)
	 EditText regShopInfo;
	/**
	 * Filled only from the loaded record and sent back trimmed; no picker on this screen writes to
	 * it.
	 */
	@BindView(R.id.tv_city) TextView tv_city;

	/**开关**/
	@BindView(R.id.btn_switch)
	 ImageButton btn_switch;
	/**打开地图**/
	@BindView(R.id.btn_openMap)
	 Button btn_openMap;
	
	@BindView(R.id.spinner_industry)
	 RelativeLayout spinner_industry;
	@BindView(R.id.spinner_currency)
	 RelativeLayout spinner_currency;
	@BindView(R.id.spinner_area)
	 RelativeLayout spinner_area;
	@BindView(R.id.spinner_assistant) RelativeLayout spinner_assistant;

	/**
	 * Record read from the launching intent. It supplies the keyid and holds the food-square flag
	 * that doSwitch toggles, while the other values sent are read back from the views.
	 */
	private PhysicalInfoAudit physicalInfo;
	/**
	 * Assistant chosen in the picker or copied from the record; sent as is, while validation
	 * checks only that the assistant label is non-empty.
	 */
	private HelperInfo mHelperInfo;
	/**
	 * industryCode and currencyCode hold the code of the chosen enum item while the TextViews show
	 * its name; validation checks the TextView, but the code is what gets sent.
	 */
	private String industryCode;
	private String currencyCode;
	/**
	 * Filled from the record and replaced by the city list result; these are not validated
	 * directly, only the area label is.
	 */
	private String countryCode,cityCode;
	/**
	 * JPEG bytes of newly picked images. They stay null when the user picks nothing, so an
	 * untouched image is sent as null.
	 */
	private byte[] regBusLicenseImageByte;
	private byte[] regLogoImageByte;
	private byte[] regBackgroundImageByte;
	/**
	 * Which image slot the next photo broadcast fills: 3 business licence, 4 logo, 5 background, 0
	 * before any pick. showGetPhotoStyle sets it before the picker starts and bitmapReceiver reads
	 * it later, so a broadcast goes to the slot last tapped.
	 */
	private int mPhotoCode=0;

	/**保存操作**/
	private final int operation_save=1;
	/**开通操作**/
	private final int operation_openup=2;
	/**是否获取了底图**/
	private boolean isGetbackground=false;
	/**
	 * Action name the photo picker is told to broadcast on; the same string is the filter
	 * bitmapReceiver is registered with.
	 */
	private final String TAKE_PHOTO="merchantPhysicalShopDetailPhoto";
	// 接收选取的照片
	BroadcastReceiver bitmapReceiver = new BroadcastReceiver() {
		// Ignores intents without extras or without a bitmap under picdata. Otherwise it shows the
		// bitmap in the slot named by mPhotoCode and keeps its JPEG bytes for upload. Only the
		// background slot sets isGetbackground, which decides whether background bytes are sent.
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if (bundle == null) {
				return;
			}
			Bitmap bitmap = bundle.getParcelable("picdata");
			if (mPhotoCode==3&&bitmap!=null) {
				regBusLicense.setImageBitmap(bitmap);
				regBusLicenseImageByte=ImageUtil.Bitmap2BytesJPEG(bitmap);
			} else if (mPhotoCode==4&&bitmap!=null){
				regLogo.setImageBitmap(bitmap);
				regLogoImageByte=ImageUtil.Bitmap2BytesJPEG(bitmap);
			} else if(mPhotoCode==5&&bitmap!=null) {
				regBackground.setImageBitmap(bitmap);
				regBackgroundImageByte=ImageUtil.Bitmap2BytesJPEG(bitmap);
				isGetbackground=true;
			}
		}
	};
	
	/**
	 * Receives a MapLocationBean under mapResult and writes its coordinates and address into the
	 * form, overwriting anything typed; a missing extra is ignored.
	 */
	BroadcastReceiver mapReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			MapLocationBean loction = (MapLocationBean) intent.getSerializableExtra("mapResult");
			if (loction == null) {
				return;
			}
			// String.valueOf yields plain decimal text that the number check in
			// invalidatePhysicalInfo and Double.valueOf in saveOrOpenupData both accept.
			final double lon = loction.getLongitude();// 经度
			final double lat = loction.getLatitude();// 纬度
			reglongitude.setText(String.valueOf(lon));
			reglatitude.setText(String.valueOf(lat));
			regAddress.setText(loction.getAddress());
		}
	};

	/**
	 * Order matters here: views must be bound before initViewValue fills them, and
	 * getIntentParamers must read the record before showPhysicalInfoToView uses it. The receivers
	 * registered there stay active until onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant_physicalshop_detail);
		ButterKnife.bind(this);
		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();
	}
	
	@Override
	protected void onDestroy() {
		// Both receivers were registered in getIntentParamers; exceptions are printed instead of
		// thrown, so super.onDestroy still runs.
		try {
			unregisterReceiver(bitmapReceiver);
			unregisterReceiver(mapReceiver);
			dissProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	protected void initProperty() {
		
	}

	@Override
	protected void getIntentParamers() {
		registerAppReceiver(bitmapReceiver, new IntentFilter(TAKE_PHOTO));
		registerAppReceiver(mapReceiver, new IntentFilter("android.mapResult.info"));
		
		physicalInfo=(PhysicalInfoAudit) getIntent().getSerializableExtra("physicalInfo");
	}

	/**
	 * The export flag overload exists from API 33. Registering as not exported limits delivery to
	 * broadcasts from this app, while older versions use the plain overload.
	 */
	private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void getDatas() {
		
	}

	@Override
	protected void initViewValue() {
		// Input types only choose the keyboard offered; the rates field uses the phone keyboard,
		// and all of these values are still read and sent as text.
		regConPhone.setInputType(InputType.TYPE_CLASS_PHONE);
		regAcConTel.setInputType(InputType.TYPE_CLASS_PHONE);
		regOperateTime.setInputType(InputType.TYPE_CLASS_DATETIME);
		regRates.setInputType(InputType.TYPE_CLASS_PHONE);
		regAdvertisingCount.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		showPhysicalInfoToView();
	}

	/**
	 * 保存按钮监听
	 */
	@OnClick(R.id.ll_save)
	public void doSaveData(){
		doSaveOrOpenup(operation_save);
	}
	/**
	 * 开通按钮监听
	 */
	@OnClick(R.id.ll_Openup)
	public void doOpenup(){
		doSaveOrOpenup(operation_openup);
	}
	
	/**
	 *打开助理选择 
	 */
	@OnClick(R.id.spinner_assistant)
	public void doOpenAssitantDialog(){
		// Proceeds only when ButtonUtil.isFastClick returns true. The helper list is fetched on
		// each open, and the dialog appears only for a non-empty list, so an empty result shows
		// nothing.
		if (ButtonUtil.isFastClick()) {
			MerchantApprovalBusiness.shareInstance().getHelpers(new SuccessListener<List<HelperInfo>>() {
				@Override
				public void onSuccess(List<HelperInfo> response) {
					if (response.size() > 0) {
						ItemView.showItems(getString(R.string.merchantOpen_businessHelper), response, new OnItemDialogSelectListener() {
							@Override
							public void didItemSelected(IActionSheetItem itemName) {
								// The chosen item is cast back to HelperInfo, so the items shown
								// in the dialog are the helper objects themselves.
								mHelperInfo = (HelperInfo) itemName;
								itemName.getItemName();
								txt_assistant.setText(itemName.getItemName());
							}
						});
					}
				}
			});
		}
	}
	
	/**
	 *打开地区选择 
	 */
	@OnClick(R.id.spinner_area)
	public void doOpenAreaDialog(){
		// The city list returns countryCode, sCityCode and sCityName to onActivityResult under
		// physicalCheck_requestCode.
		Intent intent = new Intent(this,CityListActivity.class);
		startActivityForResult(intent, ShopCodeConstants.physicalCheck_requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked: any return carrying data overwrites both codes and the label,
		// and a return without data keeps the previous choice.
		if (requestCode == ShopCodeConstants.physicalCheck_requestCode ) {
			if (data == null) {
				return;
			}
			countryCode=data.getStringExtra("countryCode");
			cityCode=data.getStringExtra("sCityCode");
			txt_area.setText(data.getStringExtra("sCityName"));
		}
	}
	
	/**
	 * 币种选择框监听
	 * */
	@OnClick(R.id.spinner_currency)
	public void doOpenCurrencyDialog(){
		// Items are rebuilt from CurrencyCodeEnum on each open, pairing the localized name with
		// the type code. Picking one sets both the label shown and the currencyCode sent.
		String logTitle =this.getString(R.string.selCurrencyType);
		List<IActionSheetItem> datas = new ArrayList<IActionSheetItem>();
		for (CurrencyCodeEnum item : CurrencyCodeEnum.values()) {
			ItemDialogBean  data = new ItemDialogBean(this.getString(item.getTypeNameResId()),item.getTypeCode());
			datas.add(data);
		}
		ItemView.showItems(logTitle, datas, new OnItemDialogSelectListener() {
			@Override
			public void didItemSelected(IActionSheetItem itemName) {
				txt_currency.setText(itemName.getItemName());
				currencyCode=itemName.getItemCode();
			}
		});
	}

	/**
	 * 行业选择框监听
	 * */
	@OnClick(R.id.spinner_industry)
	public void doOpenIndustryDialog(){
		// Same pattern as the currency picker, built from PromotionRegistIndustryTypeEnum and
		// writing industryCode.
		String logTitle =this.getString(R.string.selIndustryType);
		List<IActionSheetItem> datas = new ArrayList<IActionSheetItem>();
		for (PromotionRegistIndustryTypeEnum item : PromotionRegistIndustryTypeEnum.values()) {
			ItemDialogBean  data = new ItemDialogBean(this.getString(item.getTypeNameResId()),item.getTypeCode());
			datas.add(data);
		}
		ItemView.showItems(logTitle, datas, new OnItemDialogSelectListener() {
			@Override
			public void didItemSelected(IActionSheetItem itemName) {
				txt_industry.setText(itemName.getItemName());
				industryCode=itemName.getItemCode();
			}
		});
	}
	
	@OnClick(R.id.btn_openMap)
	public void doOpenMap(){
		// Stored in a field because checkLocationEnable and openMap read it later.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		enableMyLocation();
	}
	
	private LocationManager locationManager;
	private void enableMyLocation() {
		try {
			// From API 23 permissions are checked at run time. With all five granted the map opens
			// at once; otherwise a request is made with request code 1 and no map opens in this
			// call. Below API 23, checkLocationEnable checks the providers first.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.ACCESS_NETWORK_STATE};
				if (context == null) {
					return;
				}
				if (EasyPermissions.hasPermissions(context, perms)) {
					openMap();
				} else {
					EasyPermissions.requestPermissions(context, context.getString(R.string.permission_required_toast), 1, perms);
				}
			} else {
				checkLocationEnable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void checkLocationEnable() {
		// Opens the system location settings only when both the GPS and network providers are off;
		// either one on is enough to go to openMap.
		if(!JudgeLocation.isEnableGps(locationManager)&&!JudgeLocation.isEnableNetwork(locationManager)){
			openGpsSetting();
		}else{
			openMap();
		}
	}
	
	private void openMap() {
		try {
			// isEnableLocate returns a Boolean with three outcomes: true opens
			// OpenGoogleMapActivity, false opens OpenBaiduMapActivity, and null sends the user to
			// the location settings.
			Boolean enableLocate=JudgeLocation.isEnableLocate(locationManager);
			if (enableLocate !=null ) {
				if (enableLocate) {
					Intent intent=new Intent();
					intent.setClass(MerchantPhysicalShopDetailActivity.this, OpenGoogleMapActivity.class);
					startActivity(intent);
				} else {
					Intent intent=new Intent();
					intent.setClass(MerchantPhysicalShopDetailActivity.this, OpenBaiduMapActivity.class);
					startActivity(intent);
				}
			} else {
				openGpsSetting();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@OnClick(R.id.regBusLicense)
	public void doGetBusLicense(){
		// Each image view passes its slot code to showGetPhotoStyle; 3, 4 and 5 must match the
		// codes checked in bitmapReceiver.
		showGetPhotoStyle(3);
	}
	
	@OnClick(R.id.regLogo)
	public void doGetLogo(){
		showGetPhotoStyle(4);
	}
	
	@OnClick(R.id.regBackground)
	public void doGetBackground(){
		showGetPhotoStyle(5);
	}

	@OnClick(R.id.btn_switch)
	public void doSwitch() {
		// Flips the record's food-square flag and the switch drawable together; the flag is the
		// value saveOrOpenupData sends.
		if (physicalInfo.isFoodSquare()) {
			btn_switch.setBackgroundResource(R.drawable.switch_off);
			physicalInfo.setFoodSquare(false);
		} else {
			btn_switch.setBackgroundResource(R.drawable.switch_on);
			physicalInfo.setFoodSquare(true);
		}
	}
	
	private void showProgressDialog() {
		Loading.show();
	}
	private void dissProgressDialog() {
		Loading.cancel();
	}
	
	/**
	 * 保存或者开通数据
	 */
	private void doSaveOrOpenup(final int type){
		// A running request has made both buttons unclickable, so a second tap on either returns
		// here. The guard depends on each network callback re-enabling both buttons.
		if (!ll_save.isClickable()||!ll_Openup.isClickable()) {
			return;
		}
		// The loading dialog is shown before validation and hidden again if validation fails, so
		// it stays up only while a request runs.
		showProgressDialog();
		if (invalidatePhysicalInfo()) {
			ll_save.setClickable(false);
			ll_Openup.setClickable(false);
			saveOrOpenupData(type);
		} else {
			dissProgressDialog();
		}
	}
	
	/**
	 * 保存或者开通数据
	 */
	private void saveOrOpenupData(final int type){
		// A new object is built instead of editing physicalInfo, so only the fields set below are
		// sent. checkStatus is false for save and true for open-up.
		PhysicalInfoAudit body=new PhysicalInfoAudit();
		if (type==operation_save) {
			body.setCheckStatus(false);
		} else if (type==operation_openup) {
			body.setCheckStatus(true);
		}

		// keyid ties the request to the record being edited.
		body.setKeyid(physicalInfo.getKeyid());
		body.getPhysicalInfo().setBusinessRegName(businessRegName.getText().toString().trim());//商户名称
		body.getPhysicalInfo().setMemberName(regMemberName.getText().toString().trim());//会员名称
		body.getPhysicalInfo().setBusLicenseImageByte(regBusLicenseImageByte);//上传营业执照图片图片
		body.getPhysicalInfo().setLogoImageByte(regLogoImageByte);//上传Logo图片 
		body.getPhysicalInfo().setIndustryType(industryCode);//行业类型
		body.getPhysicalInfo().setCity(tv_city.getText().toString().trim());
		
		body.setCountryCode(countryCode);
		body.setCityCode(cityCode);
		body.setCityName(txt_area.getText().toString().trim());//地区
		body.getPhysicalInfo().setAddress(regAddress.getText().toString().trim());//所在地
		// invalidatePhysicalInfo rejects empty text and text that Double.valueOf cannot parse.
		// Unlike the other fields, these values are not trimmed.
		body.getPhysicalInfo().setLongitude(Double.valueOf(reglongitude.getText().toString()));//经度
		body.getPhysicalInfo().setLatitude(Double.valueOf(reglatitude.getText().toString()));//纬度
		body.getPhysicalInfo().setContactPhone(regConPhone.getText().toString().trim());//联系电话
		body.getPhysicalInfo().setWebsite(regWebsite.getText().toString().trim());//网址
		body.getPhysicalInfo().setEmail(regEmail.getText().toString().trim());//电子邮箱
		body.getPhysicalInfo().setAcContactName(regAcConName.getText().toString().trim());//对账联系人
		body.getPhysicalInfo().setAcContactTel(regAcConTel.getText().toString().trim());//联系电话 
		body.getPhysicalInfo().setAcContactEmail(regAcConEmail.getText().toString().trim());//电子邮箱
		body.getPhysicalInfo().setOperateTime(regOperateTime.getText().toString().trim());//营业时间
		body.getPhysicalInfo().setRegDirectionDesc(regDirectionDesc.getText().toString().trim());//方位描述
		body.getPhysicalInfo().setCurrencyType(currencyCode);//币种
		body.setYocashComs(regRates.getText().toString().trim());//商户的利润率（去転換点）
		body.setHelperInfo(mHelperInfo);//商户助理
		body.setAdCount(regAdvertisingCount.getText().toString().trim());//广告次数
		body.setFoodSquare(physicalInfo.isFoodSquare());//是否放置在食点广场
		// Background bytes are attached only after a background was picked or loaded from the
		// record. When it was only loaded, regBackgroundImageByte is still null.
		if (isGetbackground ) {
			body.setBackgroundImageByte(regBackgroundImageByte);//上传线下商户图片
		}
		body.setBrief(regShopInfo.getText().toString().trim());
		
		// Both callbacks hide the loading dialog and re-enable the buttons. On error the server
		// message is toasted and the form stays open for another try.
		MerchantApprovalBusiness.shareInstance().approvalMerchant(body, new SuccessListener<Void>() {

			@Override
			public void onSuccess(Void response) {
				dissProgressDialog();
				ll_save.setClickable(true);
				ll_Openup.setClickable(true);
				createSuccessDialog(type);
			}
			
		}, new ErrorListener() {

			@Override
			public void onError(NetWorkError e) {
				dissProgressDialog();
				ToastView.show(e.getErrorMessage());
				ll_save.setClickable(true);
				ll_Openup.setClickable(true);
			}
		});
	}
	
	/**
	 * 显示提示信息
	 */
	private void createSuccessDialog(int type){
		// Only the two operation constants are passed in, and each selects its own success
		// message.
		String tipMessage="";
		if (type==operation_save) {
			tipMessage=getString(R.string.merchantOpen_saveSuccess);
		} else if(type==operation_openup){
			tipMessage=getString(R.string.merchantOpen_openSuccess);
		}
		
		AlertView.showTipsDialog(tipMessage, new ComfirmListener() {

			@Override
			public void doComfirm() {
				// The refresh broadcast goes out only after the user confirms the tip, immediately
				// before this screen finishes.
				Intent intent=new Intent();
				intent.setAction("action.refresh.list");
				sendBroadcast(intent);
				finish();
			}
		});
	}
	
	/**
	 * 验证必填项，结果是否通过校验。
	 */
	private boolean invalidatePhysicalInfo(){
		// Checks run in form order and stop at the first failure, which toasts a message. Text
		// fields also take focus, while the picker labels for industry, area, currency and
		// assistant only toast.
		if (businessRegName.getText().toString().trim().equals("")) {
			businessRegName.requestFocus();
			ToastView.show(getString(R.string.toast_businessregName));
			return false;
		}
		if (regMemberName.getText().toString().trim().equals("")) {
			regMemberName.requestFocus();
			ToastView.show(getString(R.string.toast_show_label01));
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
		if (regAddress.getText().toString().trim().equals("")) {
			regAddress.requestFocus();
			ToastView.show(getString(R.string.toast_show_label03));
			return false;
		}
		// For example, 12.5 and 1e3 pass, while abc fails the parse; the same untrimmed text is
		// later parsed in saveOrOpenupData.
		if (reglongitude.getText().toString().trim().equals("") || isNotNumber(reglongitude.getText().toString())) {
			ToastView.show(getString(R.string.toast_getlongitude));
			return false;
		}
		if (reglatitude.getText().toString().trim().equals("") || isNotNumber(reglatitude.getText().toString())) {
			ToastView.show(getString(R.string.toast_getlatitude));
			return false;
		}
		if (regConPhone.getText().toString().trim().equals("")) {
			regConPhone.requestFocus();
			ToastView.show(getString(R.string.toast_show_label06));
			return false;
		}
		// The merchant email is optional and is format-checked only when present. The
		// reconciliation contact email below is both required and format-checked.
		String email=regEmail.getText().toString().trim();
		if (!email.equals("")) {
			if (!ValidateUtil.validateEmail(email)) {
				regEmail.requestFocus();
				ToastView.show(getString(R.string.toase_show_label25));
				return false;
			}
		}
		
		if (regAcConName.getText().toString().trim().equals("")) {
			regAcConName.requestFocus();
			ToastView.show(getString(R.string.toast_show_label07));
			return false;
		}
		if (regAcConTel.getText().toString().trim().equals("")) {
			regAcConTel.requestFocus();
			ToastView.show(getString(R.string.toast_show_label08));
			return false;
		}
		String acContactEmail=regAcConEmail.getText().toString().trim();
		if (acContactEmail.equals("")) {
			regAcConEmail.requestFocus();
			ToastView.show(getString(R.string.toast_show_label09));
			return false;
		}
		if (!ValidateUtil.validateEmail(acContactEmail)) {
			regAcConEmail.requestFocus();
			ToastView.show(getString(R.string.toase_show_label25));
			return false;
		}
		
		if (txt_currency.getText().toString().trim().equals("")) {
			ToastView.show(getString(R.string.merchantOpen_toast2));
			return false;
		}
		if (regRates.getText().toString().trim().equals("")) {
			regRates.requestFocus();
			ToastView.show(getString(R.string.merchantOpen_toast3));
			return false;
		}
		if (txt_assistant.getText().toString().trim().equals("")) {
			ToastView.show(getString(R.string.merchantOpen_toast4));
			return false;
		}
		if (regAdvertisingCount.getText().toString().trim().equals("")) {
			regAdvertisingCount.requestFocus();
			ToastView.show(getString(R.string.merchantOpen_toast5));
			return false;
		}
		return true;
	}

	/**
	 * Returns true only when Double.valueOf throws NumberFormatException, so any text Java accepts
	 * as a double counts as a number.
	 */
	private boolean isNotNumber(String text) {
		try {
			Double.valueOf(text);
			return false;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/**
	 * 打开GPS设置
	 */
	private void openGpsSetting() {
		// Toasts that location is unavailable, then opens the system location source settings;
		// nothing reopens the map afterwards.
		ToastView.show(getString(R.string.toast_map_cantlocate));
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		startActivity(intent);
	}
	
	/**
	 * 获取照片
	 * @param photoCode 3:营业执照，4：Logo,5:线下商户图片
	 */
	private void showGetPhotoStyle(int photoCode){
		// Recorded before the picker starts so bitmapReceiver knows which slot the returned image
		// fills. The picker learns the broadcast action through takePhotoBroadcastDim.
		mPhotoCode=photoCode;
		Intent intent = new Intent(MerchantPhysicalShopDetailActivity.this, SelectPhotoActivity.class);
		intent.putExtra("phototype", YopointConstants.SELECTPHOTO_TYPE_OPENSHOPPHOTO);
		intent.putExtra("takePhotoBroadcastDim", TAKE_PHOTO);
		startActivity(intent);
	}
	
	/**
	 * 回显线下商户信息
	 */
	private void showPhysicalInfoToView() {
		// Without a record the form stays empty and every code field stays null.
		if (this.physicalInfo == null) {
			return;
		}
		// A background URL sets isGetbackground to true even though no new bytes exist yet.
		if (!ValidateUtil.validateEmpty(physicalInfo.getBackgroundImgUrl())) {
			ImageLoader.getInstance().displayImage(physicalInfo.getBackgroundImgUrl(), regBackground, ImageOptionsUtil.getNopicImageOptions());
			isGetbackground=true;
		}
		
		regRates.setText(physicalInfo.getYocashComs());//商户的利润率（去転換点）
		if (physicalInfo.getHelperInfo() != null) {
			txt_assistant.setText(physicalInfo.getHelperInfo().getHelperName());//助理
			mHelperInfo = physicalInfo.getHelperInfo();
		} else {
			txt_assistant.setText("");
		}
	
		regAdvertisingCount.setText(physicalInfo.getAdCount());//广告次数
		// The brief is parsed as HTML, so markup shows as styled text, and the trimmed plain text
		// is what saveOrOpenupData sends back.
		regShopInfo.setText(Html.fromHtml(physicalInfo.getBrief()));
		if (physicalInfo.isFoodSquare()) {
			btn_switch.setBackgroundResource(R.drawable.switch_on);
		} else {
			btn_switch.setBackgroundResource(R.drawable.switch_off);
		}
		countryCode=physicalInfo.getCountryCode();  
		cityCode=physicalInfo.getCityCode();
		
		// Without nested shop details, only the audit-level fields set above are shown.
		if (this.physicalInfo.getPhysicalInfo() == null) {
			return;
		}
		if (!ValidateUtil.validateEmpty(physicalInfo.getPhysicalInfo().getBusinessLicense())) {
			ImageLoader.getInstance().displayImage(physicalInfo.getPhysicalInfo().getBusinessLicense(), regBusLicense, ImageOptionsUtil.getNopicImageOptions());
		}

		if (!ValidateUtil.validateEmpty(physicalInfo.getPhysicalInfo().getLogo())) {
			ImageLoader.getInstance().displayImage(physicalInfo.getPhysicalInfo().getLogo(), regLogo, ImageOptionsUtil.getNopicImageOptions());
		}
		
		businessRegName.setText(physicalInfo.getPhysicalInfo().getBusinessRegName());//商户名称
		regMemberName.setText(physicalInfo.getPhysicalInfo().getMemberName());//会员名称
		// Names are looked up from the stored codes, and the codes themselves are copied into
		// industryCode and currencyCode at the end. Saving again without reopening a picker
		// therefore resends the original codes.
		txt_industry.setText(GetIndustryNameByCodeUtil.getNameByCode(physicalInfo.getPhysicalInfo().getIndustryType()));//行业  PromotionRegistIndustryTypeEnum
		tv_city.setText(physicalInfo.getPhysicalInfo().getCity());
		txt_area.setText(physicalInfo.getCityName());//地区
		regAddress.setText(physicalInfo.getPhysicalInfo().getAddress());//营业地址
		Double longitude=physicalInfo.getPhysicalInfo().getLongitude();//经度
		// A null coordinate leaves the field empty, so validation blocks submission until a
		// location is typed or picked on the map.
		if (longitude != null) {
			reglongitude.setText(longitude+"");
		}
		Double latitude=physicalInfo.getPhysicalInfo().getLatitude();//纬度
		if (latitude != null) {
			reglatitude.setText(latitude+"");
		}
		regConPhone.setText(physicalInfo.getPhysicalInfo().getContactPhone());//联系电话
		regWebsite.setText(physicalInfo.getPhysicalInfo().getWebsite());//网址
		regEmail.setText(physicalInfo.getPhysicalInfo().getEmail());//电子邮箱
		regAcConName.setText(physicalInfo.getPhysicalInfo().getAcContactName());//对账联系人
		regAcConTel.setText(physicalInfo.getPhysicalInfo().getAcContactTel());//联系电话
		regAcConEmail.setText(physicalInfo.getPhysicalInfo().getAcContactEmail());
		regOperateTime.setText(physicalInfo.getPhysicalInfo().getOperateTime());//营业时间
		regDirectionDesc.setText(physicalInfo.getPhysicalInfo().getRegDirectionDesc());//方位描述
		txt_currency.setText(GetCurrencyNameByCodeUtil.getNameByCode(physicalInfo.getPhysicalInfo().getCurrencyType()));//币种
		
		industryCode=physicalInfo.getPhysicalInfo().getIndustryType();
		currencyCode=physicalInfo.getPhysicalInfo().getCurrencyType();
	}

}
