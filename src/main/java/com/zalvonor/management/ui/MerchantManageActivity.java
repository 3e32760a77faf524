/*
 * Runs the merchant management home screen: it shows the selected merchant's details and a grid of
 * function tiles, starts the other management screens, and keeps status badges current by polling.
 * onCreate binds views, registers with EventBus, and then calls initProperty, getIntentParamers,
 * getDatas, initViewValue, freshDataTimer and showSystemLanguage in that order; later steps read
 * manager and currentMerchantInfo, which initProperty sets. currentMerchantInfo is shared state
 * that many click handlers read, and choosing a merchant in the spinner popup replaces it, redraws
 * the page and saves the chosen index. Work happens on three clocks: a java.util.Timer that sends
 * clock and status messages to timeHandler and polls unprinted orders, a Handler loop that
 * refreshes guest and call-bell counts every 10 seconds, and a printerTimer switched by EventBus
 * events. onDestroy stops all of them.
 */
package com.zalvonor.management.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvonor.baselibrary.constants.LanguageEnum;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.MerchantManageFunsTypeEnum;
import com.zalvonor.common.constants.dim.TableStatusEnum;
import com.zalvonor.common.localstore.localbean.AuthorizePrintMerchantBean;
import com.zalvonor.common.localstore.localbean.MerchantManageFunsBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.listener.CancelListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.YoPointNoticeInfo;
import com.zalvonor.common.wsbean.result.CasherUnPrintResult;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.common.wsbean.result.YoPointNoticeResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ManagementFunsAdapter;
import com.zalvonor.management.adapter.ManagementSpinnerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BasicAppBusiness;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.management.business.MemberCardBusiness;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.business.SystemNoticeBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.constants.YoPointConstants;
import com.zalvonor.management.localcache.CasherUnPrintResultCache;
import com.zalvonor.management.localcache.GroupCache;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.management.localcache.TableCache;
import com.zalvonor.management.service.PrinterService;
import com.zalvonor.management.ui.scan.summiscan.PrepaidCardCashierBySumMiActivity;
import com.zalvonor.management.ui.scan.zxingscan.PrepaidCardCashierByZXingActivity;
import com.zalvonor.management.utils.AidlUtil;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.management.utils.LanguageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.PopupWindowSpinner;
import com.zalvonor.management.view.alert.AlertView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path so it can be opened by route. The EasyPermissions
 * callbacks at the end run the cashier scan again when permission is granted, or open the app
 * settings dialog when it is denied.
 */
