/*
 * An Android screen that collects shop, contact, login and bank details plus two photos to open a
 * web shop. On submit it checks the form, copies it into one reused WebShopInfo and sends it
 * through OpenShopBusiness. Photos arrive by broadcast: a receiver is registered during onCreate
 * and unregistered in onDestroy, and mPhotoCode records which image the next bitmap belongs to. A
 * company/person radio group swaps labels and shows or hides the company name. A switch reveals
 * extra phone-authorization fields. Leaving the screen asks for confirmation only if something was
 * entered and no application has succeeded yet.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.PhoneAuthorize;
import com.zalvonor.common.wsbean.info.WebShopInfo;
import com.zalvonor.constants.dim.CurrencyCodeEnum;
import com.zalvonor.constants.dim.MemberTypeEnum;
import com.zalvonor.constants.dim.PromotionRegistIndustryTypeEnum;
import com.zalvonor.utils.ImageUtil;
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

/**
 * Validation and submission read the widget state directly, and four flags carry state between the
 * callbacks: the two photo flags, isApplyfinish and the register button's clickable state.
 */
public class OpenWebshopActivity extends BaseActivity {

	/**
	 * 开通商店业务类
	 */
	private OpenShopBusiness mOpenShopBusiness=OpenShopBusiness.shareInstance();
	/**
	 * 开通电子商店信息类
	 */
	private WebShopInfo mWebInfo=new WebShopInfo();
	/**
	 * ScrollView
	 */
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	/**
	 * This label and the next four are rewritten by showCompanyLayout and showPersonLayout, so
	 * their text depends on which radio button was last chosen.
	 */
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
	/**
	 * txt_currency 币种
	 */
	@BindView(R.id.txt_currency)
	TextView txt_currency;
	/**
	 * txt_industry 行业
	 */
	@BindView(R.id.txt_industry)
	TextView txt_industry;
	/**
	 * 店铺名称
	 */
	@BindView(R.id.mEditext_shopName)
	EditText mEditext_shopName;
	/**
	 * 公司名称
	 */
	@BindView(R.id.mEditext_companyName)
	EditText mEditext_companyName;
	/**
	 * 联系人姓名
	 */
	@BindView(R.id.mEditext_contactName)
	EditText mEditext_contactName;
	/**
	 * 联系人电话
	 */
	@BindView(R.id.mEditext_contactTel)
	EditText mEditext_contactTel;
	/**
	 * 联系人邮箱
	 */
	@BindView(R.id.mEditext_contactEmail)
	EditText mEditext_contactEmail;

	/**
	 * 所在城市
	 */
	@BindView(R.id.mEditext_city)
	EditText mEditext_city;
	/**
	 * 营业执照
	 */
	@BindView(R.id.mImageViewBusLicense)
	ImageView mImageViewBusLicense;
	/**
	 * Logo图片
	 */
	@BindView(R.id.mImageViewLogo)
	ImageView mImageViewLogo;
	/**
	 * 用户名
	 */
	@BindView(R.id.mEditext_user)
	EditText mEditext_user;
	/**
	 * 登陆密码
	 */
	@BindView(R.id.mEditext_password)
	EditText mEditext_password;
	/**
	 * 确认密码
	 */
	@BindView(R.id.mEditext_comfirmpsw)
	EditText mEditext_comfirmpsw;
	/**
	 * 账户开户银行说明
	 */
	@BindView(R.id.mEditTextBankName)
	EditText mEditTextBankName;

	/**
	 * 账户开户银行帐号
	 */
	@BindView(R.id.mEditTextBankAcNumber)
	EditText mEditTextBankAcNumber;
	/**
	 * 账户开户银行户名
	 */
	@BindView(R.id.mEditTextBankAcName)
	EditText mEditTextBankAcName;
	/**
	 * mEditTextSwift-银行Swift代码
	 */
	@BindView(R.id.mEditTextSwift)
	EditText mEditTextSwift;
	/**
	 * 银行Midbank代码
	 */
	@BindView(R.id.mEditTextMidbank)
	EditText mEditTextMidbank;
	/**
	 * 币种布局
	 */
	@BindView(R.id.mRelativeLayoutCurrency)
	RelativeLayout mRelativeLayoutCurrency;
	/**
	 * 行业布局
	 */
	@BindView(R.id.mRelativeLayoutIndustry)
	RelativeLayout mRelativeLayoutIndustry;
	/**
	 * 公司名称布局
	 */
	@BindView(R.id.layout_company_name)
	LinearLayout layout_companyName;
	/**
	 * Logo图片布局
	 */
	@BindView(R.id.layout_logo_pic)
	LinearLayout layout_logoPic;
	/**
	 * 用户类型选择：公司、个人
	 */
	@BindView(R.id.radio_group)
	RadioGroup radio_group;
	/**
	 * 公司类型
	 */
	@BindView(R.id.radio_company)
	RadioButton radio_company;
	/**
	 * 个人类型
	 */
	@BindView(R.id.radio_person)
	RadioButton radio_person;
	/**
	 * 注册按钮
	 */
	@BindView(R.id.btn_regist)
	TextView btn_regist;

