package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.PhoneGapApplication;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.constants.LanguageEnum;
import com.zalvonor.baselibrary.network.OkHttpStack;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.AdvertiseBusiness;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ActiveAcctInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdsActivity extends BaseActivity {

    @BindView(R.id.adv_img)
    ImageView advImg;
    @BindView(R.id.tv_year)
    TextView tvYear;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.ll_bg_protocol_tips)
    LinearLayout llBgProtocolTips;

    private BasicAppBusiness basicAppBusiness = BasicAppBusiness.shareInstance();

    private LocalParamers localParamers = LocalParamers.shareInstance();
    /**
     * Minimum time in milliseconds the screen stays up once loading has finished, measured from
     * startTime.
     */
    private final int ADV_SHOW_TIME = 3000;
    /**
     * Cap in milliseconds after which the timer forwards even if the loading flag was never set.
     */
    private final int LOAD_LIMIT_TIME = 10000;
    /**
     * Written by loadWebViewBroadCast on the main thread and read by the timer thread in
     * forwardPage.
     */
    private boolean loadWebViewFinished = false;
    /**
     * Reset in initProperty; both timer thresholds are measured from this value.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Main-thread handler shared by initProperty, onResume and doForwardPage; destroyHandler
     * clears everything still queued on it.
     */
    private Handler advHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Zero animation resources turn off the transition animation into this screen.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        ButterKnife.bind(this);
        try {
            // initProperty only queues work on advHandler, so receiver registration and the token
            // check run after onCreate returns.
            initProperty();
            preLoadWebView();
            // With stored consent the panel stays hidden and forwarding starts at once; otherwise
            // forwarding waits for btnConfirmOnClick.
            boolean agree = LocalParamers.shareInstance().getAgreeToAgreementServicesAndPrivacyPolicy();
            if (agree) {
                forwardPage();
            } else {
                String lang = BaseApplication.getInstance().getLocalLang().getTypeCode();
                String textStr = tvContent.getText().toString().trim();
                SpannableString spannableString = new SpannableString(textStr);
                int linkColor = getResources().getColor(R.color.assist_lightblue);
                int serviceAgreementStartIndex, serviceAgreementEndIndex, privacyPolicyStartIndex, privacyPolicyEndIndex;
                List<Integer> specialSymbolIndexList = new ArrayList<>();
                // Chinese text marks both titles with 《 》, so the first pair bounds the agreement
                // and the second the privacy policy, brackets excluded; in "a《bc》d《ef》" the
                // indices 1, 4, 6, 9 give spans [2,4) and [7,9). With fewer than four brackets,
                // get throws and the catch block still shows the panel.
                if (LanguageEnum.zh.getTypeCode().equals(lang)) {
                    for (int i = 0; i < textStr.length(); ++i) {
                        String item = textStr.substring(i, i + 1);
                        if (item.equals("《") || item.equals("》")) {
                            specialSymbolIndexList.add(i);
                        }
                    }
                    serviceAgreementStartIndex = specialSymbolIndexList.get(0) + 1;
                    serviceAgreementEndIndex = specialSymbolIndexList.get(1);
                    privacyPolicyStartIndex = specialSymbolIndexList.get(2) + 1;
                    privacyPolicyEndIndex = specialSymbolIndexList.get(3);
                } else {
                    // Other languages find each title by its literal text; lastIndexOf takes the
                    // last occurrence.
                    serviceAgreementStartIndex = textStr.lastIndexOf("YoPoint User Agreement");
                    serviceAgreementEndIndex = serviceAgreementStartIndex + "YoPoint User Agreement".length();
                    privacyPolicyStartIndex = textStr.lastIndexOf("YoPoint Privacy Policy");
                    privacyPolicyEndIndex = privacyPolicyStartIndex + "YoPoint Privacy Policy".length();
                }
                // Links are attached only when this end index is positive; the panel is shown in
                // either case.
                if (privacyPolicyEndIndex > 0) {
                    // Opens WebViewActivity with the agreement page URL, adding the current
                    // language code as a query parameter.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(AdsActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", "https://www.vendor.example/agreement/userAgreement.action?language=" + lang);
                            AdsActivity.this.startActivity(intent);
                        }
                    }, serviceAgreementStartIndex, serviceAgreementEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(AdsActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", "https://www.vendor.example/agreement/privacyPolicy.action?language=" + lang);
                            AdsActivity.this.startActivity(intent);
                        }
                    }, privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // A span object can cover only one range in a Spannable, so each title gets
                    // its own color span instance.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(linkColor);
                    spannableString.setSpan(colorSpan, serviceAgreementStartIndex, serviceAgreementEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(linkColor);
                    spannableString.setSpan(colorSpan2, privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(spannableString);
                    // Without LinkMovementMethod the TextView does not pass taps on to the
                    // ClickableSpans.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
                llBgProtocolTips.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while building the links still shows the consent panel, with its text
            // left unlinked.
            e.printStackTrace();
            llBgProtocolTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (advHandler == null) {
            advHandler = new Handler();
        }
        // Ad display and server time are deferred to a later main-thread message; loadAdv starts
        // right away.
        advHandler.post(new Runnable() {
            @Override
            public void run() {
                showAdv();
                getServerTime();
            }
        });
        loadAdv();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that initBroadcast registered, then drops pending handler posts so
        // queued work does not run after destroy.
        unregisterReceiver(loadWebViewBroadCast);
        destroyHandler();
    }

    @Override
    protected void getIntentParamers() {
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
    }

    @Override
    protected void initProperty() {
        startTime = System.currentTimeMillis();
        advHandler.post(new Runnable() {
            @Override
            public void run() {
                initBroadcast();
                //检测是否需要进行token自动登录
                checkToken();
            }
        });
    }

    private void destroyHandler() {
        if (advHandler != null) {
            // A null token removes every pending callback and message on the handler.
            advHandler.removeCallbacksAndMessages(null);
        }
    }

    private void forwardPage() {
        // Polls once per second off the main thread. It forwards when loading has finished and
        // more than 3000 ms have passed since startTime, or after 10000 ms regardless. With
        // loading done at 1500 ms, forwarding happens at the first tick past 3000 ms. An interrupt
        // is logged and polling continues. A forward that comes after the screen was left does nothing.
        Thread timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                        long wasteTime = System.currentTimeMillis() - startTime;
                        if (loadWebViewFinished && wasteTime > ADV_SHOW_TIME) {
                            doForwardPage();
                            break;
                        } else if (wasteTime > LOAD_LIMIT_TIME) {
                            doForwardPage();
                            break;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        timerThread.start();
    }

    private void loadAdv() {
        //加载当前城市的启动页广告
        AdvertiseBusiness.shareInstance().loadCurrentCityStartScreenAdvToMemory(new SuccessListener<String>() {
            @Override
            public void onSuccess(String result) {

            }
        });
    }

    private void getServerTime() {
        try {
            // Exceptions are swallowed so a failed time load cannot disturb the launch screen.
            basicAppBusiness.loadServerTimeToLocal();
        } catch (Exception e) {

        }
    }

    private void showAdv() {
        String imgBase64 = LocalParamers.shareInstance().getAdsImage();
        // An empty stored string or a failed decode leaves the layout's own image in place.
        if (!ValidateUtil.validateEmpty(imgBase64)) {
            Bitmap img = ImageUtil.convertStringToIcon(imgBase64);
            if (img != null) {
                advImg.setImageBitmap(img);
            }
        }
        String yearStr = getString(R.string.copyRight);
        // replaceAll treats "Year" as a regex, replacing each occurrence with what getYear returns
        // for the current calendar year.
        yearStr = yearStr.replaceAll("Year", "" + localParamers.getYear(Calendar.getInstance().get(Calendar.YEAR)));
        tvYear.setText(yearStr);
    }

    private void doForwardPage() {
        advHandler.post(new Runnable() {
            @Override
            public void run() {
                // The timer thread outlives the screen: once it is left, nothing forwards.
                if (isFinishing() || isDestroyed()) return;
                //统计应用程序启动次数
                basicAppBusiness.addStartAppCount();
                //判断用户是否激活了密码并已退出登录
                boolean activityPwd = localParamers.getIsActivitedPwd();
                boolean isLoginOut = localParamers.getAccountLogoutFlag(false);
                OkHttpStack.useShot = false;
                // The login screen is opened only when a password is activated and the logout flag
                // is set; every other combination opens home.
                if (activityPwd && isLoginOut) {
                    //未登录状态
                    goLoginActivity();
                } else {
                    //已登录状态
                    goMainActivity();
                }
            }
        });
    }

    private void checkToken() {
        String pushToken = localParamers.getYPToken();
        // A token of "0" means there is nothing to check, so no request is sent.
        if ("0".equals(pushToken)) {
            return;
        }
        ActiveAcctInfo info = new ActiveAcctInfo();
        info.setDnyTk("1");
        info.setPhoneIm(pushToken);
        String phoneNumber = localParamers.getBindPhoneNum();
        // Without a bound phone number, both phone and country codes are sent as empty strings.
        if (ValidateUtil.validateEmpty(phoneNumber)) {
            info.setPhoneCode("");
            info.setCountryCode("");
        } else {
            info.setPhoneCode(phoneNumber);
            info.setCountryCode(localParamers.getAreaCode());
        }
        info.setCityCode(localParamers.getCityCode());
        // The same token is sent both as the phone identifier and as the notice id.
        info.setNoticeId(pushToken);
        AccountBusiness.shareInstance().checkTokenPersonAccount(info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (result != null) {
                    String actData = result.getActDate();
                    // An actDate of "0" clears local data through the static phoneGapActivity; a
                    // null result or any other value leaves data as it is.
                    if ("0".equals(actData)) {
                        //账户无效时清除本地数据
                        PhoneGapApplication.phoneGapActivity.clearLocalDataFromJsNotOnline();
                    }
                }
            }
        });
    }

    private void goLoginActivity() {
        Intent intent = new Intent(this, AccountLoginActivity.class);
        // Passes this screen's name under the key "form"; finish removes the launch screen from
        // the back stack.
        intent.putExtra("form", "AdsActivity");
        startActivity(intent);
        finish();
    }

    private void goMainActivity() {
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_cancel)
    public void btnCancelOnClick() {
        llBgProtocolTips.setVisibility(View.GONE);
        finish();
        // After finishing, the whole process is ended, not only this screen.
        System.exit(0);
    }

    @OnClick(R.id.btn_confirm)
    public void btnConfirmOnClick() {
        llBgProtocolTips.setVisibility(View.GONE);
        // Consent is saved before forwarding so later launches skip the panel and forward straight
        // from onCreate.
        LocalParamers.shareInstance().saveAgreeToAgreementServicesAndPrivacyPolicy(true);
        forwardPage();
    }

    private void preLoadWebView() {
        // Completion of this preload is signalled by the "loadJsData" broadcast that sets
        // loadWebViewFinished.
        super.forwardPhoneGap();
    }

    private void initBroadcast() {
        // The action string must match the one the loading side broadcasts, or the flag is never
        // set and forwarding waits for LOAD_LIMIT_TIME.
        IntentFilter intentFilter = new IntentFilter("loadJsData");
        registerReceiver(loadWebViewBroadCast, intentFilter);
    }

    /**
     * Only sets the flag; whether and when to forward is decided by the timer thread.
     */
    BroadcastReceiver loadWebViewBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //检测到js已与webview通信
            loadWebViewFinished = true;
        }
    };


}