@Route(path = "/management/MerchantManageActivity")
public class MerchantManageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    //桌位業務
    private TableManageBusiness tableManageBusiness=TableManageBusiness.shareInstance();
    /**
     * Shared singletons fetched once when the activity is built. localParamers stores the selected
     * spinner index, which initProperty reads back when the screen next opens.
     */
    private MemberCardBusiness memberCardBusiness=MemberCardBusiness.shareInstance();
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();
    private LocalParamers localParamers=LocalParamers.shareInstance();

    @BindView(R.id.tv_manage_name)
    TextView tvManageName;

    /**
     * The adapter gets a reference to funsDatas in showFuns. The init*Funs methods clear and
     * refill that same list, so a grid position always indexes funsDatas directly.
     */
    private ManagementFunsAdapter management_funsAdapter=new ManagementFunsAdapter();
    private List<MerchantManageFunsBean> funsDatas=new ArrayList<>();
    /**
     * Filled only on PLATFORM_YOPOINT builds, from the manager's merchant list. Its indices are
     * the spinner rows and the index stored by saveSelectMerchantIndex.
     */
    private List<ManagementMerchantInfo> appMertInfos=new ArrayList<>();
    /**
     * Starts as an empty object. initProperty replaces it with the application's merchant, or with
     * the spinner selection, before any view code reads it.
     */
    private ManagementMerchantInfo currentMerchantInfo=new ManagementMerchantInfo();

    @BindView(R.id.gridview_merchant_manage)
    GridView gridview_merchant_manage;
    @BindView(R.id.tvMultipleTitle)
    TextView tvMultipleTitle;
    @BindView(R.id.rl_versionUpdate)
    RelativeLayout rl_versionUpdate;
    @BindView(R.id.tv_merchantCode)
    TextView tv_merchantCode;
    @BindView(R.id.tv_merchantName)
    TextView tv_merchantName;
    @BindView(R.id.iv_merchantLogo)
    ImageView iv_merchantLogo;
    @BindView(R.id.tv_spinner_manage)
    TextView tv_spinner_manage;
    @BindView(R.id.ll_spinner_manage)
    LinearLayout llSpinnerMnage;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.iv_reportManage)
    ImageView iv_reportManage;
    @BindView(R.id.iv_backstageManage)
    ImageView iv_backstageManage;
    @BindView(R.id.ll_backstageManage)
    LinearLayout ll_backstageManage;
    @BindView(R.id.ll_reportManage)
    LinearLayout ll_reportManage;
    @BindView(R.id.iv_newsManage)
    ImageView iv_newsManage;
    @BindView(R.id.merchantQrCode_btn)
    LinearLayout merchantQrCode_btn;
    @BindView(R.id.iv_battery)
    ImageView iv_battery;
    @BindView(R.id.iv_update)
    ImageView iv_update;
    @BindView(R.id.iv_wifiStrength)
    ImageView iv_wifiStrength;
    @BindView(R.id.tv_battery)
    TextView tv_battery;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Latest counts from the 10-second polls. If any count is above zero, updateMessageIcon lights
     * the message tile. Both counts are passed to MessageManageActivity.
     */
    private int atShopMemberSize=0;
    private int noReadBellsSize=0;

    /**
     * timer carries the one-second clock task and statusTask. cancelTimer cancels both timers and
     * sets them to null.
     */
    private Timer mTimer;
    private Timer timer;
    private String merchantLogo="";
    private PopupWindowSpinner popSpinner;
    private ListView lv_spinner;
    private View myView;
    private ManagementSpinnerAdapter adapter;
    private String merchantQrcode="";

    /**
     * Sent as the activitySource extra when doOrders opens the table-number screen.
     */
    private final String ORDERACTIVITY="1";

    @BindView(R.id.tv_language)
    TextView tvLanguage;
    private String sytemLanguage;
    @BindView(R.id.tv_icon)
    TextView tvIcon;

    /**
     * Stored management login result from CommonApplication. showMerchantInfo and six() use it
     * without a null check, so a login result must exist when this screen opens.
     */
    private ManagementResult manager;

    /**
     * -2 means table status has not been checked yet. doOrders sets 1 when open tables exist, 0
     * when tables exist but none is open, and -1 when there are no tables.
     */
    private int isHasYoShopTable = -2;

    /**
     * Replaced by each non-empty system notice result and handed to SystemMessageActivity as a
     * Serializable extra.
     */
    private List<YoPointNoticeInfo> noticeInfos=new ArrayList<>();

    /**
     * Created in gettingVoiceFiles, started by doTimer when the self-order count rises, and
     * released in cancelTimer.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Main-thread handler shared by the delayed printer-service start and the polling loop.
     * runnable holds the polling task so stopBackService can remove it.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Set by the isNeedUpdate callback; stays false until the check answers. It is passed on to
     * AppVersionActivity.
     */
    private boolean isHadNewVersion;

    /**
     * Exists only between a "startThread" and a "stopThread" printer event, or until the screen is
     * destroyed.
     */
    private Timer printerTimer;

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_manage_main);

        // Binding has to come before initProperty, because initProperty changes bound views right
        // away.
        ButterKnife.bind(this);

        // Registered before any timer starts, so printer events posted during startup reach
        // onEventCheckPrinterThread. onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Sets manager and currentMerchantInfo. getDatas, initViewValue and the polls that follow
        // all depend on them.
        initProperty();

        getIntentParamers();

        getDatas();

        initViewValue();

        // Starts the guest and call-bell polling loop after the page is drawn.
        freshDataTimer();

        showSystemLanguage();


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Removes the polling runnable, then every pending callback and message on handler. This also
     * drops the 15-second printer-service start if it has not run yet.
     */
    private void stopBackService(){
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (handler != null) {
            // Passing null matches all callbacks and messages, so the earlier removal is covered
            // as well.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void initProperty() {
        // Status-bar widgets stay hidden until the first what=2 message from statusTask makes them
        // visible, about 2 seconds after start.
        iv_wifiStrength.setVisibility(View.GONE);
        iv_battery.setVisibility(View.GONE);
        tv_battery.setVisibility(View.GONE);

        // 时钟线程
        timer = new Timer();
        // Runs on the Timer's background thread, first after 500 ms and then every second. It only
        // formats the time; the text view is updated through timeHandler on the main thread.
        timer.schedule(new TimerTask() {
            public void run() {
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                String currentTime = df.format(new Date());
                // Message code 1 means the clock text in timeHandler.
                Message message = timeHandler.obtainMessage();
                message.what = 1;
                message.obj = currentTime;
                timeHandler.sendMessage(message);

            }
        }, 500, 1000);

        // Both tiles stay disabled until showMerchantInfo enables them from the merchant's flags.
        ll_reportManage.setEnabled(false);
        ll_backstageManage.setEnabled(false);

        // Login result kept by the application; its merchant list feeds the spinner.
        manager = CommonApplication.getInstance().getLocalAppManagement();

        // Index saved the last time a merchant was picked in the spinner.
        int spinnerInt = localParamers.getSpinnerMerchant();

        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOPOINT) {
            if (manager != null) {
                appMertInfos.addAll(manager.getMerchantInfos());
            }
            // Out-of-range indices fall back to the first merchant. For example, a saved 3 with
            // only 2 merchants becomes 0, and so does -1.
            if (appMertInfos.size() <= spinnerInt || spinnerInt < 0) {
                spinnerInt = 0;
            }
        }
        // 取默认的商户信息
        currentMerchantInfo = CommonApplication.getInstance().getManagementMerchantInfo();

        // On PLATFORM_YOPOINT the spinner choice replaces the application default and is written
        // back to CommonApplication. The popup view and its list are inflated only here.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOPOINT) {
            if (appMertInfos.size() > 0) {
                currentMerchantInfo = appMertInfos.get(spinnerInt);
                CommonApplication.getInstance().setManagementMerchantInfo(currentMerchantInfo);
                adapter = new ManagementSpinnerAdapter(appMertInfos);
                // Inflated once and reused by openPopupWindow each time the spinner opens.
                // openPopupWindow needs myView and lv_spinner, which are set only when this branch
                // runs.
                myView = getLayoutInflater().inflate(R.layout.popup_window_spinner, null);
                lv_spinner = (ListView) myView.findViewById(R.id.listview_spinner);
                lv_spinner.setAdapter(adapter);
                try {
                } catch (Exception e) {

                }
            }
        }

        // 启动打印机后台服务
        startPrinterService();

        //檢測查詢打印的線程
        timer.schedule(statusTask, 2000, 15 * 1000);

        if (mTimer != null) {
            mTimer.schedule(new TimerTask() {
                public void run() {
                    updateMessageIcon();
                }
            }, 0, 10 * 1000);
        } else {
            mTimer = new Timer();
        }
    }

    /**
     * Timer.cancel drops every task still scheduled on that timer, including statusTask. Fields
     * are set to null so later null checks skip them. The media player is released and the printer
     * timer is stopped as well.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        cancelPrinterTimer();
    }



    /**
     * Starts the product cache load, requests system notices and the upgrade flag, and draws the
     * battery and wifi icons while they are still hidden.
     */
    @Override
    protected void getDatas() {
        // Posted with zero delay, so the cache load runs after the current onCreate work. When
        // loadFromCache calls doCancel, reLoadData starts a full preload.
        CommonApplication.golbleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductBusiness.shareInstance().loadFromCache(new CancelListener() {
                    @Override
                    public void doCancel() {
                        reLoadData();
                    }
                });
            }
        },0);

        // Asynchronous; its callback updates the notice badge later.
        getSystemNotice();
        batteryShow();
        wifiStrength();
        isNeedUpdate();
    }

    /**
     * Only a non-null result with at least one notice updates the cache, noticeInfos and the
     * badge. An empty result leaves the previous badge and list as they were.
     */
    private void getSystemNotice() {
        managementBusiness.getSystemNotice(new SuccessListener<YoPointNoticeResult>() {
            @Override
            public void onSuccess(YoPointNoticeResult result) {
                // A non-null result must carry a non-null notice list, because size() is called on
                // it.
                if (result!=null && result.getNoticeInfos().size()> 0) {
                    SystemNoticeBusiness.shareInstance().updateSystemNoticeCacheData(result.getNoticeInfos());
                    //显示消息铃铛角标
                    noticeInfos=result.getNoticeInfos();
                    // Badge visibility comes from SystemNoticeBusiness after the cache update, not
                    // from the raw list size.
                    if (SystemNoticeBusiness.shareInstance().isThereUnreadNotice()) {
                        tvIcon.setVisibility(View.VISIBLE);
                    } else {
                        tvIcon.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * One second after being called, this checks ProduceCache.GetProdDataJobRunerRunning. A
     * negative value means the product job is not running, so groups are cached, ordering is
     * allowed, the dialog flag and Loading are cleared, and the cache is reloaded. Any other value
     * keeps ordering blocked. updateMessageIcon calls this method while ProduceCache.dialog is
     * true, so the check repeats on each icon update until the flag clears.
     */
    private void setEnableFunctions() {
        //根据商品数据加载任务的状态决定是否允许点单
        CommonApplication.golbleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Negative is the "job finished or idle" state. reLoadData raises it to 0 before a
                // preload starts.
                if (ProduceCache.GetProdDataJobRunerRunning < 0) {
                    try {
                        ProductBusiness.shareInstance().cacheProductGroups();
                        GroupCache.setIsAllowOrder(true);
                        ProduceCache.dialog = false;
                        Loading.cancel();
                        ProductBusiness.shareInstance().loadFromCache(new CancelListener() {
                            @Override
                            public void doCancel() {

                            }
                        });
                    } catch (Exception e) {
                    }

                } else {
                    // The job is still running, so ordering stays disabled until a later check
                    // sees a negative value.
                    GroupCache.setIsAllowOrder(false);
                }


            }
        }, 1000);

    }


    /**
     * Blocks ordering, then after one second preloads product data into memory and schedules
     * setEnableFunctions to open ordering again.
     */
    private void reLoadData() {
        // Resetting a negative counter to 0 stops setEnableFunctions from reading the old
        // "finished" state before the new preload starts.
        if (ProduceCache.GetProdDataJobRunerRunning < 0) {
            ProduceCache.GetProdDataJobRunerRunning = 0;
        }
        // Turned off right away, so orders cannot be placed during the one-second gap before the
        // preload.
        GroupCache.setIsAllowOrder(false);
        CommonApplication.golbleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductBusiness.shareInstance().preLoadDataToMemory();
                setEnableFunctions();
            }
        }, 1000);
    }

    /**
     * Draws the page, prepares the order sound, wires grid clicks, and shows the version and
     * language controls only on PLATFORM_YOMO.
     */
    @Override
    protected void initViewValue() {
        // Has to run after initProperty; it reads manager and currentMerchantInfo.
        // gettingVoiceFiles then needs a non-null merchant code.
        freshPage();
        //语音
        gettingVoiceFiles();

        // position indexes funsDatas, the list the adapter shows. An item runs its action only
        // when its isHadAuthority flag is true. Items without authority, and types with no branch
        // here such as Yocloud, do nothing.
        gridview_merchant_manage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MerchantManageFunsBean fun=funsDatas.get(position);
                MerchantManageFunsTypeEnum funType=fun.getMerchantFunsType();
                boolean isHadAuthority=fun.isHadAuthority();

                // The third constructor argument of each MerchantManageFunsBean becomes
                // isHadAuthority, so the merchant flags chosen in initPhysicalStoreFuns decide
                // which branches can run.
                if(funType==MerchantManageFunsTypeEnum.SelfOrder && isHadAuthority){
                    //自助点餐
                    doSelfOrders();
                } else if(funType==MerchantManageFunsTypeEnum.Orders && isHadAuthority){
                    //订单
                    doOrders();
                } else if(funType==MerchantManageFunsTypeEnum.SettleMent && isHadAuthority){
                    //结算
                    doSettlement();
                } else if(funType==MerchantManageFunsTypeEnum.OrderCheck && isHadAuthority){
                    //订单查询
                    doOrderCheck();
                } else if(funType==MerchantManageFunsTypeEnum.ServiceBell&& isHadAuthority){
                    //服务铃
                    doServiceBell();
                } else if(funType==MerchantManageFunsTypeEnum.Bill&& isHadAuthority){
                    //账单
                    doBill();
                } else if(funType==MerchantManageFunsTypeEnum.Cashier&& isHadAuthority){
                    //收银
                    doScanCashierOperate();
                } else if(funType==MerchantManageFunsTypeEnum.Topup&& isHadAuthority){
                    //充值
                    doTopUp();
                } else if(funType==MerchantManageFunsTypeEnum.Logout&& isHadAuthority){
                    //退出
                    doLogout();
                }

            }
        });

        // The version update row and the language switch are both shown only on PLATFORM_YOMO
        // builds.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            rl_versionUpdate.setVisibility(View.VISIBLE);
        } else {
            rl_versionUpdate.setVisibility(View.GONE);
        }

        //语言切换
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            tvLanguage.setVisibility(View.VISIBLE);
        } else {
            tvLanguage.setVisibility(View.GONE);
        }

    }


    /**
     * Delivered on the main thread. Only the PRINTERTHREADSTART tag is handled, and the tag must
     * be non-null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckPrinterThread(MessageEvent event) {
        if (event.getTag().equals(YoPointConstants.PRINTERTHREADSTART)) {
            // A start creates printerTimer if needed and schedules the check. A second start
            // before a stop adds another periodic task to the same timer.
            if ("startThread".equals(event.getMessage())) {
                if(printerTimer==null){
                     printerTimer = new Timer();
                }
                checkPrinterThreadStatus();
            } else if ("stopThread".equals(event.getMessage())) {
                cancelPrinterTimer();
            }
        }
    }

    /**
     * Runs on printerTimer's thread, first after 1 second and then every 15 seconds. printerTimer
     * must already exist; the start event creates it before calling here.
     */
    private void checkPrinterThreadStatus() {
        printerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // checkThread is called only while PrinterService reports a print thread.
                if (PrinterService.hadPrintThread()) {
                    PrinterService.checkThread();
                }
            }
        }, 1000, 15 * 1000);

    }

    /**
     * A cancelled java.util.Timer cannot accept new tasks. Setting the field to null lets the next
     * start event create a fresh timer.
     */
    private void cancelPrinterTimer() {
        if (printerTimer != null) {
            printerTimer.cancel();
            printerTimer = null;
        }
    }

    /**
     * Waits 15 seconds on handler, then starts the printer service only if an authorized
     * cloud-print merchant is stored and the current merchant code is not empty. stopBackService
     * removes this callback if the screen closes first.
     */
    private void startPrinterService(){

        // handler may already exist, so the printer start and the polling loop share one Handler.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AuthorizePrintMerchantBean localMerchant = CloudPrinterBusiness.shareInstance().getAuthMerchant();
                // Returns when no authorized merchant is stored, or when the stored one has
                // authStatus false.
                if(localMerchant==null || (localMerchant!=null && !localMerchant.isAuthStatus())){
                    return;
                }

                // The merchant is read when the delay ends, so a spinner change made within those
                // 15 seconds decides which code is sent.
                if(ValidateUtil.validateEmpty(currentMerchantInfo.getMerchantCode())){
                    return;
                }
                startPrinterService(currentMerchantInfo.getMerchantCode());
            }
        },15*1000);

    }

    /**
     * Starts the service by action name and passes the merchant code as the "merchantCode" extra.
     */
    public void startPrinterService(String merchantCode) {
        Intent i = new Intent();
        i.setAction("com.zalvonor.service.PrinterService");
        i.putExtra("merchantCode",merchantCode);
        // Limiting the intent to this app's package lets the implicit service intent resolve.
        // Android 5.0 and later reject implicit service intents that name no package.
        i.setPackage(getPackageName());
        startService(i);
    }

    /**
     * Opens the merchant list popup; the choice is handled in openPopupWindow.
     */
    @OnClick(R.id.ll_spinner_manage)
    public void doSelectMerchants() {
        //选择商户

        openPopupWindow();
    }

    /**
     * Uses the QR code and logo stored by the last showMerchantInfo call. The button is visible
     * only for physical stores.
     */
    @OnClick(R.id.merchantQrCode_btn)
    public void showMerchantQrCode() {
        //点击显示商户二维码界面
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent iq = new Intent(MerchantManageActivity.this, MerchantQrCodeActivity.class);
            iq.putExtra("merchantQrCode", merchantQrcode);
            iq.putExtra("merchantLogo", merchantLogo);
            startActivity(iq);
        }
    }

    /**
     * Opens self-service ordering with the current merchant's cancel-order flag.
     */
    private void doSelfOrders() {
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent iselfHelp = new Intent(MerchantManageActivity.this,
                    SelfHelpActivity.class);
            //是否可取消订单
            iselfHelp.putExtra("cancelOrderStatus",currentMerchantInfo.isCancelOrderStatus());
            startActivity(iselfHelp);
        }
    }

    /**
     * Asks for table status asynchronously and then picks a screen. Open tables lead to the
     * table-number screen with source "1". Tables with none open give a toast. No tables leads
     * straight to the order screen. Any other status does nothing.
     */
    private void doOrders(){
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            //判断当前有没有桌位
            tableManageBusiness.getTableStatus(new SuccessListener<TableStatusEnum>() {
                @Override
                public void onSuccess(TableStatusEnum tse) {
                    // Constants are compared by identity, so a null status matches no branch.
                    if (TableStatusEnum.HasOpenTable == tse) {
                        isHasYoShopTable = 1;
                        Intent iconsult = new Intent(MerchantManageActivity.this, SetOrderTableNoActivity.class);
                        iconsult.putExtra("activitySource",ORDERACTIVITY);
                        startActivity(iconsult);
                    } else if (TableStatusEnum.NoOpenTable == tse) {
                        isHasYoShopTable = 0;
                        ToastView.show(getString(R.string.setorder_no_tableno));
                    } else if (TableStatusEnum.NoTable == tse) {
                        isHasYoShopTable = -1;

                        Intent iconsult = new Intent(MerchantManageActivity.this, SetOrderNewActivity.class);
                        startActivity(iconsult);
                    }
                }
            });
        }
    }

    /**
     * holdOrderQty comes from the most recent unprinted-order poll. It is null until a poll
     * returns a non-empty hold count.
     */
    private void doSettlement(){
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent isettlement = new Intent(MerchantManageActivity.this, SettlementActivity.class);
            //是否可取消订单
            isettlement.putExtra("cancelOrderStatus",currentMerchantInfo.isCancelOrderStatus());
            //挂单数量
            isettlement.putExtra("holdOrderQty",holdOrderQty);
            startActivity(isettlement);
        }
    }

    private void doOrderCheck(){
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            startActivity(new Intent(MerchantManageActivity.this,
                    CheckOrderActivity.class));
        }
    }

    /**
     * Opens the call-bell screen with the merchant name as it is at click time.
     */
    private void doServiceBell(){
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent itip = new Intent(MerchantManageActivity.this,
                    ManagementCallBellActivity.class);
            itip.putExtra("merchantName",currentMerchantInfo.getMerchantName());
            startActivity(itip);
        }
    }

    /**
     * Opens bill details with the current merchant name.
     */
    private void doBill(){
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent iinvoice = new Intent(MerchantManageActivity.this, BillDetailsActivity.class);
            iinvoice.putExtra("merchantName", currentMerchantInfo.getMerchantName());
            startActivity(iinvoice);
        }
    }

    /**
     * Has no fast-click guard. onPermissionsGranted also calls it after the camera permission
     * flow.
     */
    private void doScanCashierOperate(){
        //收银
        Intent iscan= new Intent();
        // The scanner screen depends on the platform: the ZXing screen for PLATFORM_YOPOINT and
        // the SumMi screen for PLATFORM_YOMO.
        if(Configuration.APP_PLATFORM==PlatformEnum.PLATFORM_YOPOINT){
            iscan=new Intent(MerchantManageActivity.context, PrepaidCardCashierByZXingActivity.class);
        } else if(Configuration.APP_PLATFORM==PlatformEnum.PLATFORM_YOMO){
            iscan=new Intent(MerchantManageActivity.context,PrepaidCardCashierBySumMiActivity.class);
        }
        startActivity(iscan);
    }

    /**
     * Opens top-up with the current merchant name.
     */
    private void doTopUp() {
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent irecharge = new Intent(MerchantManageActivity.this,
                    RechargeActivity.class);
            irecharge.putExtra("merchantName", currentMerchantInfo.getMerchantName());
            startActivity(irecharge);
        }
    }

    /**
     * After the user confirms, this logs out, clears the cached table status, finishes this screen
     * and opens the login screen.
     */
    private void doLogout(){
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            AlertView.showConfirmDialog( getString(R.string.managementLogoutTips), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    managementBusiness.logOut();
                    // Setting the status to null keeps the next session from starting with this
                    // merchant's table state in TableCache.
                    TableCache.getInstance().setTableStatus(null);
                    MerchantManageActivity.this.finish();
                    Intent ilogin = new Intent(MerchantManageActivity.this, com.zalvonor.management.ui.ManagementLoginActivity.class);
                    // CLEAR_TOP removes any instance of the login screen above the stack root
                    // before it is shown again.
                    ilogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ilogin);
                }
            });

        }
    }


    /**
     * The management tiles below pass the merchant selected at click time as the
     * "managementMerchantInfo" extra.
     */
    @OnClick(R.id.rl_prodManage)
    public void prodManage() {
        //产品管理
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent iprodManage = new Intent(MerchantManageActivity.this,
                    ProduceManageActivity.class);
            iprodManage.putExtra("managementMerchantInfo", currentMerchantInfo);
            startActivity(iprodManage);
        }
    }

    @OnClick(R.id.rl_memberManage)
    public void memberManage() {
        //会员管理
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent memberManage = new Intent(
                    MerchantManageActivity.this, MemberManageActivity.class);
            memberManage.putExtra("managementMerchantInfo", currentMerchantInfo);
            startActivity(memberManage);
        }
    }

    /**
     * The tile title is either the store label or the settings label, set by showMerchantInfo from
     * isPhysicalStore.
     */
    @OnClick(R.id.rl_multipleManage)
    public void multipleManage() {
        //门店|时段管理  1.时段设置  2.门店设置
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent imultiple = new Intent(MerchantManageActivity.this,
                    MultipleSettingActivity.class);
            imultiple.putExtra("managementMerchantInfo", currentMerchantInfo);
            // The target screen gets the same title text that the tile shows.
            imultiple.putExtra("titleName", tvMultipleTitle.getText().toString());
            startActivity(imultiple);
        }
    }

    /**
     * Passes the last polled bell and guest counts so the message screen starts from the numbers
     * the badge was based on.
     */
    @OnClick(R.id.ll_infoManage)
    public void infoManage() {
        //消息管理
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent iInfo = new Intent(MerchantManageActivity.this,
                    MessageManageActivity.class);
            iInfo.putExtra("managementMerchantInfo", currentMerchantInfo);
            iInfo.putExtra("noReadBellsSize", noReadBellsSize);
            iInfo.putExtra("atShopMemberSize", atShopMemberSize);
            startActivity(iInfo);
        }
    }

    /**
     * Reached only while the tile is enabled, which showMerchantInfo allows when isCashRptStatus
     * is true; a disabled view gets no clicks.
     */
    @OnClick(R.id.ll_reportManage)
    public void reportManage() {
        //报表管理
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent ireport = new Intent(MerchantManageActivity.this,
                    CountReportActivity.class);
            ireport.putExtra("managementMerchantInfo", currentMerchantInfo);
            startActivity(ireport);
        }
    }

    /**
     * Reached only when isBackCtrStatus enabled the tile. The query string is built from the
     * merchant code, the manager's IME code, the local language and the fixed act value.
     */
    @OnClick(R.id.ll_backstageManage)
    public void six() {
        //打开商户语言设置网页
        if (ButtonUtil.isFastClick()) {
            // manager must be non-null here because getImeCode is called on it.
            String langUrl = "https://www.app-service.example/appMertLang.action?" +
                    "mertCode=" + currentMerchantInfo.getMerchantCode() +
                    "&tokenId=" + manager.getImeCode() +
                    "&appLocale=" + LanguageUtil.getLocalLang() +
                    "&act=88";
            forwardWebpage(langUrl, true);
        }
    }

    /**
     * The version screen gets the cached isHadNewVersion flag, which is false if the upgrade check
     * has not answered yet.
     */
    @OnClick(R.id.rl_versionUpdate)
    public void seven() {
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            //版本更新
            Intent iversion = new Intent(MerchantManageActivity.this, AppVersionActivity.class);
            iversion.putExtra("isHadNewVersion", isHadNewVersion);
            startActivity(iversion);
        }
    }

    /**
     * Opens the notice screen with the last non-empty notice list.
     */
    @OnClick(R.id.rl_systemMessage)
    public void systemMessageClick() {
        if (com.zalvonor.management.utils.ButtonUtil.isFastClick()) {
            Intent iinfo = new Intent(MerchantManageActivity.this, SystemMessageActivity.class);
            // The list is cast to Serializable to be put into the intent, so the list object must
            // be serializable at runtime.
            iinfo.putExtra("yoPointNoticeInfo", (Serializable) noticeInfos);
            startActivity(iinfo);
        }
    }


    @Override
    @OnClick(R.id.reback)
    @Optional
    @Nullable
    public void doRebackClick() {
        Loading.cancel();
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            yomoBackPressed();
        } else {
            onBackPressed();
        }
    }


    /**
     * Shows a confirm dialog. Confirming ends the app through exitApp. Cancel passes a null
     * listener, so choosing it only closes the dialog.
     */
    private void yomoBackPressed() {
        String dialogMessage = getString(R.string.close_dialog_msg);
        String dialogConfrim = getString(R.string.close_dialog_ok);
        String dialogCannel = getString(R.string.close_dialog_cancel);

        AlertView.showConfirmDialog(dialogMessage,
                dialogConfrim, new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        exitApp();
                    }
                },
                dialogCannel, null);
    }


    /**
     * Runs at startup and after each spinner change. It redraws merchant info, rebuilds the
     * function grid and sets the QR button visibility.
     */
    private void freshPage(){
        showMerchantInfo();
        showFuns();
        showMertQRCodeBtn();
    }

    /**
     * Only physical stores show the QR code button.
     */
    private void showMertQRCodeBtn() {
        if (currentMerchantInfo.isPhysicalStore()) {
            merchantQrCode_btn.setVisibility(View.VISIBLE);
        } else {
            merchantQrCode_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Asynchronous. The callback stores the flag for the version screen and shows the update mark
     * only when an upgrade exists.
     */
    private void isNeedUpdate() {
        BasicAppBusiness.shareInstance().isNeedToUpgrade(new SuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                isHadNewVersion = b;
                if (isHadNewVersion) {
                    iv_update.setVisibility(View.VISIBLE);
                } else {
                    iv_update.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the header from manager and currentMerchantInfo, switches the header style by
     * platform, and enables the report and backstage tiles from the merchant's flags.
     */
    private void showMerchantInfo(){
        // The merchant-code field shows the management account name from the login result, not a
        // merchant code.
        tv_merchantCode.setText(manager.getManagementName());
        tv_merchantName.setText(currentMerchantInfo.getMerchantName());

        merchantQrcode = currentMerchantInfo.getMerchantQrcode();

        if(Configuration.APP_PLATFORM==PlatformEnum.PLATFORM_YOPOINT){
            tv_spinner_manage.setText(currentMerchantInfo.getMerchantName());
            reback.setVisibility(View.VISIBLE);
            llSpinnerMnage.setVisibility(View.VISIBLE);
        } else {
            tvManageName.setText(currentMerchantInfo.getMerchantName());//商户名字
            reback.setVisibility(View.GONE);
            llSpinnerMnage.setVisibility(View.GONE);
            tvManageName.setVisibility(View.VISIBLE);
        }


        merchantLogo=currentMerchantInfo.getMerchantLogo();
        // A null logo skips loading, so after a spinner switch the previous merchant's logo can
        // stay on screen.
        if(merchantLogo!=null){
            CommonApplication.getInstance().getImageLoader().displayImage(merchantLogo,iv_merchantLogo, ImageOptionsUtil.getCardImageOptions());
        }

        // The enabled state and the icon change together, so a greyed icon always goes with a
        // disabled tile.
        if(currentMerchantInfo.isCashRptStatus()){
            ll_reportManage.setEnabled(true);
            iv_reportManage.setBackgroundResource(R.drawable.box_data);
        }else{
            ll_reportManage.setEnabled(false);
            iv_reportManage.setBackgroundResource(R.drawable.box_data_off);
        }

        if(currentMerchantInfo.isBackCtrStatus()){
            ll_backstageManage.setEnabled(true);
            iv_backstageManage.setBackgroundResource(R.drawable.box_backstage_manage);
        }else{
            ll_backstageManage.setEnabled(false);
            iv_backstageManage.setBackgroundResource(R.drawable.box_manager_off);
        }

        // Sets the multiple-settings title that multipleManage later passes on.
        if(currentMerchantInfo.isPhysicalStore()){
            tvMultipleTitle.setText(getString(R.string.box_multiple_store));
        }else{
            tvMultipleTitle.setText(getString(R.string.box_multiple_setting));
        }


    }

    /**
     * Rebuilds funsDatas for the store type, then sets the adapter again and notifies it so the
     * grid shows the new list.
     */
    private void showFuns(){
        if(currentMerchantInfo.isPhysicalStore()){//实体店
            initPhysicalStoreFuns();
        }else{
            initWebStoreFuns();
        }

        // setData receives the same list object each time; the init methods change it in place.
        management_funsAdapter.setData(funsDatas);
        gridview_merchant_manage.setAdapter(management_funsAdapter);
        management_funsAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the list only on PLATFORM_YOMO builds. On other platforms a physical store gets an
     * empty grid.
     */
    private void initPhysicalStoreFuns(){
        funsDatas.clear();

        // Eight tiles in a fixed order. OrderCheck and Logout are always allowed; the rest depend
        // on the merchant's flags.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            MerchantManageFunsBean selfOrder=new MerchantManageFunsBean(getResources().getString(R.string.self_order), MerchantManageFunsTypeEnum.SelfOrder, currentMerchantInfo.isPayLaterStatus());
            funsDatas.add(selfOrder);
            MerchantManageFunsBean order=new MerchantManageFunsBean(getResources().getString(R.string.orders), MerchantManageFunsTypeEnum.Orders, currentMerchantInfo.getCanBook());
            funsDatas.add(order);
            // The settlement tile uses the print-order label and shares getCanActiveRefill with
            // the cashier tile. The Bill tile uses getCanCashier.
            MerchantManageFunsBean settleMent=new MerchantManageFunsBean(getResources().getString(R.string.Print_order), MerchantManageFunsTypeEnum.SettleMent, currentMerchantInfo.getCanActiveRefill());
            funsDatas.add(settleMent);
            MerchantManageFunsBean orderCheck=new MerchantManageFunsBean(getResources().getString(R.string.management_orderCheck), MerchantManageFunsTypeEnum.OrderCheck, true);
            funsDatas.add(orderCheck);
            MerchantManageFunsBean serviceBell=new MerchantManageFunsBean(getResources().getString(R.string.bill_code), MerchantManageFunsTypeEnum.Bill, currentMerchantInfo.getCanCashier());
            funsDatas.add(serviceBell);
            MerchantManageFunsBean cashier=new MerchantManageFunsBean(getResources().getString(R.string.checkout_scan), MerchantManageFunsTypeEnum.Cashier, currentMerchantInfo.getCanActiveRefill());
            funsDatas.add(cashier);
            MerchantManageFunsBean topup=new MerchantManageFunsBean(getResources().getString(R.string.topup), MerchantManageFunsTypeEnum.Topup, currentMerchantInfo.getCanDoRefill());
            funsDatas.add(topup);
            MerchantManageFunsBean select=new MerchantManageFunsBean(getResources().getString(R.string.logout), MerchantManageFunsTypeEnum.Logout, true);
            funsDatas.add(select);
        }
    }

    /**
     * Web stores get two tiles: Yocloud, which has no click branch, and Logout.
     */
    private void initWebStoreFuns(){
        funsDatas.clear();
        MerchantManageFunsBean cashier=new MerchantManageFunsBean(getResources().getString(R.string.yocloud), MerchantManageFunsTypeEnum.Yocloud, true);
        funsDatas.add(cashier);
        MerchantManageFunsBean select=new MerchantManageFunsBean(getResources().getString(R.string.logout), MerchantManageFunsTypeEnum.Logout, true);
        funsDatas.add(select);
    }


    /**
     * Builds a new popup around the reused myView each time and sets the row click listener again.
     * The click switches the merchant, saves its auth token, checks the product cache for the new
     * code, redraws the page, refreshes the guest count and stores the index.
     */
    private void openPopupWindow() {

        // myView and lv_spinner must come from initProperty's PLATFORM_YOPOINT branch; this
        // spinner is shown only on that platform.
        popSpinner = new PopupWindowSpinner(this,myView);

        popSpinner.showPopupWindow(tv_spinner_manage);
        // position indexes appMertInfos, the list the spinner adapter was built from.
        lv_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentMerchantInfo = appMertInfos.get(position);
                CommonApplication.getInstance().setManagementMerchantInfo(currentMerchantInfo);
                // The new merchant's auth token is stored before detectCache and the refresh
                // requests run.
                LocalParamers.shareInstance().saveAuthToken(currentMerchantInfo.getAuthToken());
                ProductBusiness.shareInstance().detectCache(currentMerchantInfo.getMerchantCode(), new CancelListener() {
                        @Override
                        public void doCancel() {
                            ProductBusiness.shareInstance().emptyPreLoadData();
                        }
                    }
                );
                //更新数据显示
                freshPage();
                //更新客户数和消息
                getInShopVipNumByInterval();
                //记录当前选中的商户
                saveSelectMerchantIndex(position);

                // The table status is cleared after switching, so doOrders does not start from the
                // previous merchant's table state.
                popSpinner.dismiss();
                TableCache.getInstance().setTableStatus(null);
            }
        });
    }

    /**
     * Stored through LocalParamers; initProperty reads it back and clamps it to the list size.
     */
    private void saveSelectMerchantIndex(int index) {
        localParamers.saveSpinnerMerchant(index);
    }


    /**
     * Created during construction on the main thread, so it handles messages there. Code 1 sets
     * the clock text. Code 2 redraws the battery and wifi icons and shows the status widgets.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String time = (String) msg.obj;
                tv_time.setText(time);
            } else if (msg.what == 2) {
                // 电池
                batteryShow();
                // wifi
                wifiStrength();
                iv_wifiStrength.setVisibility(View.VISIBLE);
                iv_battery.setVisibility(View.VISIBLE);
                tv_battery.setVisibility(View.VISIBLE);

            }
            // Unhandled codes fall through to the default Handler behaviour.
            super.handleMessage(msg);
        }
    };


    /**
     * First run after 800 ms. Each run requests guest and bell counts and then posts itself again
     * 10 seconds later, so the loop continues until stopBackService removes runnable.
     */
    private void freshDataTimer() {
        if (handler == null) {
            handler = new Handler();
        }
        // The assignment stores the runnable so stopBackService can remove it by reference.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {

                //刷新客人数量和叫铃人数
                getInShopVipNumByInterval();
                getNoReadCallBellsSizeByInterval();

                // Reposting from inside run keeps the loop on handler; stopBackService ends it.
                handler.postDelayed(this, 10 * 1000);
            }
        }, 800);
    }
    /**
     * 刷新门店在店客人数量
     */
    private void getInShopVipNumByInterval(){
        // Requests the in-shop member count for the current merchant and then recalculates the
        // message tile.
        if(currentMerchantInfo!=null){
            memberCardBusiness.getInShopVipOnlySize(currentMerchantInfo.getMerchantCode(),new SuccessListener<Integer>(){
                @Override
                public void onSuccess(Integer size) {
                    // The result is stored before updateMessageIcon runs, so the icon reflects
                    // this response.
                    atShopMemberSize = size;
                    updateMessageIcon();
                }
            });
        }
    }
    /**
     * 获取店铺呼叫客人数
     */
    private void getNoReadCallBellsSizeByInterval(){
        // Same pattern for unread call bells: the result sets noReadBellsSize and then updates the
        // icon.
        if(currentMerchantInfo!=null){
            managementBusiness.getNoReadCallBellsSize(currentMerchantInfo.getMerchantCode(),new SuccessListener<Integer>(){
                @Override
                public void onSuccess(Integer size) {
                    noReadBellsSize = size;
                    updateMessageIcon();
                }
            });
        }
    }

    /**
     * Returns true only when a ConnectivityManager exists, an active network is present, and that
     * network reports connected and in the CONNECTED state. Otherwise it returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo active = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo can return null when there is no default network, so null is
            // checked first.
            if (active != null && active.isConnected() && active.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Acts as an in-progress flag for getUnPrintNum. A 15-second tick that comes while a request
     * is pending is skipped. The flag is cleared on a null result, on error, and at the start of
     * the posted runnable.
     */
    private boolean printResultState;
    /**
     * Hold-order count as text from the last poll that had one; forwarded by doSettlement.
     */
    private String holdOrderQty;
    /**
     * Scheduled on timer in initProperty, first after 2 seconds and then every 15 seconds. Each
     * run tells timeHandler to refresh the status icons and then polls unprinted orders. A
     * TimerTask can be scheduled only once.
     */
    TimerTask statusTask = new TimerTask() {
        @Override
        public void run() {
            Message message = timeHandler.obtainMessage();
            message.what = 2;
            timeHandler.sendMessage(message);

            doTimer();
        }
    };

    /**
     * Runs on the timer thread. It returns early while a request is pending or when there is no
     * network. Otherwise it sets the flag and requests the unprinted-order counts.
     */
    private void doTimer() {

        // context is used for the connectivity check.
        if(printResultState || !isNetworkAvailable(context)){
            return;
        }
        printResultState = true;
        ManagementBusiness.shareInstance().getUnPrintNum(new SuccessListener<CasherUnPrintResult>() {
            @Override
            public void onSuccess(final CasherUnPrintResult result) {
                // A null result only clears the flag; the badge and the cache keep their old
                // values.
                if(result==null){
                    printResultState = false;
                }
                if(result!=null){
                    // The comparison and the UI updates run in a runnable posted to
                    // CommonApplication.golbleHandler. The flag is cleared first, so a failure
                    // later in the runnable does not block the next poll.
                    CommonApplication.golbleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            printResultState = false;

                            CasherUnPrintResult cacheResult = CasherUnPrintResultCache.getInstance().getUnPrintResult();

                            // A non-empty self-order count is compared with the cached one. For
                            // example, cached 2 and new 3 sets the badge to 3, posts
                            // refresh_self_help_order and plays the sound when voice is on. New 1
                            // posts the event but plays no sound.
                            if(result!=null && !ValidateUtil.validateEmpty(result.getSelfOrderQty())){
                                int oldQty = cacheResult.getSelfOrderQtyInt();
                                int newQty = result.getSelfOrderQtyInt();
                                //update the mainpage order number
                                management_funsAdapter.setNum(newQty);
                                management_funsAdapter.notifyDataSetChanged();

                                // Equal counts post nothing, so listeners are told only about
                                // changes.
                                if (oldQty != newQty) {

                                    //new order message and update self help order status
                                    EventBus.getDefault().post(new MessageEvent("refresh_self_help_order"));

                                    // The sound plays only when the count goes up and the voice
                                    // setting is on. mediaPlayer can be null if MediaPlayer.create
                                    // failed.
                                    if (newQty > oldQty && LocalParamers.shareInstance().getVoiceSetting()) {//是否播放声音
                                        if (mediaPlayer != null) {
                                            mediaPlayer.start();
                                        }
                                    }
                                }
                            } else {
                                // An empty self-order count resets the grid badge to zero.
                                management_funsAdapter.setNum(0);
                                management_funsAdapter.notifyDataSetChanged();
                            }

                            // The hold count is stored for doSettlement. An empty cached value
                            // counts as 0. For example, cached empty and new "2" compares 0 with 2
                            // and posts both refresh events. Non-numeric text makes
                            // Integer.valueOf throw NumberFormatException.
                            if(result!=null && !ValidateUtil.validateEmpty(result.getHoldOrderQty())){
                                holdOrderQty = result.getHoldOrderQty();
                                // The cached result must be non-null here, because its hold count
                                // is read directly.
                                int oldQty = ValidateUtil.validateEmpty(cacheResult.getHoldOrderQty()) ? 0 : Integer.valueOf(cacheResult.getHoldOrderQty());
                                int newQty = Integer.valueOf(result.getHoldOrderQty());
                                if (oldQty != newQty){
                                    //new hold order status
                                    EventBus.getDefault().post(new MessageEvent("refresh_hold_order_qty"));

                                    //refresh while setting orderTableNo page
                                    EventBus.getDefault().post(new MessageEvent("refreshOrderTableNo"));
                                }
                            }


                            // The cache is replaced last, so the next poll compares against this
                            // result.
                            CasherUnPrintResultCache.getInstance().setUnPrintResult(result);
                        }
                    }, 0);

                }



            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                // A failed request clears the flag so the next tick can try again, and shows the
                // error message.
                printResultState = false;
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }


    /**
     * The message tile lights when unread messages, guests in shop or unread bells are above zero.
     * For example, 0 messages, 0 guests and 1 bell gives the lit icon.
     */
    private void updateMessageIcon() {//消息数量
        if (CommonApplication.unReadMsgCount > 0 || atShopMemberSize > 0 || noReadBellsSize > 0) {
            iv_newsManage.setBackgroundResource(R.drawable.box_news_on);
        } else {
            iv_newsManage.setBackgroundResource(R.drawable.box_news);
        }

        // Each icon update also retries enabling ordering while the product loading dialog flag is
        // still set.
        if (ProduceCache.dialog) {
            setEnableFunctions();
        }
    }


    /**
     * 切换语言
     */
    @OnClick(R.id.tv_language)
    public void doLanguageClick(){
        // Shows the language picker. The chosen code is stored in sytemLanguage and then applied.
        ItemView.showItems(new EditComfirmListener() {
            @Override
            public void doComfirm(String language) {
                sytemLanguage = language;
                setLanguage();
            }
        });
    }


    /**
     * 设置当前语言
     */
    private void setLanguage() {

        // Each known code restarts the screen, saves the code and sets the short label. An unknown
        // code changes nothing.
        if (sytemLanguage.equals(LanguageEnum.TW.getTypeCode())) {
            // startActivity returns before the new instance is created, so the save below happens
            // before that instance reads the language.
            switchLanguage();
            LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.TW.getTypeCode());

            tvLanguage.setText("繁");
        } else if (sytemLanguage.equals(LanguageEnum.US.getTypeCode())) {
            switchLanguage();
            LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.US.getTypeCode());

            tvLanguage.setText("EN");
        } else if (sytemLanguage.equals(LanguageEnum.CN.getTypeCode())) {
            switchLanguage();
            LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.CN.getTypeCode());

            tvLanguage.setText("简");
        }

    }

    /**
     * 更新选择语言后的数据展示
     */
    private void switchLanguage(){
        // Recreates the screen by starting a new instance and finishing this one. This instance's
        // onDestroy then stops its timers and handler.
        Intent mIntent = new Intent();
        mIntent.setClass(this, MerchantManageActivity.class);
        startActivity(mIntent);
        finish();
    }


    /**
     * 获取当前语言
     */
    private void showSystemLanguage() {
        // Language handling runs only on PLATFORM_YOMO, the only platform where the switch is
        // visible.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            getSystemLanguage();
        }
    }

    /**
     * Reads the stored language code. If it is empty, emptyLang picks one from the device locale.
     * Otherwise the label matches the code. LanguageUtil.saveSelectLanguage runs in every case.
     */
    private void getSystemLanguage() {
        sytemLanguage = LocalParamers.shareInstance().getSytemLanguage();
        if (ValidateUtil.validateEmpty(sytemLanguage)) {
            emptyLang();
        } else if (sytemLanguage.equals(LanguageEnum.TW.getTypeCode())) {
            tvLanguage.setText("繁");
        } else if (sytemLanguage.equals(LanguageEnum.US.getTypeCode())) {
            tvLanguage.setText("EN");
        } else if (sytemLanguage.equals(LanguageEnum.CN.getTypeCode())) {
            tvLanguage.setText("简");
        }
        LanguageUtil.saveSelectLanguage(this);
    }

    /**
     * Maps the device locale to a stored code. Chinese with country TW, HK or MO gives TW, other
     * Chinese gives CN, and every other language falls back to US. For example, zh_HK gives TW,
     * zh_CN gives CN, and fr_FR gives US.
     */
    public void emptyLang() {
        String lang = Locale.getDefault()
                .getLanguage();
        // equalsIgnoreCase accepts the language code in any case.
        if ("zh".equalsIgnoreCase(lang)) {
            String country = Locale.getDefault()
                    .getCountry();
            if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country)) {
                LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.TW.getTypeCode());
                tvLanguage.setText("繁");
            } else {
                sytemLanguage = LanguageEnum.CN.getTypeCode();
                LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.CN.getTypeCode());
                tvLanguage.setText("简");
            }
        } else if ("en".equalsIgnoreCase(lang)) {
            setDefaultLang();
        } else {
            setDefaultLang();
        }
    }

    /**
     * Sets the field, the stored value and the label to US together.
     */
    public void setDefaultLang() {
        sytemLanguage = LanguageEnum.US.getTypeCode();
        LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.US.getTypeCode());
        tvLanguage.setText("EN");
    }


    /**
     * Clears the startup flag, records the destroy marker, disconnects the printer AIDL service,
     * finishes, and ends the process with System.exit(0). Exceptions are only printed.
     */
    private void exitApp() {
        try {
            CommonApplication.yopadToStartYomo = false;
            LocalParamers.shareInstance().setOnDestroyIdetity("onDestroy");
            AidlUtil.getInstance().disconnectPrinterService();

            finish();
            // The process ends right after finish() is requested, so onDestroy cleanup may not run
            // on this path.
            System.exit(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Updates the notice badge from the cache whenever the screen returns to the foreground, for
     * example after SystemMessageActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SystemNoticeBusiness.shareInstance().isThereUnreadNotice()) {
            tvIcon.setVisibility(View.VISIBLE);
        } else {
            tvIcon.setVisibility(View.GONE);
        }

    }


    /**
     * Stops handler callbacks before super.onDestroy, then unregisters from EventBus and cancels
     * the timers, the media player and the printer timer.
     */
    @Override
    protected void onDestroy() {
        stopBackService();
        super.onDestroy();
        // Unregistering stops main-thread event delivery to this finished instance.
        EventBus.getDefault().unregister(this);
        cancelTimer();
    }
    /**
     * 电池
     */
    private void batteryShow() {
        // The ranges cover every integer, so exactly one icon is chosen. For example, 75 gives the
        // 80 icon, 15 gives the 20 icon, and 9 or any negative value gives the 10 icon.
        int batteryInt = CommonApplication.getInstance().getBattery();
        tv_battery.setText(batteryInt + "%");
        if (batteryInt >= 90) {
            iv_battery.setBackgroundResource(R.drawable.status_battery100);
        } else if (batteryInt >= 70 && batteryInt < 90) {
            iv_battery.setBackgroundResource(R.drawable.status_battery80);
        } else if (batteryInt >= 50 && batteryInt < 70) {
            iv_battery.setBackgroundResource(R.drawable.status_battery60);
        } else if (batteryInt >= 20 && batteryInt < 50) {
            iv_battery.setBackgroundResource(R.drawable.status_battery40);
        } else if (batteryInt >= 10 && batteryInt < 20) {
            iv_battery.setBackgroundResource(R.drawable.status_battery20);
        } else if (batteryInt < 10) {
            iv_battery.setBackgroundResource(R.drawable.status_battery10);
        }
    }
    /**
     * wifi信号
     */
    private void wifiStrength() {
        // Positive strength shows the wifi icon and zero shows the off icon. A negative value
        // leaves the current icon unchanged.
        int wifiStrength = CommonApplication.getInstance().getWifiStrength();
        if (wifiStrength > 0) {
            iv_wifiStrength.setBackgroundResource(R.drawable.status_wifi);
        } else if (wifiStrength == 0) {
            iv_wifiStrength.setBackgroundResource(R.drawable.status_wifioff);
        }
    }


    /**
     * Chooses the order sound by substring match on the merchant code, checking the listed codes
     * in order and using a default sound when none matches. It runs once from initViewValue, so
     * the sound belongs to the merchant selected at startup. MediaPlayer.create returns null on
     * failure.
     */
    public void gettingVoiceFiles() {
        if (currentMerchantInfo.getMerchantCode().contains("M0853")) {
            mediaPlayer = MediaPlayer.create(this, R.raw.yopointorderyue);
        } else if (currentMerchantInfo.getMerchantCode().contains("M0856")){
            mediaPlayer = MediaPlayer.create(this, R.raw.yopointorder);
        } else if (currentMerchantInfo.getMerchantCode().contains("M0852")){
            mediaPlayer = MediaPlayer.create(this, R.raw.yopointorderyue);
        } else {
            mediaPlayer = MediaPlayer.create(this, R.raw.getyopoint);
        }
    }



    /**
     * When the requested permissions are granted, the cashier scan runs again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        doScanCashierOperate();
    }

    /**
     * Shows the system app settings dialog with the permission explanation text.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 当权限被拒绝时候回调
        new AppSettingsDialog.Builder(this)
                .setRationale(MerchantManageActivity.this.getString(R.string.permission_tip1))
                .build()
                .show();
    }

}
