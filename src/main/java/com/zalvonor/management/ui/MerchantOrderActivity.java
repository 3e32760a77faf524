/*
 * Shows the merchant order home screen. One second after creation it restores the display
 * language, starts a clock and a periodic battery and Wi-Fi refresh, stores first-time login
 * credentials and logs in. After a successful login it fills in the chosen merchant's name, the
 * management name and the logo. Both Timer tasks run off the main thread and only post messages to
 * timeHandler, which updates the views. The order and check-order buttons stay unclickable from
 * setup until one second after the merchant info is shown, and again while a language change
 * restarts the activity. onDestroy cancels the timer and drops the delayed setup if it has not run
 * yet.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvonor.baselibrary.constants.LanguageEnum;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.TableStatusEnum;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.wsbean.info.CasherBindMertInfo;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.management.utils.LanguageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/management/MerchantOrderActivity")
public class MerchantOrderActivity extends BaseActivity {

    @BindView(R.id.iv_manage_merchantLogo)
    ImageView iv_merchantLogo;

    @BindView(R.id.tv_manage_merchantName)
    TextView tv_merchantName;

    @BindView(R.id.tv_manage_merchantCode)
    TextView tv_merchantCode;

    @BindView(R.id.tv_language)
    TextView tvLanguage;

    @BindView(R.id.iv_wifiStrength)
    ImageView iv_wifiStrength;

    @BindView(R.id.iv_battery)
    ImageView iv_battery;

    @BindView(R.id.tv_battery)
    TextView tv_battery;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Read from the "phoneCode" Intent extra by MerchantOrderActivity$$ARouter$$Autowired; it is
     * stored as the bound phone number only when none is saved yet.
     */
    @Autowired
    String phoneCode;
    @Autowired
    String pwd;
    /**
     * Set in initProperty from the stored previous merchant code, then compared against each
     * merchant's code in init.
     */
    String merchantCode;//商家编码
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();
    private TableManageBusiness tableManageBusiness = TableManageBusiness.shareInstance();
    /**
     * Filled with the management record's merchants in init; addAll appends, so each call adds to
     * what is already here.
     */
    private List<ManagementMerchantInfo> appMertInfos = new ArrayList<>();

    /**
     * Starts as an empty info object, so showMerchantInfo still has an object to read when no
     * merchant code matches.
     */
    private ManagementMerchantInfo currentMerchantInfo = new ManagementMerchantInfo();

    private String merchantLogo = "";

    /**
     * Passed as the "activitySource" extra when SetOrderTableNoActivity is opened.
     */
    private final String ORDERACTIVITY = "1";

    @BindView(R.id.ll_checkOrder)
    LinearLayout llCheckOrder;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    private ManagementResult manager;//商家信息

    private int isHasYoShopTable = -2;// 餐台状态  -2:未获取，1:有开放餐台 0:没有开放餐台 -1:其他

    /**
     * Shared by the clock task and statusTask, so one cancel stops both.
     */
    private Timer timer;

    /**
     * Kept so that onDestroy can remove the delayed setup before it runs.
     */
    private Runnable setupRunnable;

    /**
     * Set by the language picker or the locale fallback, then compared with the LanguageEnum codes
     * in setLanguage.
     */
    private String sytemLanguage;//获取语言

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there.
     * what 1 carries a formatted time string in obj; what 2 asks for a battery and Wi-Fi refresh.
     */
    private Handler timeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                tv_time.setText((String)msg.obj);
            }else if (msg.what == 2){
                //电量显示
                batteryShow();
                //WIFI信号强弱
                wifiStrength();
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Scheduled every 15 seconds by initProperty; it only posts what 2 because views must be
     * updated on the handler's thread, not the Timer's.
     */
    TimerTask statusTask = new TimerTask() {
        @Override
        public void run() {
            Message message = timeHandler.obtainMessage();
            message.what = 2;
            timeHandler.sendMessage(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mertchantorder);
        ButterKnife.bind(this);
        // Setup is deferred by one second on the shared application handler, and the Runnable is
        // kept in setupRunnable so it can be cancelled.
        CommonApplication.golbleHandler.postDelayed(setupRunnable = new Runnable() {
            @Override
            public void run() {
                getSystemLanguage();
                initProperty();
            }
        }, 1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Resets the flag that initProperty sets to true, then closes the screen.
        CommonApplication.yopadToStartYomo = false;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the activity is destroyed within its first second, this removes the pending setup so
        // initProperty never schedules timers for it.
        CommonApplication.golbleHandler.removeCallbacks(setupRunnable);
        cancelTimer();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initProperty() {
        // A new Timer is created only when none exists; cancelTimer nulls the field so a later
        // call here builds a fresh one.
        if (timer == null)
            timer = new Timer();
        //从本地参数读取商家编码
        LocalParamers localParamers = LocalParamers.shareInstance();
        merchantCode = localParamers.getPreMertCode();
        // Clock task: first tick after 500 ms, then one every 1000 ms. It formats the current time
        // as "HH:mm" (for example 09:05) and posts it with what 1.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = timeHandler.obtainMessage();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String date = simpleDateFormat.format(new Date());
                message.what = 1;
                message.obj = date;
                timeHandler.sendMessage(message);
            }
        }, 500, 1000);
        CommonApplication.yopadToStartYomo = true;
        // The buttons stay disabled until showMerchantInfo re-enables them after a successful
        // login.
        llCheckOrder.setClickable(false);
        llOrder.setClickable(false);
        //保存用户登录信息
        if (ValidateUtil.validateEmpty(localParamers.getBindPhoneNum())) {
            localParamers.saveBindPhoneNum(phoneCode);
            localParamers.saveLoginPwd(pwd);
        }
        // The first status refresh runs at once, then every 15 seconds.
        timer.schedule(statusTask, 0, 15*1000);
        doLogin();
    }

    /**
     * Runs on login success. It copies the application's merchant list and picks the merchant
     * whose code equals merchantCode; if several match, the last one wins. It publishes that
     * merchant to the application, then refreshes the status icons and the merchant display.
     */
    private void init() {
        manager = CommonApplication.getInstance().getLocalAppManagement();
        appMertInfos.addAll(manager.getMerchantInfos());
        // With an empty list the application's merchant is not set at all; if the list is not
        // empty but nothing matches, the empty default info is published.
        if (appMertInfos.size() > 0) {
            for (ManagementMerchantInfo mertInfo : appMertInfos) {
                if (mertInfo.getMerchantCode().equals(merchantCode)) {
                    currentMerchantInfo = mertInfo;
                }
            }
            CommonApplication.getInstance().setManagementMerchantInfo(currentMerchantInfo);
        }
        this.getIntentParamers();
        this.getDatas();
        this.initViewValue();
    }

    /**
     * Builds the request from the stored merchant code, bound phone number and password, not from
     * the Intent fields. It shows the loading indicator, which stays up on success until
     * showMerchantInfo cancels it.
     */
    private void doLogin() {
        CasherBindMertInfo bindMertInfo = new CasherBindMertInfo();
        String shopCode = LocalParamers.shareInstance().getMertCode();
        String bindPhoneNum = LocalParamers.shareInstance().getBindPhoneNum();
        String loginPwd = LocalParamers.shareInstance().getLoginPwd();
        bindMertInfo.setMertCode(shopCode);
        bindMertInfo.setPhoneCode(bindPhoneNum);
        bindMertInfo.setPhonePwd(loginPwd);
        Loading.show();
        managementBusiness.managementNoLogin(bindMertInfo, new SuccessListener<ManagementResult>() {
            @Override
            public void onSuccess(ManagementResult result) {
                init();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                // A null error only hides the indicator. A message containing "400" is treated as
                // a connection failure and opens NetworkTipsActivity; any other message is shown
                // as a toast.
                if (error != null) {
                    if (error.getErrorMessage().indexOf("400") >= 0)
                        networkConnectError();
                    else
                        ToastView.show(error.getErrorMessage());
                }
            }
        });
    }

    /**
     * Finishing after the start replaces this screen with the tips screen instead of stacking it
     * underneath.
     */
    private void networkConnectError(){
        Intent intent = new Intent(this, NetworkTipsActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Nulling the field after cancel makes repeated calls do nothing and lets initProperty create
     * a new Timer.
     */
    private void cancelTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs the same two refreshes that timeHandler performs for what 2, once, after login.
     */
    @Override
    protected void getDatas() {
        //电量显示
        batteryShow();
        //WIFI信号强弱
        wifiStrength();
    }

    @Override
    protected void initViewValue() {
        freshPage();
    }

    /**
     * Continues only when ButtonUtil.isFastClick returns true, then requests the table status and
     * opens a screen based on the answer.
     */
    @OnClick(R.id.ll_order)
    public void doOrders() {
        if (!ButtonUtil.isFastClick())
            return;

        tableManageBusiness.getTableStatus(new SuccessListener<TableStatusEnum>() {
            @Override
            public void onSuccess(TableStatusEnum tse) {
                if (TableStatusEnum.HasOpenTable == tse) {//有开餐台去餐台号输入页面
                    isHasYoShopTable = 1;
                    Intent intent = new Intent(MerchantOrderActivity.this, SetOrderTableNoActivity.class);
                    intent.putExtra("activitySource", ORDERACTIVITY);//加入请求来源
                    startActivity(intent);
                } else if (TableStatusEnum.NoOpenTable == tse) {//没有开款餐台，不能点餐
                    isHasYoShopTable = 0;
                    ToastView.show(getString(R.string.setorder_no_tableno));
                } else {
                    // Any status other than the two named ones records -1 and opens
                    // SetOrderNewActivity, passing that -1 as the "isHasYoShopTable" extra.
                    isHasYoShopTable = -1;
                    Intent intent = new Intent(MerchantOrderActivity.this, SetOrderNewActivity.class);
                    intent.putExtra("isHasYoShopTable", isHasYoShopTable);
                    startActivity(intent);
                }
            }
        });
    }
    //订单查看
    @OnClick(R.id.ll_checkOrder)
    public void doOrderCheck(){
        if (!ButtonUtil.isFastClick())
            return;
        Intent intent = new Intent(MerchantOrderActivity.this, CheckOrderActivity.class);
        startActivity(intent);
    }

    private void freshPage() {
        showMerchantInfo();
    }

    /**
     * The merchant-code view gets the management name from the application's record, and the name
     * view gets the selected merchant's name.
     */
    private void showMerchantInfo() {
        tv_merchantCode.setText(manager.getManagementName());
        tv_merchantName.setText(currentMerchantInfo.getMerchantName());
        // Cancelling the loading indicator and re-enabling the buttons are both delayed one second
        // after the texts are set.
        CommonApplication.golbleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Loading.cancel();
                llCheckOrder.setClickable(true);
                llOrder.setClickable(true);
            }
        }, 1000);
        merchantLogo = currentMerchantInfo.getMerchantLogo();
        // Only a null logo is skipped; an empty string is still handed to the image loader.
        if (merchantLogo != null) {
            CommonApplication.getInstance().getImageLoader().displayImage(merchantLogo, iv_merchantLogo, ImageOptionsUtil.getCardImageOptions());
        }
    }
    @OnClick(R.id.tv_language)
    public void doLanguageClick(){
        // The picked language code goes to setLanguage after both buttons are disabled.
        ItemView.showItems(new EditComfirmListener() {
            @Override
            public void doComfirm(String data) {
                sytemLanguage = data;
                //在切换语言的时候设置两个按钮不能点击，保存完语言界面重新刷新一遍
                llCheckOrder.setClickable(false);
                llOrder.setClickable(false);
                setLanguage();
            }
        });
    }

    /**
     * For each of the three known codes it restarts the screen, stores the code and sets the
     * label. Any other code changes nothing and leaves the buttons disabled. The restarted
     * instance reads the stored code in its delayed getSystemLanguage.
     */
    private void setLanguage() {
        if (sytemLanguage.equals(LanguageEnum.TW.getTypeCode())) {
            switchLanguage();
            LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.TW.getTypeCode());
            tvLanguage.setText("\u7e41");
        } else if (sytemLanguage.equals(LanguageEnum.US.getTypeCode())) {
            switchLanguage();
            LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.US.getTypeCode());
            tvLanguage.setText("EN");
        } else if (sytemLanguage.equals(LanguageEnum.CN.getTypeCode())) {
            switchLanguage();
            LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.CN.getTypeCode());
            tvLanguage.setText("\u7b80");
        }
    }

    /**
     * Starts a fresh instance of this activity and finishes the current one. The new Intent has no
     * phoneCode or pwd extras, so the restarted screen logs in with the credentials already in
     * storage.
     */
    private void switchLanguage() {
        Intent intent = new Intent();
        intent.setClass(MerchantOrderActivity.this, MerchantOrderActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * An empty stored code is replaced from the device locale by emptyLang. A known code only sets
     * the label, and an unknown one leaves the label unchanged. LanguageUtil.saveSelectLanguage is
     * called with this activity in every case.
     */
    private void getSystemLanguage() {
        sytemLanguage = LocalParamers.shareInstance().getSytemLanguage();
        if (ValidateUtil.validateEmpty(sytemLanguage)) {
            emptyLang();
        } else {
            if (sytemLanguage.equals(LanguageEnum.TW.getTypeCode()))
                tvLanguage.setText("\u7e41");
            else if (sytemLanguage.equals(LanguageEnum.US.getTypeCode()))
                tvLanguage.setText("EN");
            else if (sytemLanguage.equals(LanguageEnum.CN.getTypeCode()))
                tvLanguage.setText("\u7b80");
        }
        LanguageUtil.saveSelectLanguage(this);
    }
    /**
     * 如果本地获取不到语音信息，那么根据手机的语言来设置
     */
    public void emptyLang() {
        String language = Locale.getDefault().getLanguage();
        // Examples: zh-HK stores the TW code and shows the TW label; zh-CN, or zh with no country,
        // stores CN. en-US, fr-FR or any other non-Chinese locale falls through to setDefaultLang
        // and stores US.
        if ("zh".equalsIgnoreCase(language)) {
            String country = Locale.getDefault().getCountry();
            if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country)) {
                LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.TW.getTypeCode());
                tvLanguage.setText("\u7e41");
            } else {
                sytemLanguage = LanguageEnum.CN.getTypeCode();
                LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.CN.getTypeCode());
                tvLanguage.setText("\u7b80");
            }
        } else if ("en".equalsIgnoreCase(language)) {
            setDefaultLang();
        } else {
            setDefaultLang();
        }
    }

    /**
     * Used for English and every other non-Chinese locale; it sets both the field and the stored
     * value to the US code.
     */
    public void setDefaultLang() {
        sytemLanguage = LanguageEnum.US.getTypeCode();
        LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.US.getTypeCode());
        tvLanguage.setText("EN");
    }
    /**
     * 电池电量显示
     */
    private void batteryShow(){
        // Picks the icon by band: 90 and above, 70–89, 50–69, 20–49, 10–19, below 10. For example,
        // 75 shows "75%" and status_battery80. Every int value falls in exactly one band.
        int battery = CommonApplication.getInstance().getBattery();
        tv_battery.setText(battery + "%");
        if (battery >= 90){
            iv_battery.setBackgroundResource(R.drawable.status_battery100);
        }else if (battery >= 70 && battery <90){
            iv_battery.setBackgroundResource(R.drawable.status_battery80);
        }else if (battery >= 50 && battery <70){
            iv_battery.setBackgroundResource(R.drawable.status_battery60);
        }else if (battery >= 20 && battery <50){
            iv_battery.setBackgroundResource(R.drawable.status_battery40);
        }else if (battery >= 10 && battery <20){
            iv_battery.setBackgroundResource(R.drawable.status_battery20);
        }else if (battery < 10){
            iv_battery.setBackgroundResource(R.drawable.status_battery10);
        }
    }
    /**
     * 检查WiFi强弱度
     */
    private void wifiStrength(){
        // Any positive level shows the Wi-Fi icon and exactly 0 the off icon; a negative level
        // leaves the previous icon in place.
        int lEvel = CommonApplication.getInstance().getWifiStrength();
        if (lEvel > 0){
            iv_wifiStrength.setBackgroundResource(R.drawable.status_wifi);
        }else if (lEvel == 0){
            iv_wifiStrength.setBackgroundResource(R.drawable.status_wifioff);
        }
    }
}
