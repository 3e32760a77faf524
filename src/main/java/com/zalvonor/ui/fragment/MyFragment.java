/*
 * Shows the signed-in user's account page and lets the user edit it. getDatas fetches a
 * PersonAccInfo through AccountBusiness, keeps it in personAccInfo and fills every view through
 * initViewValue. Nickname, sex and birthday edits first change that shared object, then send the
 * whole object to updateAccountInfo, and put the old value back if the request fails. Most other
 * clicks just open another screen or a web page. Broadcast receivers update the password status,
 * the avatar and the discount badge. onHiddenChanged and onDestroyView unregister these receivers,
 * and this depends on the same field instances having been registered first.
 */
package com.zalvonor.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.AdministratorBusiness;
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.ManagementSysInfo;
import com.zalvonor.common.wsbean.info.PersonAccInfo;
import com.zalvonor.common.wsbean.info.YoShopOrderDetailInfo;
import com.zalvonor.constants.VersionConstants;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.constants.dim.PersonSexEnum;
import com.zalvonor.ui.AccountLoginActivity;
import com.zalvonor.ui.ActivatePwdActivity;
import com.zalvonor.ui.AdminReviewActivity;
import com.zalvonor.ui.CiphertTradeActivity;
import com.zalvonor.ui.ContactUsActivity;
import com.zalvonor.ui.CreatePwdActivity;
import com.zalvonor.ui.DeactivatePwdActivity;
import com.zalvonor.ui.ExpenseCardActivity;
import com.zalvonor.ui.LoveShopActivity;
import com.zalvonor.ui.MessageActivity;
import com.zalvonor.ui.MyOrderActivity;
import com.zalvonor.ui.MyVoucherActivity;
import com.zalvonor.ui.OpenshopActivity;
import com.zalvonor.ui.SelectPhotoActivity;
import com.zalvonor.ui.StampActivity;
import com.zalvonor.ui.TransationDetailsActivity;
import com.zalvonor.ui.VipCardDetailsActivity;
import com.zalvonor.ui.WebViewActivity;
import com.zalvonor.ui.YoshopUnpaidOrderActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.EditComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MyFragment extends Fragment {

	@BindView(R.id.headImg) CircularImageView headImg;
	@BindView(R.id.discountCount) TextView discountCount;
	@BindView(R.id.nameText) TextView nameText;
	@BindView(R.id.sexText) TextView sexText;
	@BindView(R.id.dateText) TextView dateText;
	@BindView(R.id.pwdStatu) TextView pwdStatu;
	@BindView(R.id.oneDimensionalImg) ImageView oneDimensionalImg;
	@BindView(R.id.phoneNumber) TextView phoneNumber;
	@BindView(R.id.version) TextView version;
	@BindView(R.id.ypCount) TextView ypCount;
	@BindView(R.id.existLogin) RelativeLayout existLogin;
	@BindView(R.id.rlMertManager) RelativeLayout rlMertManager;
	@BindView(R.id.rlManagerAudit) RelativeLayout rlManagerAudit;

	/**
	 * Same value that doSetHeadImageClick passes as "takePhotoBroadcastDim", so bitmapReceiver,
	 * registered for this action, gets the portrait that SelectPhotoActivity picks.
	 */
	private final String TAKE_PHOTO = "takePersonPhoto";
	/**
	 * Set from the static BaseActivity.context in the constructor rather than from the attached
	 * activity, and used for intents and for receiver registration.
	 */
	private Context context;
	private AccountBusiness accountBusiness = AccountBusiness.shareInstance();
	private AdministratorBusiness administratorBusiness = AdministratorBusiness.shareInstance();
	private LocalParamers localParamers = LocalParamers.shareInstance();

	/**
	 * Null until the first getAccountInfo success, and replaced on every later refresh; the edit
	 * handlers change this same instance in place before sending it.
	 */
	private PersonAccInfo personAccInfo;

	public MyFragment(){
		context = BaseActivity.context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_fragment, container, false);
		// Binding must happen before getDatas, because its callback writes into the bound views.
		ButterKnife.bind(this, view);
		if(this.isAdded()){
			getDatas();
			initBroadcast();
		}
		return view;
	}
	/**
	 * Asynchronous: only a success listener is given, and that listener both stores the result and
	 * repaints all views, so the views change only when a fetch succeeds.
	 */
	protected void getDatas(){
		accountBusiness.getAccountInfo(new SuccessListener<PersonAccInfo>() {
			@Override
			public void onSuccess(PersonAccInfo v) {
				personAccInfo = v;
				MyFragment.this.initViewValue();
			}
		});
	}

	/**
	 * Fetches again each time the fragment becomes visible, besides the fetch in onCreateView;
	 * each success just overwrites personAccInfo and repaints.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			this.getDatas();
		}
	}
	/**
	 * Runs only from the getDatas success callback, so personAccInfo is set here. setManager and
	 * setAdmintor start their own requests, so their rows change later than the rest.
	 */
	protected void initViewValue(){
		this.setYpVlaue();
		this.setNameValue();
		this.setSexValue();
		this.setPwdStatue();
		accountBusiness.setUserIcon(personAccInfo.getImgUrl(), headImg);
		this.setBirthDate();
		this.setPhoneNumValue();
		this.setVersion();
		this.setManager();
		this.setAdmintor();
		// When the account is not registered, discountCount is not touched here.
		if (accountBusiness.hadRegisted()){
			//折扣响
			this.setDiscountCount();
		}
	}

	/**
	 * Reads the password state from LocalParamers, not from personAccInfo, so
	 * updatePwdActiveStatuBroadCast can call it before any account data has arrived. The logout
	 * row is shown only while the password is active.
	 */
	private void setPwdStatue(){
		if (localParamers.getIsActivitedPwd()) {
			pwdStatu.setText(R.string.hadActive);
			existLogin.setVisibility(View.VISIBLE);
		}else{
			pwdStatu.setText(R.string.inactive);
			existLogin.setVisibility(View.GONE);
		}
	}
	private void setBirthDate(){
		dateText.setText(personAccInfo.getBirthdayYYYY_MM_DD());
	}
	/**
	 * A non-empty bound number is shown both as text and as a one-dimensional barcode built from
	 * the same string; when it is empty, both views are hidden.
	 */
	private void setPhoneNumValue(){
		String bindPhoneNum = LocalParamers.shareInstance().getBindPhoneNum();
		if (!ValidateUtil.validateEmpty(bindPhoneNum)) {
			phoneNumber.setText(bindPhoneNum);
			Bitmap bitmap = ImageUtil.CreateOneDCode(bindPhoneNum);
			oneDimensionalImg.setImageBitmap(bitmap);
			oneDimensionalImg.setVisibility(View.VISIBLE);
			phoneNumber.setVisibility(View.VISIBLE);
		}else {
			oneDimensionalImg.setVisibility(View.GONE);
			phoneNumber.setVisibility(View.GONE);
		}
	}
	private void setVersion(){
		version.setText(VersionConstants.localVersion);
	}
	/**
	 * Falls back to 0, so with no account data the count reads "0".
	 */
	private void setYpVlaue(){
		long yp = 0;
		if(personAccInfo!=null){
			yp = personAccInfo.getYp();
		}
		ypCount.setText(String.valueOf(yp));
	}
	/**
	 * For example, nickname "Ann" gives "Yo!  Ann"; a null or empty nickname uses the default name
	 * resource. doSetNameClick uses the same prefix on success.
	 */
	private void setNameValue(){
		String defaultName = this.getResources().getString(R.string.defaultAccName_Empty);
		String name = defaultName;
		if(personAccInfo!=null&&!ValidateUtil.validateEmpty(personAccInfo.getNkName())){
			name = personAccInfo.getNkName();
		}
		nameText.setText("Yo!" + "  " + name);
	}
	/**
	 * PersonSexEnum turns the stored code into its display name; with no account data the text is
	 * left as it was.
	 */
	private void setSexValue(){
		if(personAccInfo!=null){
			String sexName = PersonSexEnum.matchTypeName(personAccInfo.getSex());
			sexText.setText(sexName);
		}
	}
	/**
	 * rlMertManager becomes visible only when AccountBusiness reports true, and is hidden
	 * otherwise.
	 */
	private void  setManager(){
		accountBusiness.isManager(new SuccessListener<Boolean>() {
			@Override
			public void onSuccess(Boolean v) {
				if(v){//如果管理员，设为显现
					rlMertManager.setVisibility(View.VISIBLE);
				}else{
					rlMertManager.setVisibility(View.GONE);
				}
			}
		});
	}
	/**
	 * Same pattern for the audit row, but the answer comes from AdministratorBusiness.
	 */
	private void setAdmintor(){
		administratorBusiness.isAdministrator(new SuccessListener<Boolean>() {
			@Override
			public void onSuccess(Boolean v) {
				if(v){//如果管理员，设为显现
					rlManagerAudit.setVisibility(View.VISIBLE);
				}else{
					rlManagerAudit.setVisibility(View.GONE);
				}
			}
		});
	}
	/**
	 * 设置折扣数量
	 */
	private void setDiscountCount() {
		// The badge shows the number of returned orders: 3 orders give "3", and an empty list
		// hides it. The updateList receiver calls this again.
		VipPromProduceBusiness.shareInstance().getVipPromOrders(new SuccessListener<List<YoShopOrderDetailInfo>>() {
			@Override
			public void onSuccess(List<YoShopOrderDetailInfo> yoShopOrderDetailInfos) {
				if(yoShopOrderDetailInfos.size() > 0){
					discountCount.setVisibility(View.VISIBLE);
					discountCount.setText(yoShopOrderDetailInfos.size() + "");
				}else{

					discountCount.setVisibility(View.GONE);
				}
			}
		});
	}
	@OnClick(R.id.nameText)
	public void doSetNameClick(){
		// The dialog starts with the current nickname.
		AlertView.showEditTextDialog(getString(R.string.info_nickname),getString(R.string.inputNameHint), personAccInfo.getNkName(), new EditComfirmListener() {
			@Override
			public void doComfirm(final String name) {
				// The old name is saved before the new one is written, because updateAccountInfo
				// sends the whole object. On error it is put back so the object stays in line with
				// the server; the label changes only on success.
				final String oldName = personAccInfo.getNkName();
				personAccInfo.setNkName(name);
				accountBusiness.updateAccountInfo(personAccInfo, new SuccessListener<Void>() {
					@Override
					public void onSuccess(Void v) {
						nameText.setText("Yo!" + "  " + name);
					}
				}, new ErrorListener() {
					@Override
					public void onError(NetWorkError netWorkError) {
						personAccInfo.setNkName(oldName);
						ToastView.showNormalTips(netWorkError.getErrorMessage());
					}
				});
			}
		});
	}

	@OnClick(2131429089)
	public void doSetSexClick(){
		OnItemDialogSelectListener selectListener = new OnItemDialogSelectListener() {
			@Override
			public void didItemSelected(final IActionSheetItem selectedItem) {
				// The item code is parsed as a number, so the codes from
				// PersonSexEnum.getDialogItems must be numeric strings.
				Long sex = Long.valueOf(selectedItem.getItemCode());
				// Kept as a primitive so the error callback can put the old code back.
				long oldSex = personAccInfo.getSex();
				personAccInfo.setSex(sex);
				accountBusiness.updateAccountInfo(personAccInfo, new SuccessListener<Void>() {
					@Override
					public void onSuccess(Void v) {
						sexText.setText(selectedItem.getItemName());
					}
				}, new ErrorListener() {
					@Override
					public void onError(NetWorkError netWorkError) {
						personAccInfo.setSex(oldSex);
						ToastView.showNormalTips(netWorkError.getErrorMessage());
					}
				});
			}
		};
		ItemView.showItems(getString(R.string.info_sex_title), PersonSexEnum.getDialogItems(), selectListener);
	}

	@OnClick(2131427638)
	public void doSetDateClick(){
		// The calendar opens at the date text currently shown. The chosen string is stored in
		// bdate as given and shown only after the server accepts it.
		AlertCalendarView.showCalendarView(getString(R.string.info_birthday), dateText.getText().toString(), new CalendarChooseListener() {
			@Override
			public void doDateChoose(final String date) {
				final String oldDate = personAccInfo.getBdate();
				personAccInfo.setBdate(date);
				accountBusiness.updateAccountInfo(personAccInfo, new SuccessListener<Void>() {
					@Override
					public void onSuccess(Void v) {
						dateText.setText(date);
					}
				}, new ErrorListener() {
					@Override
					public void onError(NetWorkError netWorkError) {
						personAccInfo.setBdate(oldDate);
						ToastView.showNormalTips(netWorkError.getErrorMessage());
					}
				});
			}
		});

	}
	@OnClick(R.id.headImg)
	public void doSetHeadImageClick(){
		// The result does not come back as an activity result; it arrives as a broadcast on the
		// action passed in "takePhotoBroadcastDim".
		Intent intent = new Intent(context, SelectPhotoActivity.class);
		intent.putExtra("phototype", YopointConstants.SELECTPHOTO_TYPE_PERSONPORTRAIT);
		intent.putExtra("takePhotoBroadcastDim", "takePersonPhoto");
		startActivity(intent);
	}

	@OnClick(R.id.rlMertManager)
	public void doGotoManagemnetClick(){
		// Goes on only when ButtonUtil.isFastClick() returns true. Loading is cancelled in both
		// callbacks: the first callback routes to merchant management, the second to the
		// management login screen.
		if(ButtonUtil.isFastClick()){
			Loading.show();
			accountBusiness.managerPageForward(new SuccessListener<Void>() {
				@Override
				public void onSuccess(Void v) {
					ARouter.getInstance().build("/management/MerchantManageActivity")
							.withTransition(R.anim.activity_in, R.anim.activity_out)
							.greenChannel()
							.navigation();
					Loading.cancel();
				}
			},new SuccessListener<Void>() {
				@Override
				public void onSuccess(Void v) {
					ARouter.getInstance().build("/management/ManagementLoginActivity")
							.withTransition(R.anim.activity_in, R.anim.activity_out)
							.greenChannel()
							.navigation();
					Loading.cancel();
				}
			});
		}
	}
	@OnClick(R.id.rlManagerAudit)
	public void gotoManageAuditClick(){
		// Same click guard as the merchant row; gotoManageAudit does the loading.
		if(ButtonUtil.isFastClick()){
			this.gotoManageAudit();
		}
	}

	@OnClick(R.id.rlOpenyoshop)
	public  void dorlOpenyoshopClick(){
		Intent openyoshop = new Intent(context,OpenshopActivity.class);
		this.startActivity(openyoshop);
	}
	@OnClick(R.id.rlMyOrder)
	public  void doMyOrderClick(){
		Intent openyoshop = new Intent(context,MyOrderActivity.class);
		this.startActivity(openyoshop);
	}
	/**
	 * Three cases: an active password opens the deactivate screen; a password that was created but
	 * is not active opens the activate screen; otherwise the create screen opens.
	 */
	@OnClick(2131428715)
	public  void doPwdClick(){
		if (localParamers.getIsActivitedPwd()) {
			Intent intent = new Intent(context, DeactivatePwdActivity.class);
			startActivity(intent);
		}else {
			if(localParamers.getIsCreatePwd()){
				Intent intent = new Intent(context, ActivatePwdActivity.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(context, CreatePwdActivity.class);
				startActivity(intent);
			}
		}
	}
	/**
	 * Opens the PhoneGap page "sns-settings"; the backview parameter names the page to come back
	 * to, and the share message is empty.
	 */
	@OnClick(R.id.rlShare)
	public void doShareClick(){
		Map<String,Object> params = new HashMap<>();
		params.put("app.sns_settings_backview", "acc-management");
		params.put("app.shareMsg", "");
		BaseActivity.context.forwardPhoneGap("sns-settings",params);
	}
	@OnClick(2131430255)
	public void doYpTradeClick(){
		Intent intent = new Intent(context, TransationDetailsActivity.class);
		// Hands the current account object to the transaction screen as an extra.
		intent.putExtra("personAccInfo", personAccInfo);
		startActivity(intent);
	}
	@OnClick(2131428657)
	public void doOpenRenewalClick(){
		// Opens the PhoneGap page "getpiny" with a fixed function code and with backAndroid set to
		// false.
		Map<String,Object> params = new HashMap<>();
		params.put("app.selearnFun", "4");
        params.put("app.backAndroid", false);
		BaseActivity.context.forwardPhoneGap("getpiny", params);

	}
	@OnClick(R.id.rlExpenseCard)
	public void doExpenseCardClick(){
		Intent intent = new Intent(context, ExpenseCardActivity.class);
		startActivity(intent);
	}
	@OnClick(R.id.rlMemberCard)
	public void doMembershipCardClick(){
		Intent intent = new Intent(context, VipCardDetailsActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.rlcipherTrade)
	public void doSecretTradeClick(){
		Intent intent = new Intent(context, CiphertTradeActivity.class);
		startActivity(intent);
	}
	@OnClick(R.id.rlPrepaid)
	public void doPrepaidClick(){
		BaseActivity.context.forwardPhoneGap("prepaidVouch");
	}

    /**
     * 优惠券点击
     */
	@OnClick(R.id.rlDiscountVoucher)
    public void doDiscountVoucherClick(){
        Intent intentStamp = new Intent(context, MyVoucherActivity.class);
        startActivity(intentStamp);
    }

    /**
     * 集点卡 点击
     */
	@OnClick(R.id.rlStamp)
	public void doStampClick(){
        Intent intentStamp = new Intent(context, StampActivity.class);
        startActivity(intentStamp);
	}
	@OnClick(R.id.rlFeedBack)
	public void doFeedBackClick(){
		Intent intentA = new Intent(context,MessageActivity.class);
		this.startActivity(intentA);

	}
	/**
	 * Logout: opens the login screen with CLEAR_TOP, saves the logout flag, then finishes the host
	 * activity.
	 */
	@OnClick(R.id.existLogin)
	public void doExistLoginClick(){
		Intent intent = new Intent(context,AccountLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		localParamers.saveAccountLogoutFlag(true);
		BaseActivity.context.finish();
	}
	//点击最爱店
	@OnClick(R.id.rlfav)
	public void doypfavClick(View v){
		// Resets the shared static isMainToJs flag before the favourites screen opens.
		CommonApplication.isMainToJs = false;
		Intent it = new Intent(context, LoveShopActivity.class);
		startActivity(it);
	}
	/**
	 * The audit row is made unclickable while the info loads, and is clickable again in the
	 * success callback after AdminReviewActivity starts. ManagementSysInfo is passed as the
	 * Serializable "result".
	 */
	public void gotoManageAudit(){
		rlManagerAudit.setClickable(false);
		administratorBusiness.loadIsManagerSysInfo(new SuccessListener<ManagementSysInfo>() {
			@Override
			public void onSuccess(ManagementSysInfo v) {
				Intent intent = new Intent(MyFragment.this.context, AdminReviewActivity.class);
				//根据不同管理员区分审核
				Bundle  mBundle = new Bundle();
				mBundle.putSerializable("result",v);
				intent.putExtras(mBundle);
				startActivity(intent);
				rlManagerAudit.setClickable(true);
			}
		});
	}

	@OnClick(R.id.rlUnpaid)
	public void doUnpaidClick(){
		Intent intent = new Intent(BaseActivity.context, YoshopUnpaidOrderActivity.class);
        // An empty merchant code is sent as the "merchantCode" extra.
        String merchantCode  = "";
        intent.putExtra("merchantCode", merchantCode);
        startActivity(intent);
	}
	@OnClick(R.id.rlterms)
	public void termsOfServiceOnClick(){
		// The app language's type code is added as the "language" query value, so a code "en" ends
		// the URL with "?language=en".
		String languageType = BaseApplication.getInstance().getLocalLanguage().getTypeCode();
		Intent intent = new Intent(BaseActivity.context, WebViewActivity.class);
		intent.putExtra("webUrl", "https://www.app-portal.example/agreement/userAgreement.action?language=" + languageType);
		startActivity(intent);
	}
	@OnClick(R.id.rlprivacy)
	public void privacyPolicyOnClick(){
		String languageType = BaseApplication.getInstance().getLocalLanguage().getTypeCode();
		Intent intent = new Intent(BaseActivity.context, WebViewActivity.class);
		intent.putExtra("webUrl", "https://www.app-portal.example/agreement/privacyPolicy.action?language=" + languageType);
		startActivity(intent);
	}
	@OnClick(R.id.rlcontact)
	public void contactOnClick(){
		Intent intent = new Intent(BaseActivity.context, ContactUsActivity.class);
		startActivity(intent);
	}

	/**
	 * All four receivers are unregistered here, the three account receivers only while shown:
	 * onHiddenChanged has already removed them from a hidden fragment. Exceptions are caught.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			if (!isHidden()) {
				getActivity().unregisterReceiver(bitmapReceiver);
				getActivity().unregisterReceiver(bitmapInfoReceiver);
				getActivity().unregisterReceiver(updatePwdActiveStatuBroadCast);
			}
			getActivity().unregisterReceiver(updateList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Only the three account receivers are dropped on hide, and registered again on show.
	 * updateList stays registered until onDestroyView.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden == true) {
			getActivity().unregisterReceiver(bitmapReceiver);
			getActivity().unregisterReceiver(bitmapInfoReceiver);
			getActivity().unregisterReceiver(updatePwdActiveStatuBroadCast);
		} else {
			registerAccountReceivers();
		}
	}


	private void initBroadcast() {

		registerAccountReceivers();
		// Registered only here, once per view creation, unlike the three account receivers.
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		IntentFilter updataVipFilter = new IntentFilter("action.updata.orderDetailInfo");
		ContextCompat.registerReceiver(context, updateList, updataVipFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	/** The three account receivers, which onHiddenChanged drops on hide and registers again on show. */
	private void registerAccountReceivers() {
		IntentFilter filterActiveStatu = new IntentFilter("updatePwdActiveStatu");	//定义广播 更新密码激活状态
		ContextCompat.registerReceiver(context, updatePwdActiveStatuBroadCast, filterActiveStatu, ContextCompat.RECEIVER_NOT_EXPORTED);
		ContextCompat.registerReceiver(context, bitmapReceiver, new IntentFilter(TAKE_PHOTO), ContextCompat.RECEIVER_NOT_EXPORTED);//获取广播
		IntentFilter filterInfo = new IntentFilter("takePersonSystemPhoto");	//定义广播
		ContextCompat.registerReceiver(context, bitmapInfoReceiver, filterInfo, ContextCompat.RECEIVER_NOT_EXPORTED);
	}
	/**
	 * The receivers are kept in fields so that the same instances can be registered and later
	 * unregistered.
	 */
	BroadcastReceiver updatePwdActiveStatuBroadCast = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			setPwdStatue();
		}
	};
	BroadcastReceiver bitmapReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			// Expects a Bitmap parcelable under "picdata". A null bitmap is ignored; otherwise the
			// image is shown at once and then uploaded with the account.
			Bundle bundle = intent.getExtras();
			Bitmap bitmap = bundle.getParcelable("picdata");
			if (bitmap != null) {
				headImg.setImageBitmap(bitmap);
				accountBusiness.updateAccountLogo(bitmap,personAccInfo);
			}
		}
	};
	BroadcastReceiver bitmapInfoReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			// A preset avatar arrives as a file name plus a drawable id, which defaults to
			// avatar_1. The image changes only after the server accepts the file name.
			String	fileName 	=	intent.getStringExtra("fileName");
			final int resid = intent.getIntExtra("resid",  R.drawable.avatar_1);
			accountBusiness.updateAccountLogoFileName(fileName, personAccInfo, new SuccessListener<Void>() {
				@Override
				public void onSuccess(Void v) {
					headImg.setImageResource(resid);
				}
			});

		}
	};

	/**
	 * Refreshes the discount badge when order details change.
	 */
	BroadcastReceiver updateList = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			setDiscountCount();
		}
	};

}
