/*
 * Bridges a Cordova web page to native Android code: page script calls each @JavascriptInterface
 * method, and Android runs such methods on a WebView background thread rather than the main
 * thread. Most methods do not act directly but hand results on, either as broadcast Intents or
 * EventBus events for other screens, or as values in static PhoneGapApplication and
 * VersionConstants fields that other code reads later. Two methods ask PromotionBusiness or
 * YoShopBusiness for data and open a product screen from the success callback, or show a toast
 * with the error message on failure. Local state is reached through the LocalParamers singleton
 * held in a field.
 */
package com.zalvonor.base;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.zalvonor.PhoneGapApplication;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.db.CustomEcardDB;
import com.zalvonor.common.localstore.db.MemberCardDB;
import com.zalvonor.common.localstore.db.PersonAccDB;
import com.zalvonor.common.localstore.db.YpMessageDB;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.VersionConstants;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.ui.InBoxActivity;
import com.zalvonor.ui.YoShopProdMenuActivity;
import com.zalvonor.ui.YoShopProdMenuDetailActivity;
import com.zalvonor.utils.facebookshare.FaceBookShareUtils;
import com.zalvonor.utils.facebookshare.ShareBean;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import org.apache.cordova.CordovaActivity;
import org.greenrobot.eventbus.EventBus;

public class YopointDroidGap extends CordovaActivity {
	private LocalParamers localParamers = LocalParamers.shareInstance();
    public static BaseActivity context;
	/**
	 * 会员卡开卡/续费支付返回
	 */
	@JavascriptInterface
	public void mertPayBackFromJsToAndroid(String payStatus, String type) {
		System.out.println("mertPayBackFromJsToAndroid::::" + payStatus + "::::"
				+ type);
		// Only type "2" or "3" sends a broadcast, to UPDATE_OPENMEMBERCARD or UPDATE_RENEWAL; any
		// other value, null included, sends nothing, and payStatus is passed on unchanged.
		if (type != null && type.equals("2")) {
			Intent intent = new Intent();
			intent.putExtra("payStatus", payStatus);
			intent.setAction("UPDATE_OPENMEMBERCARD");
			sendBroadcast(intent);
		}else if(type != null && type.equals("3")){
			Intent intent = new Intent();
			intent.putExtra("payStatus", payStatus);
			intent.setAction("UPDATE_RENEWAL");
			sendBroadcast(intent);
		}

	}

