/*
 * Hosts the app's four-tab main screen (home, cart, nearby, my) as a ViewPager over a fixed
 * fragment list, with a bottom bar whose icons and text colours follow the selected tab. onCreate
 * builds the fragments, pager and cart-badge receiver, then doServices starts the one-time manager
 * check, the location permission and GPS service, and the JPush alias. Each onResume re-runs
 * getDatas shortly afterwards to refresh account, balance, cart badge, version and in-shop state.
 * EventBus messages start or stop a Timer that polls the printer thread, and onDestroy tears down
 * the receiver, handler, timer and GPS service.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvonor.PhoneGapApplication;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.business.YoCashBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.MertCartVo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.PersonAccInfo;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.service.PrinterService;
import com.zalvonor.ui.fragment.CartFragment;
import com.zalvonor.ui.fragment.HomeFragment;
import com.zalvonor.ui.fragment.MyFragment;
import com.zalvonor.ui.fragment.NearbyFragment;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ControllableViewPager;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/yopoint/HomePageActivity")
public class HomePageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.id_viewpage)
    ControllableViewPager viewPager;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.iv_nearby)
    ImageView ivNearby;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_cartNum)
    TextView tvCartNum;

    private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();
    private AccountBusiness accountBusiness = AccountBusiness.shareInstance();
    /**
     * Static, so it outlives this activity instance: only the first onCreate in the process
     * schedules the manager check.
     */
    private static boolean hadCreate;
    private ViewPagerAdapter adapter;
    /**
     * Index order is relied on elsewhere: 0 home, 1 cart, 2 nearby, 3 my, matching setSelect,
     * onActivityResult and the nearby click.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    Handler handler = new Handler();
    private BasicAppBusiness basicAppBusiness = BasicAppBusiness.shareInstance();
    /**
     * Created lazily on the first "startThread" event and nulled by cancelTimer, so a later start
     * gets a fresh Timer.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        // Registered before any work so printer start/stop events can arrive; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // initProperty must run after ButterKnife.bind, because initViewPager uses the bound
        // viewPager and tab views.
        initProperty();
        getIntentParamers();
        initViewValue();
        doServices();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is not passed to setIntent, so getIntent keeps returning the one that
        // created the activity.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonApplication.isMainToJs = true;
        // Data is reloaded on every resume, delayed by 100 ms on the main handler; onDestroy
        // removes pending posts so this cannot fire after teardown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 100);
        //Jpush
        JPushInterface.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果转发给购物车Fragment
        Fragment fragment = adapter.getItem(1);
        fragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All teardown steps share one try, so an exception in any step skips the ones after it.
        try {
            EventBus.getDefault().unregister(this);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            cancelTimer();
            LocalParamers.shareInstance().setOnDestroyIdetity("onDestroy");
            stopGpsService();
            unregisterReceiver(refreshProdlistBuyCountReceiver);
            // Runs the JPush init and alias setup again during teardown.
            notification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread; a second "startThread" while the timer is live schedules another
     * repeating task on the same Timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckPrinterThread(MessageEvent messageEvent) {
        if (messageEvent.getTag().equals(YopointConstants.PRINTERTHREADSTART)) {
            if ("startThread".equals(messageEvent.getMessage())) {  //开启打印监听线程
                if (timer == null) {
                    timer = new Timer();
                }
                checkPrinterThreadStatus();
            } else if ("stopThread".equals(messageEvent.getMessage())) {    //关闭打印监听线程
                cancelTimer();
            }
        }
    }

    @Override
    protected void initProperty() {
        initFragment();
        initViewPager();
        // Paired with unregisterReceiver in onDestroy; each broadcast with this action recomputes
        // the cart badge.
        registerReceiver(refreshProdlistBuyCountReceiver, new IntentFilter("action.refresh_ProdlistBuyCount"));
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initViewValue() {

    }

    private void initFragment() {
        // Guarded by size so a repeated call does not append a second set of four fragments.
        if (fragmentList.size() == 0) {
            fragmentList.add(new HomeFragment());
            fragmentList.add(new CartFragment());
            fragmentList.add(new NearbyFragment());
            fragmentList.add(new MyFragment());
        }
    }

    @Override
    protected void getDatas() {
        // 加载账户信息
        loadAccount();
        // 查询YoCah余额
        loadYocash();
        // 取购物车标签
        getCartNum();
        // 版本更新检查
        checkAppVersion();
        // 处理进店状态
        dealInShopStatus();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen directly; only
        // confirming the dialog ends the app.
        String msg = getString(R.string.close_dialog_msg);
        String okMsg = getString(R.string.close_dialog_ok);
        String cancelMsg = getString(R.string.close_dialog_cancel);

        AlertView.showConfirmDialog(msg, okMsg, new ComfirmListener() {
            @Override
            public void doComfirm() {
                exitApp();
            }
        }, cancelMsg, null);
    }

    /**
     * 判断是否需要动态授权
     */
    private void reqLocationEasyPermissions() {
        // Below API 23 location is granted at install time, so the service is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(context, perms)) {
                startGpsService();
            } else {
                // Ask for one permission
                EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), 0, perms);
            }
        } else {
            startGpsService();
        }
    }

    private void doServices() {
        if (handler == null) {
            handler = new Handler();
        }
        // 判断是否是管理员
        if (!hadCreate) {
            hadCreate = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoManagement();
                }
            }, 500);
        }
        // Posted rather than run inline so the permission request and push setup happen after
        // onCreate has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 请求定位权限并启动GPS服务
                    reqLocationEasyPermissions();
                    // 注册JPush别名
                    notification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void gotoManagement() {
        // Only a true result leads anywhere; managerPageForward then chooses between the two
        // listeners, the first opening the merchant management page and the second the management
        // login.
        accountBusiness.isManager(new SuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean isManager) {
                if (isManager) {
                    accountBusiness.managerPageForward(
                            new SuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void params) {
                                    // greenChannel skips ARouter interceptors for this navigation.
                                    ARouter.getInstance().build("/management/MerchantManageActivity").withTransition(R.anim.activity_in, R.anim.activity_out).greenChannel().navigation();
                                }
                            },
                            new SuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void params) {
                                    ARouter.getInstance().build("/management/ManagementLoginActivity").withTransition(R.anim.activity_in, R.anim.activity_out).greenChannel().navigation();
                                }
                            });
                }
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Item 0 and tab 0 are set together so the highlighted tab matches the shown page at
        // start.
        viewPager.setCurrentItem(0);
        setSelect(0);
        // A limit equal to the page count (4) keeps every fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @OnClick({R.id.ll_home, R.id.ll_cart, R.id.ll_my, R.id.ll_nearby})
    public void doOperateClick(View view) {
        // Read on every click, so a user who registers meanwhile can open the "my" tab on the next
        // tap.
        boolean hadRegisted = accountBusiness.hadRegisted();
        switch (view.getId()) {
            case R.id.ll_home:
                setSelect(0);
                break;
            case R.id.ll_cart:
                setSelect(1);
                break;
            case R.id.ll_nearby:
                setSelect(2);
                try {
                    NearbyFragment nearbyFragment = (NearbyFragment) fragmentList.get(2);
                    if (nearbyFragment != null) {
                        // Switching to the nearby tab asks that fragment for a fresh location; any
                        // exception here is ignored.
                        nearbyFragment.getLocation();
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.ll_my:
                if (hadRegisted) {  //BIND PHONE
                    setSelect(3);
                } else {
                    // Unregistered users stay on their current tab and are sent to
                    // ActivateAccountActivity instead.
                    needBindPhone();
                }
                break;
        }
    }

    /**
     * @Description: Jpush && Alies Reg
     */
    private void notification() {
        // 极光推送设置别名 //
        try {
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
            String token = LocalParamers.shareInstance().getYPToken();
            // Every '@' is removed before the token is used as the alias, e.g. "ab@cd" becomes
            // "abcd"; a null token makes replaceAll throw, the catch absorbs it, and no alias is
            // set.
            token = token.replaceAll("@", "");
            // At most 5 of this app's notifications are kept in the notification bar.
            JPushInterface.setLatestNotificationNumber(this, 5);
            JPushInterface.setAlias(this, token, new TagAliasCallback() {
                @Override
                public void gotResult(int status, String alias, Set<String> tags) {
                    // Only logs the status code; a failed alias registration is not retried.
                    Log.i("JPush", "Jpush status: " + status);
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exitApp() {
        try {

            // Same marker that onDestroy writes, set here because System.exit below may end the
            // process before onDestroy runs.
            LocalParamers.shareInstance().setOnDestroyIdetity("onDestroy");
            CommonApplication.getInstance().setManagementMerchantInfo(null);
            // 停止GPS
            this.stopGpsService();

            // Finishes the separately held web-container activity so it does not remain in the
            // back stack.
            if (PhoneGapApplication.phoneGapActivity != null) {
                PhoneGapApplication.phoneGapActivity.finish();
            }
            // Sending the user to the launcher first means the screen shown after the process dies
            // is the home screen.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
            ActivityManager am = (ActivityManager) getSystemService(
                    ACTIVITY_SERVICE);
            am.killBackgroundProcesses(getPackageName());
            this.finish();
            // Ends the whole process, so nothing after this line in the activity lifecycle can be
            // relied on.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BIND PHONE
     */
    private void needBindPhone() {
        Intent intent = new Intent(this, ActivateAccountActivity.class);
        startActivity(intent);
    }

    public void stopGpsService() {
        Intent gpsService = new Intent();
        gpsService.setAction("com.zalvonor.service.GpsService");
        // Setting the package turns the action-only intent into an explicit one, which Android
        // 5.0+ requires for starting or stopping services.
        gpsService.setPackage(getPackageName());
        stopService(gpsService);
    }

    public void startGpsService() {
        // Starts the service when it is not yet running, or restarts it when
        // CommonApplication.googleToBaidu is set.
        if (!CommonApplication.serviceRuning || CommonApplication.googleToBaidu) {
            if (CommonApplication.googleToBaidu) {
                stopGpsService();//转换时先结束再启动
            }
            Intent gpsService = new Intent();
            gpsService.setAction("com.zalvonor.service.GpsService");
            gpsService.setPackage(getPackageName());
            startService(gpsService);
        }
    }

    private void setSelect(int i) {
        setTab(i);
        viewPager.setCurrentItem(i);
    }

    private void setTab(int i) {
        int newpage_icontextcolor = getResources().getColor(R.color.newpage_icontextcolor);
        // Every tab is first reset to its gray "off" state, then only the chosen one is
        // highlighted; an index outside 0–3 leaves all four gray.
        resetImg();
        switch (i) {
            case 0:
                ivHome.setImageResource(R.drawable.label_home_on);
                tvHome.setTextColor(newpage_icontextcolor);
                break;
            case 1:
                ivCart.setImageResource(R.drawable.label_cart_on);
                tvCart.setTextColor(newpage_icontextcolor);
                break;
            case 2:
                ivNearby.setImageResource(R.drawable.label_nearby_on);
                tvNearby.setTextColor(newpage_icontextcolor);
                break;
            case 3:
                ivMy.setImageResource(R.drawable.label_vip_on);
                tvMy.setTextColor(newpage_icontextcolor);
                break;
        }
    }

    // 检查打印线程状态
    private void checkPrinterThreadStatus() {
        // First check after 1 s, then every 15 s, on the Timer's background thread; timer must be
        // non-null here, which onEventCheckPrinterThread ensures.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PrinterService.hadPrintThread()) {
                    PrinterService.checkThread();
                }
            }
        }, 1000, 15000);
    }

    private void resetImg() {
        ivHome.setImageResource(R.drawable.label_home);
        ivCart.setImageResource(R.drawable.label_cart);
        ivNearby.setImageResource(R.drawable.label_nearby);
        ivMy.setImageResource(R.drawable.label_vip);
        int gray = getResources().getColor(R.color.gray);
        tvHome.setTextColor(gray);
        tvCart.setTextColor(gray);
        tvNearby.setTextColor(gray);
        tvMy.setTextColor(gray);
    }

    /**
     * 版本更新
     */
    private void checkAppVersion() {
        boolean isNeedUpgrade = basicAppBusiness.isNeedUpgrade();
        if (isNeedUpgrade) {
            String msg = getString(R.string.updateversionTips);
            // Confirming opens the download page in whatever app handles ACTION_VIEW for that
            // address, usually a browser.
            AlertView.showConfirmDialog(msg, new ComfirmListener() {
                @Override
                public void doComfirm() {
                    Uri uri = Uri.parse("https://www.app-vendor.example/download!yp.action?OS=Android");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
        }
    }

    private void loadAccount() {
        // The account is reloaded only for a registered user whose cached info is missing or has
        // an empty nickname, with no completion listener.
        if (accountBusiness.hadRegisted()) {
            PersonAccInfo personAccInfo = CommonApplication.getInstance().getPersonAccInfo();
            if (personAccInfo == null || ValidateUtil.validateEmpty(personAccInfo.getNkName())) {
                accountBusiness.loadAccountToMemory(null);
            }
        }
    }

    private void loadYocash() {
        yoCashBusiness.loadPersonYoCash();
    }


    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the existing fragments rather than creating new ones, so each page index
            // always maps to the same instance.
            return fragmentList != null ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container,
                                int position, Object object) {
            container.removeView((View) object);
            super.destroyItem(container, position, object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Positions past the end wrap around, e.g. position 5 with 4 fragments becomes 5 % 4 =
            // 1, the cart page.
            if (fragmentList.size() <= position) {
                position = position % fragmentList.size();
            }
            return super.instantiateItem(container, position);
        }
    }

    /**
     * Field initialiser, so the receiver exists before initProperty registers it.
     */
    BroadcastReceiver refreshProdlistBuyCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getCartNum();
        }
    };

    private void getCartNum() {
        List<MertCartVo> merCarts = YoShopBusiness.shareInstance().getMerCarts();
        int cartNum = 0;
        // The badge is the sum of items over all merchant carts, e.g. carts holding 2 and 3 show
        // "5".
        for (MertCartVo mertCartVo : merCarts) {
            cartNum += mertCartVo.getAddCartNum();
        }
        if (cartNum > 0) {
            tvCartNum.setVisibility(View.VISIBLE);
            tvCartNum.setText(String.valueOf(cartNum));
        } else {
            // An empty cart list or a zero total hides the badge instead of showing "0".
            tvCartNum.setVisibility(View.GONE);
        }
    }

    /**
     * 检查是否有进店的标识
     */
    private void dealInShopStatus() {
        String  inShopMemberCode = CommonApplication.getInstance().getInShopMemberCode();
        // Only a non-null, non-empty member code is passed on to setOutShopStatus.
        if(inShopMemberCode!=null && !"".equals(inShopMemberCode)){
            MemberCardBusiness.shareInstance().setOutShopStatus(inShopMemberCode);
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, hence the null assignment so the next start
            // creates another one.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startGpsService();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