	/**
	 * 启用手机认证按钮
	 */
	@BindView(R.id.btn_switch)
	SwitchButton btn_switch;
	/**
	 * 代理商信息布局
	 */
	@BindView(R.id.ll_setmerchant)
	LinearLayout ll_setMerchant;
	/**
	 * 营业执照或个人证件照片照相方式：3营业执照，4Logo图片
	 */
	private int mPhotoCode=0;
	/**
	 *是否已获取营业执照图片
	 */
	private boolean isGetBusinessPic=false;
	/**
	 * 是否已获取Logo图片
	 */
	private boolean isGetLogoPic=false;
	/**
	 * 拍照返回广播
	 */
	private final String TAKE_PHOTO="takeOpenWebShopPhoto";
	/**
	 * 币种代码
	 */
	private String currencyCode;
	/**
	 * 所属行业
	 */
	private String industryCode;
	
	/**
	 * 	是否已经申请开通商店
	 */
	private boolean isApplyfinish=false;
	
	/**
	 * This and the next three fields are checked and sent only while btn_switch is on.
	 * judgeInfoHasWrote also looks at the country code and the phone even when the switch is off.
	 */
	@BindView(R.id.regCountryCode)
	EditText regCountryCode;
	@BindView(R.id.regMerchantPhone)
	EditText regMerchantPhone;
	@BindView(R.id.regMerchantPwd)
	EditText regMerchantPwd;
	@BindView(R.id.regMerchantName)
	EditText regMerchantName;
	/**
	 * The order matters. Views must be bound before initViewValue and registRadioGroupChange touch
	 * them, and the photo receiver is registered before any photo can be requested.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_webshop);
		// The binding can only find the annotated views once setContentView has inflated the
		// layout, so it must come after that call.
		ButterKnife.bind(this);
		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();
		registRadioGroupChange();
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
	 * the call is wrapped to let super.onDestroy still run.
	 */
	@Override
	protected void onDestroy() {
		try{
			unregisterReceiver(bitmapReceiver);
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Currency starts as CNY, so currencyCode is set even if the currency dialog is never opened.
	 * industryCode has no default and stays null until an industry is picked.
	 */
	@Override
	protected void initProperty() {
		currencyCode=CurrencyCodeEnum.CNY.getTypeCode();
	}

	/**
	 * The same action string is handed to SelectPhotoActivity in showGetPhotoStyle, which is how
	 * its result broadcast reaches bitmapReceiver.
	 */
	@Override
	protected void getIntentParamers() {
		//注册拍照广播
		registerReceiver(bitmapReceiver, new IntentFilter(TAKE_PHOTO));
	}

	@Override
	protected void getDatas() {

	}

	@Override
	protected void initViewValue() {
		/**
		 * 联系人电话格式限制
		 */
		mEditext_contactTel.setInputType(InputType.TYPE_CLASS_PHONE);
		/**
		 * 代理商手机号码格式限制
		 */
		regMerchantPhone.setInputType(InputType.TYPE_CLASS_PHONE);

		/**
		 * 手机认证按钮事件
		 */
		btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			// Hiding the section keeps whatever was typed into its fields. setWebShopData then
			// leaves those values out, because it reads the switch, not the visibility.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					ll_setMerchant.setVisibility(View.VISIBLE);
					ll_setMerchant.setVisibility(View.VISIBLE);
					// A Handler created here is tied to the looper of the current (UI) thread. The
					// posted scroll runs after the current pass, when the newly visible section
					// has been laid out, so fullScroll(FOCUS_DOWN) reaches its new bottom.
					Handler handler = new Handler();
					handler.post(new Runnable() {
						public void run() {
							scrollView.fullScroll(ScrollView.FOCUS_DOWN);
						}
					});
				}
				else
				{
					ll_setMerchant.setVisibility(View.GONE);
				}
			}
		});


	}

	/**
	 * 注册Radio Group事件
	 */
	private void registRadioGroupChange(){
		// The listener reacts only to later changes, so the labels shown at start come from the
		// layout. Any checked id other than the two buttons is ignored.
		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.radio_company){
					showCompanyLayout();
				}else if(checkedId == R.id.radio_person){
					showPersonLayout();
				}
			}
		});
	}

	/**
	 * 调起币种选择框
	 */
	@OnClick(R.id.mRelativeLayoutCurrency)
	public void doOpenCurrencyDialog(){
		// Each currency constant becomes one item with its localized name and its code. Choosing
		// an item updates both the visible label and currencyCode, which setWebShopData sends.
		String 	dialogTitle=getString(R.string.selCurrencyType);
		List<ItemDialogBean> itemList = new ArrayList<ItemDialogBean>();
		//解析币种列表
		for( CurrencyCodeEnum cce:CurrencyCodeEnum.values()){
			itemList.add(new ItemDialogBean(getString(cce.getTypeNameResId()),cce.getTypeCode()));
		}
		ItemView.showItems(dialogTitle, itemList, new OnItemDialogSelectListener(){
			@Override
			public void didItemSelected(IActionSheetItem item) {
				txt_currency.setText(item.getItemName());
				currencyCode=item.getItemCode();
			}
		});
	}

	/**
	 * 调起行业选择框
	 */
	@OnClick(R.id.mRelativeLayoutIndustry)
	public void doOpenIndustryDialog(){
		// Works the same way as the currency dialog. Setting txt_industry here also satisfies the
		// industry check in judgeWebShopInfo, which tests the label rather than industryCode.
		String 	dialogTitle=getString(R.string.selIndustryType);
		List<ItemDialogBean> itemList = new ArrayList<ItemDialogBean>();
		//解析行业列表
		for( PromotionRegistIndustryTypeEnum prite:PromotionRegistIndustryTypeEnum.values()){
			itemList.add(new ItemDialogBean(getString(prite.getTypeNameResId()),prite.getTypeCode()));
		}
		ItemView.showItems(dialogTitle, itemList, new OnItemDialogSelectListener(){
			@Override
			public void didItemSelected(IActionSheetItem item) {
				txt_industry.setText(item.getItemName());
				industryCode=item.getItemCode();
			}
		});
	}

	/**
	 * 返回主页面
	 */
	@OnClick(R.id.mImageViewOpenWebshopBack)
	public void doOpenWebshopBack(){
		// The toolbar back image and the system back key share doRebackOperate.
		doRebackOperate();
	}

	/**
	 * 点击手机返回键
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the screen closes only through finish inside
		// doRebackOperate.
		doRebackOperate();
	}

	/**
	 * 返回按钮事件
	 */
	private void doRebackOperate(){
		//如果已经开通商店
		if(isApplyfinish){
			// Once an application has succeeded, leaving never prompts. Otherwise the prompt
			// appears only if judgeInfoHasWrote finds any input.
			finish();
			//如果填写了相关信息没有注册成功，提示
		}else if(judgeInfoHasWrote()){
			// The screen closes only when the user confirms. Dismissing the dialog keeps the form
			// open.
			AlertView.showConfirmDialog(getString(R.string.outof_openshop_tips),new ComfirmListener() {
				@Override
				public void doComfirm() {
					finish();
				}
			});
		}else{
			finish();
		}
	}
	/**
	 * 拍照-营业执照
	 */
	@OnClick(R.id.mImageViewBusLicense)
	public void doGetBusLicensePic(){
		// Code 3 sends the next photo to the business licence image.
		showGetPhotoStyle(3);
	}

	/**
	 * 拍照-Logo图片
	 */
	@OnClick(R.id.mImageViewLogo)
	public void doGetLogoPic(){
		// Code 4 sends the next photo to the logo image.
		showGetPhotoStyle(4);
	}


	/**
	 * 调起摄像拍照方式框
	 * 3营业执照,4Logo图片
	 */
	private void showGetPhotoStyle(int photoCode){
		// Only the latest request counts. Tapping the licence and then the logo before a photo
		// returns sends that photo to the logo.
		mPhotoCode=photoCode;
		Intent intent;
		intent=new Intent(OpenWebshopActivity.this,SelectPhotoActivity.class);
		intent.putExtra("takePhotoBroadcastDim", TAKE_PHOTO);
		// Both extras are read by SelectPhotoActivity: the broadcast action to send back and a
		// flag asking for cropping.
		intent.putExtra("isCutPictures", true);
		startActivity(intent);
	}

	/**
	 * 接收拍照返回广播
	 */
	BroadcastReceiver bitmapReceiver=new BroadcastReceiver()
	{
		// The intent carries no image. The bitmap is read from the shared
		// CommonApplication.imageUri. If loading fails, bitmap stays null, so neither the image
		// nor its flag changes. With mPhotoCode still at 0, nothing is applied either.
		@Override
		public void onReceive(Context context, Intent intent) {
			Bitmap bitmap=null;
			try
			{
				bitmap = MediaStore.Images.Media
						.getBitmap(OpenWebshopActivity.this.getContentResolver(), CommonApplication.imageUri);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			//营业执照
			if(mPhotoCode==3 && bitmap!=null){
				mImageViewBusLicense.setImageBitmap(bitmap);
				// The flag, not the image content, is what validation and judgeInfoHasWrote use to
				// decide that a licence exists.
				isGetBusinessPic=true;
				//Logo图片
			}else if(mPhotoCode==4 && bitmap!=null){
				mImageViewLogo.setImageBitmap(bitmap);
				isGetLogoPic=true;
			}
		}
	};

	/**
	 * 注册开通电子商店
	 */
	@OnClick(R.id.btn_regist)
	public void doOpenWebShopRegist(){
		register();
	}

	/**
	 * 注册方法实现
	 */
	private void register(){
		// Clickable works as an in-flight guard. It is cleared before the request and restored in
		// both callbacks, so a second tap during the request sends nothing.
		if(btn_regist.isClickable()){
			if(judgeWebShopInfo()){
				btn_regist.setClickable(false);
				// Runs only after validation passes, so the data object is filled from a form that
				// was already checked.
				setWebShopData();
				Loading.show(); 
				mOpenShopBusiness.openWebShop(mWebInfo, new SuccessListener<Void>(){

					@Override
					public void onSuccess(Void result)
					{
						// Set before the dialog, so the back key then exits without the discard
						// prompt.
						isApplyfinish=true;
						Loading.cancel();
						btn_regist.setClickable(true);
						createRegistSuccessDialog();
					}
				}, new ErrorListener(){

					@Override
					public void onError(NetWorkError error)
					{
						// Clearing the flag keeps the discard prompt active, so the user can
						// correct the form and submit again.
						isApplyfinish=false;
						ToastView.show(error.getErrorMessage());
						Loading.cancel();
						btn_regist.setClickable(true);
					}
				});
			}
		}
	}

	/**
	 * 注册成功,提示对话框
	 */
	private void createRegistSuccessDialog(){
		// Confirming the tip calls goMainAction from the base activity. The success callback
		// itself does not finish this screen.
		AlertView.showTipsDialog(getString(R.string.registSucessMessage),new ComfirmListener() {
			@Override
			public void doComfirm() {
				goMainAction();
			}
		});
	}

	/**
	 * 选中公司时显示相应布局
	 */
	private void showCompanyLayout(){
		// Company mode shows the company name row and uses company wording for contact and photo
		// labels.
		layout_companyName.setVisibility(View.VISIBLE);
		layout_logoPic.setVisibility(View.VISIBLE);
		txt_information.setText(getString(R.string.companyName));
		txt_contact.setText(getString(R.string.acContactName));
		txt_contactTel.setText(getString(R.string.acContactTel));
		txt_contactEmail.setText(getString(R.string.acContactEmail));
		txt_photoStyle.setText(getString(R.string.open_webshop_label04));
	}

	/**
	 * 选中个人时显示相应布局
	 */
	private void showPersonLayout(){
		// Person mode hides the company name row but keeps the logo row. A logo is still required,
		// because judgeWebShopInfo checks isGetLogoPic for both types.
		layout_companyName.setVisibility(View.GONE);
		layout_logoPic.setVisibility(View.VISIBLE);
		txt_information.setText(getString(R.string.personInfo));
		txt_contact.setText(getString(R.string.name));

		txt_contactTel.setText(getString(R.string.tel));
		txt_contactEmail.setText(getString(R.string.email));
		txt_photoStyle.setText(getString(R.string.personCard));
	}


	/**
	 * 判断是否填写了相应的信息
	 */
	private boolean judgeInfoHasWrote(){
		// Returns true at the first sign of input. Text fields count once their trimmed text is
		// non-empty, and each photo counts once its flag is set. Example: only a bank name typed
		// gives true at that check, so leaving shows the confirm dialog. Swift, Midbank, merchant
		// name and merchant password are not checked, so text in those alone gives false.
		if(!mEditext_shopName.getText().toString().trim().equals("")){
			return true;
		}
		if(!txt_industry.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditext_companyName.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditext_contactName.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditext_contactTel.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditext_contactEmail.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditext_city.getText().toString().trim().equals("")){
			return true;
		}
		if(isGetBusinessPic){
			return true;
		}
		if(isGetLogoPic){
			return true;
		}
		if(!mEditext_user.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditext_password.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditext_comfirmpsw.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditTextBankName.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditTextBankAcNumber.getText().toString().trim().equals("")){
			return true;
		}
		if(!mEditTextBankAcName.getText().toString().trim().equals("")){
			return true;
		}

		// These last two checks skip trim, so a lone space in the country code or phone counts as
		// input.
		if(!regCountryCode.getText().toString().toString().equals("")){
			return true;
		}
		if(!regMerchantPhone.getText().toString().equals("")){
			return true;
		}
		return false;
	}

	/**
	 * 判断相应的信息是否符合要求
	 */
	private boolean judgeWebShopInfo(){
		// The checks run in form order and stop at the first failure. Each failure shows one toast
		// and, for text fields, moves focus there. The password values are kept untrimmed because
		// PasswordUtil receives them as typed, while the empty tests use trimmed text.
		String mConfirmPassword=mEditext_comfirmpsw.getText().toString();
		String mPassword=mEditext_password.getText().toString();
		boolean isCompany=radio_company.isChecked();
		//商店名称有为空的判断
		if(mEditext_shopName.getText().toString().trim().equals("")){
			mEditext_shopName.requestFocus();
			ToastView.show(getString(R.string.toast_show_label18));
			return false;
		}
		//所属行业为空的判断
		if(txt_industry.getText().toString().trim().equals("")){
			ToastView.show(getString(R.string.toast_show_label10));
			return false;
		}
		//企业名称为空的判断
		if(radio_company.isChecked() && mEditext_companyName.getText().toString().trim().equals("")){
			mEditext_companyName.requestFocus();
			ToastView.show(getString(R.string.toast_businessregName));
			return false;
		}
		//联系人姓名为空的判断
		if(mEditext_contactName.getText().toString().trim().equals("")){
			mEditext_contactName.requestFocus();
			// The toast wording follows the member type, and the same pattern repeats for phone,
			// email and licence.
			if(isCompany){
				ToastView.show(getString(R.string.toast_show_label07));
			}else{
				ToastView.show(getString(R.string.toast_show_label21));
			}
			return false;
		}
		//联系人电话为空的判断
		if(mEditext_contactTel.getText().toString().trim().equals("")){
			mEditext_contactTel.requestFocus();
			if(isCompany){
				ToastView.show(getString(R.string.toast_show_label08));
			}else{
				ToastView.show(getString(R.string.toast_show_label22));
			}
			return false;
		}
		//联系人邮箱为空的判断
		String email=mEditext_contactEmail.getText().toString().trim();
		if(email.equals("")){
			mEditext_contactEmail.requestFocus();
			if(isCompany){
				ToastView.show(getString(R.string.toast_show_label09));
			}else{
				ToastView.show(getString(R.string.toast_show_label23));
			}
			return false;
		}
		//联系人邮箱格式的判断
		if(!ValidateUtil.validateEmail(email)){
			mEditext_contactEmail.requestFocus();
			ToastView.show(getString(R.string.toase_show_label25));
			return false;
		}
		//所在城市为空的判断
		if(mEditext_city.getText().toString().trim().equals("")){
			mEditext_city.requestFocus();
			ToastView.show(getString(R.string.toast_show_label20));
			return false;
		}
		//营业执照未获取的判断
		if(!isGetBusinessPic){
			if(isCompany){
				ToastView.show(getString(R.string.toast_show_label04));
			}else{
				ToastView.show(getString(R.string.toast_show_label24));
			}
			return false;
		}
		//Logo图片未获取的判断
		if(!isGetLogoPic){
			ToastView.show(getString(R.string.toast_show_label05));
			return false;
		}
		//用户名为空的判断
		if(mEditext_user.getText().toString().trim().equals("")){
			mEditext_user.requestFocus();
			ToastView.show(getString(R.string.toast_show_label11));
			return false;
		}
		//密码为空或是格式不正确
		if(mEditext_password.getText().toString().trim().equals("") || !PasswordUtil.isPasswordAvailable(mPassword)){
			ToastView.show(getString(R.string.toast_show_label12));
			return false;
		}
		//确认密码为空或是两次输入密码不一致
		if(mEditext_comfirmpsw.getText().toString().trim().equals("") || !PasswordUtil.isConfirmPasswordAvailable(mPassword,mConfirmPassword)){
			ToastView.show(getString(R.string.toast_show_label13));
			return false;
		}
		//账户开户银行为空的判断
		if(mEditTextBankName.getText().toString().trim().equals("")){
			mEditTextBankName.requestFocus();
			ToastView.show(getString(R.string.toast_show_label15));
			return false;
		}
		//账户开户银行帐号为空的判断
		if(mEditTextBankAcNumber.getText().toString().trim().equals("")){
			mEditTextBankAcNumber.requestFocus();
			ToastView.show(getString(R.string.toast_show_label16));
			return false;
		}
		//账户开户银行户名为空的判断
		if(mEditTextBankAcName.getText().toString().trim().equals("")){
			mEditTextBankAcName.requestFocus();
			ToastView.show(getString(R.string.toast_show_label17));
			return false;
		}
		//手机号码认证
		if(btn_switch.isChecked()){
			//代理商国家代码为空的判断
			if(regCountryCode.getText().toString().trim().equals("")){
				regCountryCode.requestFocus();
				ToastView.show(getString(R.string.toast_show_label26));
				return false;
			}
			//代理商手机号为空的判断
			if(regMerchantPhone.getText().toString().trim().equals("")){
				regMerchantPhone.requestFocus();
				ToastView.show(getString(R.string.toast_show_label27));
				return false;
			}
		}
		return true;
	}

	/**
	 * 设置注册所需的商店相关属性
	 */
	private void setWebShopData(){
		// mWebInfo is one object reused across attempts, so every property is written on each
		// call. The branches below set both values for both cases to avoid carrying data over from
		// an earlier failed submit.
		boolean isCompany=radio_company.isChecked();
		//用户类型：公司或个人
		if(isCompany){
			mWebInfo.setShopType(MemberTypeEnum.MerchantWebShopMember.getTypeCode());
			mWebInfo.setCompanyName(mEditext_companyName.getText().toString());
		}else{
			mWebInfo.setShopType(MemberTypeEnum.MerchantWebShopPersonalMember.getTypeCode());
			mWebInfo.setCompanyName("");
		}
		mWebInfo.setMemberName(mEditext_shopName.getText().toString());
		mWebInfo.setIndustryType(industryCode);
		mWebInfo.setCurrencyType(currencyCode);
		mWebInfo.setAcContactName(mEditext_contactName.getText().toString());
		mWebInfo.setAcContactTel(mEditext_contactTel.getText().toString());
		mWebInfo.setAcContactEmail(mEditext_contactEmail.getText().toString());
		mWebInfo.setCity(mEditext_city.getText().toString());
		// Image bytes are taken back from what each ImageView currently shows. The stored bitmap
		// objects are not used.
		mWebInfo.setBusLicenseImageByte(ImageUtil.getBitmapByte(mImageViewBusLicense));
		mWebInfo.setLogoImageByte(ImageUtil.getBitmapByte(mImageViewLogo));
		mWebInfo.setLoginname(mEditext_user.getText().toString());
		mWebInfo.setPassword(mEditext_password.getText().toString());
		mWebInfo.setConfirmPassword(mEditext_comfirmpsw.getText().toString());
		mWebInfo.setBankName(mEditTextBankName.getText().toString());
		mWebInfo.setBankAcNumber(mEditTextBankAcNumber.getText().toString());
		mWebInfo.setBankAcName(mEditTextBankAcName.getText().toString());
		mWebInfo.setSwift(mEditTextSwift.getText().toString());
		mWebInfo.setMidbank(mEditTextMidbank.getText().toString());
		//开启手机认证
		if(btn_switch.isChecked()){
			PhoneAuthorize phoneAuthorize=new PhoneAuthorize();
			phoneAuthorize.setCountryCode(regCountryCode.getText().toString());
			phoneAuthorize.setPhoneCode(regMerchantPhone.getText().toString());
			phoneAuthorize.setPersonName(regMerchantName.getText().toString());
			phoneAuthorize.setPersonPwd(regMerchantPwd.getText().toString());
			mWebInfo.setPhoneAuthorize(phoneAuthorize);
		}else{
			// Clears any PhoneAuthorize left from an earlier attempt when the switch is now off.
			mWebInfo.setPhoneAuthorize(null);
		}
	}

}