	/**
	 * voucher支付成功后刷新voucher数据
	 */
	@JavascriptInterface
	public void voucherPaySuccessBackFromJsToAndroid(String isFreeOrderKyId) {
		// Posts REFRESH_VOUCHER_DATA only when the argument is exactly "1"; null or any other
		// value posts nothing.
		if(isFreeOrderKyId != null && isFreeOrderKyId.equals("1")){
			EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESH_VOUCHER_DATA,"1"));
		}
	}

	@JavascriptInterface
	public void barcodeFromJsToAndroid(String barcode) {
		// Passes the scanned code on unchanged, even when it is null or empty, under the extra key
		// barCode.
		Intent intent = new Intent();
		intent.putExtra("barCode", barcode);
		intent.setAction("RECEIVE_BARCODE");
		sendBroadcast(intent);
	}

	@JavascriptInterface
	public void clearLocalDataFromJsNotOnline() {
		// The token is overwritten with an empty string rather than removed, and then each local
		// store below is emptied in turn.
		localParamers.saveYPToken("");
		// 清空会员卡
		MemberCardDB.shareInstance().clearTableData();
		// 清空e卡
		CustomEcardDB.shareInstance().clearTableData();
		// 清空积分
		PersonAccDB.shareInstance().clearTableData();

		// 清空消息
		YpMessageDB.shareInstance().clearAllInboxData();
		// 清空购物车
		YoShopBusiness.shareInstance().clearCarts("");

		localParamers.clearLocalData();
		//清空关注的商家列表
		localParamers.saveLoveMerchant(null);
		Log.i("clearNotOnline", "----clear----end--");
	}

	@JavascriptInterface
	public void deleteUnpaidOrder(String orderKeyId){
	}

	/**
	 * 返回键跳转
	 */
	@JavascriptInterface
	public void backButtonCall() {
		// Only sets a static flag; the back navigation itself happens wherever PhoneGapApplication
		// reads it.
		PhoneGapApplication.isActivityToPhoneGapHomeKeyDown = true;
	}


    @JavascriptInterface
    public void setGoMain(){
        // Likewise only records a flag in a static field for other code to act on.
        PhoneGapApplication.goMain =true;
    }

	@JavascriptInterface
	public void setServerVersion(String serverVersion, String cnUrl) {
		// Both values are stored in static fields as given, with no null or format check.
		VersionConstants.serverVersion = serverVersion;
		PhoneGapApplication.cnUrl = cnUrl;
	}

	// 活动转发跳转
	@JavascriptInterface
	public void forwardToActivity(String targerActivityName, String[] parameters) {
		// Records the target and its arguments for later use instead of starting an activity here.
		PhoneGapApplication.targerActive = targerActivityName;
		PhoneGapApplication.parameters = parameters;
		PhoneGapApplication.isPreToPhoneGap = false;
	}

	// 活动转发跳转
	@JavascriptInterface
	public void forwardToActivity(String targerActivityName) {
		// Clears parameters so that a target set with this overload does not reuse arguments left
		// by an earlier two-argument call.
		PhoneGapApplication.isPreToPhoneGap = false;
		PhoneGapApplication.parameters = null;
		PhoneGapApplication.targerActive = targerActivityName;
	}

	/**
	 * vouch转赠成功回调
	 */
	@JavascriptInterface
	public void sendVouchFromJsToAndroid(String orderId, String toPhoneNumber) {
		System.out.println("sendVipFromJsToAndroid::::" + orderId + "::::"
				+ toPhoneNumber);
		// Both broadcasts go out only for a non-empty orderId; toPhoneNumber is not checked and
		// may be null in the vouchTransfer extras, and the second broadcast tells voucher lists to
		// reload.
		if (orderId != null && !orderId.equals("")) {
			Intent intent = new Intent("vouchTransfer");
			intent.putExtra("orderKeyid", orderId);
			intent.putExtra("toPhoneNum", toPhoneNumber);
			sendBroadcast(intent);
			Intent intent1 = new Intent();
			intent1.setAction("UPDATE_VOUCHER_LIST");
			sendBroadcast(intent1);
		}
	}


	@JavascriptInterface
	public void freshVoucherValue() {
	}


	/**
	 * 通知刷新会员卡数量
	 */
	@JavascriptInterface
	public void freshMemberCardValue() {
		// Carries no extras, so receivers must get the new count elsewhere.
		Intent intent = new Intent("FRESH_MEMBERCARD_VALUE");
		sendBroadcast(intent);
	}

	/**
	 * 通知Main加载Page数据
	 */

	@JavascriptInterface
	public void loadDataFromJsFinished(){
		Intent intent =new Intent("loadJsData");
		sendBroadcast(intent);
	}

	//分享功能接口
	@JavascriptInterface
	public void forwardToShare(String[] params){
		// These two resets run even when params is rejected below.
		PhoneGapApplication.isPreToPhoneGap = false;
		PhoneGapApplication.parameters = null;
		// Shares only when exactly three strings arrive, read in the order title, subtitle, URL; a
		// null array or any other length shares nothing.
		if(params != null &&  params.length == 3){
			String shareTitle = params[0];
			String shareSubTitle = params[1];
			String shareUrl = params[2];

			for(String string:params){
				System.out.println("Sam Porter:"+string);
			}

			ShareBean shareBean=new ShareBean(shareTitle,shareSubTitle,shareUrl);
			FaceBookShareUtils.shareToFB(shareBean, new FaceBookShareUtils.IShareCallback() {
				@Override
				public void onShareSuccess(String message) {

				}

				@Override
				public void onShareCancel() {

				}

				@Override
				public void onShareFail() {

				}
			});

		}


	}

	//接收JS 管家聊天参数
	@JavascriptInterface
	public void chatToManagement(String fromUserId, String name, String headImage){
		// Setting imsFlag to 1 together with the sender id, name and avatar marks a pending chat
		// for other code that reads these static fields.
		PhoneGapApplication.imsFlag = 1;
		PhoneGapApplication.imsUserId = fromUserId;
		PhoneGapApplication.imsUserName = name;
		PhoneGapApplication.imsUserIcon = headImage;

	}

	@JavascriptInterface
	public void loadJSFavorDataToAndroid(String merchantCodes){
		// Splits a comma-separated list, so "a,b" saves a and then b one at a time; an empty
		// string yields one empty code.
		String[] merchantList = merchantCodes.split(",");
		for(String merchantCode : merchantList){
			localParamers.saveLoveMerchant(merchantCode);
		}
	}

	@JavascriptInterface
	public void scanToYoshopProduct(String merchantId){
		// Both callbacks build their Intent on BaseActivity.context, the static context of
		// BaseActivity, not on this class's own context field; on failure the user sees only a
		// toast with the error message.
		PromotionBusiness.shareInstance().getPromotionByMerchant(merchantId, new SuccessListener<PromotionInfo>() {
			@Override
			public void onSuccess(PromotionInfo promotionInfo) {
				Intent intent = new Intent(BaseActivity.context,YoShopProdMenuActivity.class);
				intent.putExtra("merchantName",promotionInfo.getMertName());
				intent.putExtra("merchantCode",promotionInfo.getMechantCode());
				intent.putExtra("promotionInfo",promotionInfo);
				startActivity(intent);
			}
		}, new ErrorListener() {
			@Override
			public void onError(NetWorkError error) {
				ToastView.showNormalTips(error.getErrorMessage());
			}
		});
	}

	@JavascriptInterface
	public void scanProdQRToOrder(String prodCode){
		YoShopBusiness.shareInstance().getYoShopProdInfo(prodCode, new SuccessListener<YoShopProduceInfo>() {
			@Override
			public void onSuccess(YoShopProduceInfo yoShopProduceInfo) {
				// Opens the product detail only when displayStatus is "1"; because of "1".equals,
				// a null status also counts as not displayed and shows the tips string.
				String upShop = yoShopProduceInfo.getDisplayStatus();
				if("1".equals(upShop)){
					Intent intent = new Intent(BaseActivity.context,YoShopProdMenuDetailActivity.class);
					intent.putExtra("yoShopProduceInfo",yoShopProduceInfo);
					intent.putExtra("isSupportCustomAdition","0");
					startActivity(intent);
				}else{
					ToastView.showNormalTips(BaseActivity.context.getString(R.string.prod_undisplay_tips));
				}
			}
		}, new ErrorListener() {
			@Override
			public void onError(NetWorkError error) {
				ToastView.showNormalTips(error.getErrorMessage());
			}
		});
	}

	@JavascriptInterface
	public void gotoInBox() {
		// Opens the inbox with no extras, built on BaseActivity.context.
		startActivity(new Intent(BaseActivity.context, InBoxActivity.class));
	}

	public void sendJavascript(String js) {
		// Delegates to the Cordova WebView inherited as appView, which runs the script in the
		// page.
		appView.sendJavascript(js);
	}

}
