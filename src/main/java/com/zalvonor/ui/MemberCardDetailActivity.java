/*
 * Shows one membership card's details and turns the user's taps into navigation or card actions. A
 * card object arrives in the launching intent and is drawn at once. A network fetch by its key
 * then replaces it and redraws. The same refetch runs on restart and whenever a
 * "FRESH_MEMBERCARD_VALUE" broadcast arrives. Each draw first toggles which rows are visible, then
 * fills text, the terms HTML, the card image and a one-dimensional code. Taps open stamp, points,
 * transaction, branch, payment-code and messaging screens, dial the merchant, delete the card, or
 * start a background Wi-Fi join guarded by a static flag shared by every instance.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.ManagementBusiness;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.result.MertAppManagerResult;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.plugins.WifiAdmin;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.GsonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MemberCardDetailActivity extends BaseActivity {

    @BindView(R.id.tv_cardname)
    TextView tv_cardname;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.tv_card_date)
    TextView tv_card_date;
    @BindView(R.id.tv_card_num2)
    TextView tv_card_num2;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_integral_total)
    TextView tv_integral_total;
    @BindView(R.id.tv_stamp_total)
    TextView tv_stamp_total;
    @BindView(R.id.tv_membercard_total)
    TextView tv_membercard_total;
    @BindView(R.id.stamp_expired)
    TextView stamp_expired;

    @BindView(R.id.iv_card_icon)
    RoundImageView iv_card_icon;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.webview_voucherDes)
    WebView webview_voucherDes;//使用说明//优惠券描述

    @BindView(R.id.relat_stamp)
    RelativeLayout relat_stamp;

    @BindView(R.id.relat_integral)
    RelativeLayout relat_integral;

    @BindView(R.id.relat_member_detail)
    RelativeLayout relat_member_detail;

    @BindView(R.id.linear_delete)
    LinearLayout linear_delete;

    /**
     * Visible only when the card reports a member card, an anywhere flag or a cash balance; see
     * viewShowOrHide.
     */
    @BindView(R.id.ll_payment_code)
    LinearLayout llPaymentCode;

    /**
     * Card now on screen, first the intent extra and then each non-null fetch result. It stays
     * null when the extra is missing; fetches are then skipped and initViewValue's catch absorbs
     * the failed draw.
     */
    private MemberCardInfo memberCardInfo;
    /**
     * Created on the first Wi-Fi tap and reused afterwards.
     */
    private Handler handMessage;
    /**
     * Created lazily in doConnectWifi. The worker thread reads it, so it must be set before that
     * thread starts.
     */
    private WifiAdmin wifiAdmin;
    private MemberCardBusiness memberCardBusiness = MemberCardBusiness.shareInstance();
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membercard_detail);
        // Views must be bound before any step below touches them.
        ButterKnife.bind(this);
        initProperty();
        // The fetch started next is asynchronous, so the draw that follows shows the intent's copy
        // until the network result redraws it.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so that values changed while this activity was stopped are shown.
        getMemberCardDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when onCreate failed before initProperty; the empty catch
        // absorbs that.
        try {
            unregisterReceiver(freshMemberCardValue);
        } catch (Exception e) {
        }
    }

    /**
     * Any intent matching the filter registered in initProperty triggers a refetch and redraw; the
     * intent's contents are ignored.
     */
    BroadcastReceiver freshMemberCardValue = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getMemberCardDetail();
        }
    };

    @Override
    protected void initProperty() {
        registerReceiver(freshMemberCardValue, new IntentFilter("FRESH_MEMBERCARD_VALUE"));
    }

    @Override
    protected void getIntentParamers() {
        memberCardInfo = (MemberCardInfo) getIntent().getSerializableExtra("memberCardInfo");
    }

    @Override
    protected void getDatas() {
        getMemberCardDetail();
    }

    @Override
    protected void initViewValue() {
        // An exception from viewShowOrHide, such as a non-numeric stamp value, skips the detail
        // fill and the flag check for this pass only.
        try {
            viewShowOrHide();
            showMemberCardDetail();
            // Hides delete when the launching intent's flags equal exactly 2. viewShowOrHide never
            // touches this row, so once hidden it stays hidden through later redraws.
            if (2 == this.getIntent().getFlags()) {
                linear_delete.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取卡券详情
     */
    private void getMemberCardDetail() {
        // No card key without a card, so nothing can be fetched.
        if (memberCardInfo == null) {
            return;
        }
        memberCardBusiness.loadMemberCardDetailToLocal(memberCardInfo.getCardKeyid(), new SuccessListener<MemberCardInfo>() {
            @Override
            public void onSuccess(MemberCardInfo memberCardInfo) {
                // A null result keeps the card already shown instead of blanking the screen.
                if (memberCardInfo != null) {
                    MemberCardDetailActivity.this.memberCardInfo = memberCardInfo;
                    initViewValue();
                }
            }
        });
    }

    /**
     * WIFI连接
     */
    @OnClick(R.id.tv_wifi)
    public void doConnectWifi() {
        ToastView.showNormalTips(getText(R.string.connecting_WiFi), 2500);
        // Handler and WifiAdmin are built once per activity and kept for later taps.
        if (wifiAdmin == null) {
            if (handMessage == null)
                handMessage = new HandlerMessage();
            wifiAdmin = new WifiAdmin(this);
        }
        // Credentials are read from the card shown at tap time, so a refetch in between changes
        // what is joined.
        String ssid = memberCardInfo.getWifiIdds();
        String pwd = memberCardInfo.getWifiPwd();
        WifiManager wifiManager = new WifiManager(ssid, pwd);
        wifiManager.start();
    }

    /**
     * 拨打电话
     */
    @OnClick(R.id.tv_phone)
    public void doCallPhone() {
        callPhone(memberCardInfo.getMertTel());
    }

    private void callPhone(String phoneCode) {
        // Dials only when ValidateUtil.validateEmpty returns false for the number; otherwise it
        // logs and does nothing.
        if (!ValidateUtil.validateEmpty(phoneCode)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + memberCardInfo.getMertTel())));
        } else {
            Log.e("callPhone", "phoneCode is null");
        }
    }

    /**
     * 他为消息:根据是否即时通来选则跳转
     */
    @OnClick(R.id.tv_message)
    public void doMessage() {
        // Registered accounts go on to the instant-messaging check; others are sent to account
        // activation.
        if (AccountBusiness.shareInstance().hadRegisted()) {
            getManagerIsIM();
        } else {
            needBindPhone();
        }
    }

    /**
     * On message what 0 it sets the push alias to an empty string and ignores the callback's
     * result; other messages go only to the base Handler.
     */
    private class HandlerMessage extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                JPushInterface.setAlias(BaseActivity.context, "", new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });
            }
        }
    }

    /**
     * Static, so one join attempt at a time covers every instance of this activity. Volatile,
     * because the resets after getWifi happen outside the lock.
     */
    private static volatile boolean wifiRuning = false;

    private class WifiManager extends Thread {
        private String ssid;
        private String pwd;
        private int runCount = 0;

        public WifiManager(String ssid, String pwd) {
            this.ssid = ssid;
            this.pwd = pwd;
        }

        @Override
        public void run() {
            try {
                boolean start;
                // Test and set under the class lock, so two threads cannot both see false. Two
                // quick taps start two threads: the first sets the flag, the second sees true and
                // returns without joining.
                synchronized (MemberCardDetailActivity.class) {
                    start = !wifiRuning;
                    if (start) {
                        wifiRuning = true;
                    }
                }
                if (start) {
                    wifiAdmin.getWifi(ssid, pwd);
                    // Cleared after success and in both catch paths so a later tap can try again.
                    wifiRuning = false;
                }
            } catch (RuntimeException e) {
                wifiRuning = false;
            } catch (Exception e) {
                wifiRuning = false;
            }
        }
    }

    @OnClick(R.id.relat_stamp)
    public void doGoStampPage() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(BaseActivity.context, MerchantStampActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("memberCardInfo", memberCardInfo);
            intent.putExtras(bundle);
            BaseActivity.context.startActivity(intent);
        }
    }

    @OnClick(R.id.relat_integral)
    public void doGoIntegralPage() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(BaseActivity.context, IntegralExchangeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("memberCardInfo", memberCardInfo);
            intent.putExtras(bundle);
            // Resets ButtonUtil's stored click time before leaving; the stamp path does not do
            // this.
            ButtonUtil.clearLastClickTime();
            BaseActivity.context.startActivity(intent);
        }
    }

    @OnClick(R.id.relat_member_detail)
    public void doGoVipCardTransPage() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(BaseActivity.context, VipCardTransactionDetailsActivity.class);
            // Passes only the card key, while the stamp and points pages receive the whole card.
            intent.putExtra("cardKeyid", memberCardInfo.getCardKeyid());
            startActivity(intent);
        }
    }

    @OnClick(R.id.linear_delete)
    public void doDelete() {
        if (ButtonUtil.isFastClick()) {
            AlertView.showConfirmDialog(getString(R.string.delCardConfirm), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    // Runs only after the user confirms. On success, other listeners are told
                    // through a "deleteMemberCard" broadcast and this screen closes; on failure it
                    // stays open.
                    memberCardBusiness.deleteMemberCard(memberCardInfo, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            Intent intent = new Intent();
                            intent.setAction("deleteMemberCard");
                            sendBroadcast(intent);
                            finish();
                        }
                    });
                }
            });
        }
    }

    @OnClick({R.id.ll_vip_card_shop})
    public void doVipCradBranch() {
        if (ButtonUtil.isFastClick()) {
            PromotionBusiness.shareInstance()
                    .getPromotionByMerchant(memberCardInfo.getMechantCode(), new SuccessListener<PromotionInfo>() {
                        @Override
                        public void onSuccess(PromotionInfo promotionInfo) {
                            // mertCount "3" opens the branch list; "1" or "0" opens the merchant
                            // detail. A null or non-numeric count throws inside this callback.
                            if (Integer.parseInt(promotionInfo.getMertCount()) > 1) {
                                Intent intent = new Intent(BaseActivity.context, MerchantBranchActivity.class);
                                intent.putExtra("promotionInfo", promotionInfo);
                                intent.putExtra("merchantPageTypeEnum", MerchantPageTypeEnum.MainPage);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                                // The extra key is capitalised here but not for the branch list,
                                // so each destination keeps its own spelling.
                                intent.putExtra("PromotionInfo", promotionInfo);
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * 付款码:进入付款码界面
     */
    @OnClick(R.id.ll_payment_code)
    public void paymentCodeBranch() {
        Intent intent = new Intent(BaseActivity.context, VipCardpayCodeActivity.class);
        intent.putExtra("memberCardInfo", memberCardInfo);
        startActivity(intent);
    }

    /**
     * 根据会员卡信息显示或隐藏印花,积分,会员卡,WIFI及付款码区域
     */
    private void viewShowOrHide() throws Exception {
        // Only the exact string "0" shows the expired label; any other value, null included, hides
        // it.
        if ("0".equals(memberCardInfo.getValidPeriod())) {
            stamp_expired.setVisibility(View.VISIBLE);
        } else {
            stamp_expired.setVisibility(View.GONE);
        }
        // "2.5" shows the row with text "2.5"; "" or "0" hides it. A null or non-numeric value
        // throws here and ends this pass.
        if (!"".equals(memberCardInfo.getStampValue()) && Float.valueOf(memberCardInfo.getStampValue()) > 0.0f) {
            relat_stamp.setVisibility(View.VISIBLE);
            tv_stamp_total.setText(memberCardInfo.getStampValue());
        } else {
            relat_stamp.setVisibility(View.GONE);
        }

        // Visibility follows getScoreToYp, but the number displayed is getCardValue.
        if (memberCardInfo.getScoreToYp() > 0) {
            relat_integral.setVisibility(View.VISIBLE);
            tv_integral_total.setText(memberCardInfo.getCardValue() + "");
        } else {
            relat_integral.setVisibility(View.GONE);
        }

        if (memberCardInfo.isHasMemberCard()) {
            relat_member_detail.setVisibility(View.VISIBLE);
        } else {
            relat_member_detail.setVisibility(View.GONE);
        }

        // Hides the Wi-Fi button when the SSID is null or empty, so doConnectWifi is only
        // reachable with an SSID.
        if (memberCardInfo.getWifiIdds() == null || memberCardInfo.getWifiIdds().equals("")) {
            tv_wifi.setVisibility(View.GONE);
        } else {
            tv_wifi.setVisibility(View.VISIBLE);
        }

        // Same flag as the earlier block, so the final visibility matches; this pass also fills
        // the stored-value total.
        if (memberCardInfo.isHasMemberCard()) {
            relat_member_detail.setVisibility(View.VISIBLE);
            tv_membercard_total.setText(memberCardInfo.getCardCashValue());
        } else {
            relat_member_detail.setVisibility(View.GONE);
        }


        // Any one of the three flags is enough to offer the payment code.
        if (memberCardInfo.isHasMemberCard() || memberCardInfo.isHasAnywhere() || memberCardInfo.isHadYocash()) {
            this.llPaymentCode.setVisibility(View.VISIBLE);
        } else {
            this.llPaymentCode.setVisibility(View.GONE);
        }

    }

    /**
     * 展现.会员卡信息
     */
    private void showMemberCardDetail() {
        // A failure in any step skips the remaining ones, leaving those views with their previous
        // content.
        try {
            tv_cardname.setText(memberCardInfo.getMertName());
            tv_card_num.setText(memberCardInfo.getCardCodeFormat());
            tv_card_date.setText(memberCardInfo.getEndDate());
            tv_card_num2.setText(memberCardInfo.getCardCode());
            webview_voucherDes.loadDataWithBaseURL(null, memberCardInfo.getCardTerm(), "text/html", "utf-8", null);
            ImageLoader.getInstance().displayImage(memberCardInfo.getCardImgUrl(), iv_card_icon, ImageOptionsUtil.getCardImageOptions());
            // Draws the card code as a one-dimensional barcode bitmap, while the formatted version
            // goes to the text above.
            iv_qrcode.setImageBitmap(ImageUtil.CreateOneDCode(memberCardInfo.getCardCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到私信<H5>
     */
    private void getManagerIsIM() {
        managementBusiness.isInstantMessaging(memberCardInfo.getMechantCode(), new SuccessListener<MertAppManagerResult>() {
            @Override
            public void onSuccess(MertAppManagerResult result) {
                // Forwards to the message page only when the result reports false; a true result
                // does nothing.
                if (!result.isInstantMessaging()) {
                    Map<String, Object> parameter = new HashMap<>();
                    // The card code is added only when non-empty, but the whole card is always
                    // sent as JSON under "app.promInfo".
                    if (memberCardInfo.getCardCode() != null && !memberCardInfo.getCardCode().equals("")) {
                        parameter.put("app.cardcode", memberCardInfo.getCardCode());
                    }
                    parameter.put("app.promInfo", GsonUtil.javaBeanToJsonBean(memberCardInfo));
                    forwardPhoneGap("inbox-message", parameter);
                }
            }
        });
    }

    /**
     * 需要绑定手机号
     */
    private void needBindPhone() {
        startActivity(new Intent(this, ActivateAccountActivity.class));
    }


}
