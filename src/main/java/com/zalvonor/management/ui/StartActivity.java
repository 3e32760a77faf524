/*
 * Acts as the launch screen. It first secures the storage permissions on API 23 and above, then
 * initialises printer settings and decides where to go next. With no network it opens the network
 * tips screen. Without a stored merchant code it either opens the login screen after 2 seconds or
 * logs in with credentials from the launching intent and opens the merchant order screen. With a
 * stored code it logs in with the stored credentials. The shared timer delays each navigation; a
 * fired task or onDestroy cancels and nulls it, and each callback checks for null before
 * scheduling.
 */
package com.zalvonor.management.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherBindMertInfo;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.management.business.PrinterSettingBusiness;
import com.zalvonor.management.utils.NetworkUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class StartActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Shared by every delayed navigation; null means it was cancelled, either because a task
     * already fired or because the activity was destroyed.
     */
    private Timer timer = new Timer();
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initProperty();
        getIntentParamers();
        getDatas();

    }

    @Override
    protected void initProperty() {
        // initViewValue is never called directly from onCreate; it runs only once the permission
        // path succeeds, here or in onPermissionsGranted.
        requestPermission();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Connectivity is checked before anything else, so no login is attempted offline.
        if (!NetworkUtil.isNetworkConnected(context)) {
            networkConnectError();
            return;
        }
        String mertCode = LocalParamers.shareInstance().getMertCode();

        // Recreates the timer if an earlier cancel left it null.
        if (timer == null)
            timer = new Timer();
        if (timer == null)
            return;
        if (ValidateUtil.validateEmpty(mertCode)) {
            Intent intent = getIntent();
            // A one-element array lets the anonymous TimerTask read an intent assigned after the
            // task is built, since captured locals must be effectively final.
            final Intent[] targetIntent = new Intent[1];
            final TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    startActivity(targetIntent[0]);
                    // Runs on the timer's thread; cancelling and nulling the timer also makes
                    // onDestroy skip it.
                    timer.cancel();
                    timer = null;
                    finish();
                }
            };

            // Needs an exact match: an intent whose flags are 236 plus any other bit takes the
            // else branch and goes to the login screen.
            if(intent!=null&&intent.getFlags()==236){//从收款平板跳转来的

                String phoneCode = intent.getStringExtra("phoneCode");
                String pwd = intent.getStringExtra("pwd");
                String mertCode1 = intent.getStringExtra("mertCode");

                ManagementMerchantInfo info = new ManagementMerchantInfo();
                info.setMerchantCode(mertCode1);

                // The merchant info is stored application-wide before the login request is sent.
                CommonApplication.getInstance().setManagementMerchantInfo(info);

                CommonApplication.yopadToStartYomo = true;
                CasherBindMertInfo bindMertInfo = new CasherBindMertInfo();
                bindMertInfo.setMertCode(mertCode1);
                bindMertInfo.setPhoneCode(phoneCode);
                bindMertInfo.setPhonePwd(pwd);
                // The timer is scheduled once this reply is in, so targetIntent[0] is set when it
                // fires; a refused login leaves this screen as it is.
                managementBusiness.managementNoLogin(bindMertInfo, new SuccessListener<ManagementResult>() {
                    @Override
                    public void onSuccess(ManagementResult result) {
                       if (timer == null)
                           return;
                       targetIntent[0] = new Intent(StartActivity.this, MerchantOrderActivity.class);
                       timer.schedule(timerTask, 2000);
                    }
                });


            }else{
                // With no stored merchant code and no matching intent, the login screen opens 2000
                // ms later.
                targetIntent[0] = new Intent(this, ManagementLoginActivity.class);
                timer.schedule(timerTask, 2000);
            }
        } else {
            Intent intent = getIntent();
            // A stored merchant code always triggers doLogin; only the screen opened after login
            // depends on the intent flags.
            if(intent!=null&&intent.getFlags()==236){//从收款平板跳转来的
                CommonApplication.yopadToStartYomo = true;
                doLogin(MerchantOrderActivity.class);
            }else
             doLogin(MerchantManageActivity.class);
        }
    }

    /**
     * Logs in with the merchant code, phone number and password stored in LocalParamers, then
     * opens clas 2000 ms after a successful reply.
     */
    private void doLogin(final Class<?> clas) {
        // 登录
        CasherBindMertInfo info = new CasherBindMertInfo();
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String bindPhoneNum = LocalParamers.shareInstance().getBindPhoneNum();
        String loginPwd = LocalParamers.shareInstance().getLoginPwd();

        info.setMertCode(mertCode);
        info.setPhoneCode(bindPhoneNum);
        info.setPhonePwd(loginPwd);

        managementBusiness.managementNoLogin(info, new SuccessListener<ManagementResult>() {
            @Override
            public void onSuccess(ManagementResult managementResult) {
                // Skips navigation if the timer was already cancelled, for example because the
                // activity was destroyed while the request was in flight.
                if (timer == null)
                    return;
                final Intent intent = new Intent(StartActivity.this, clas);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        startActivity(intent);
                        timer.cancel();
                        timer = null;
                        finish();
                    }
                };
                timer.schedule(timerTask, 2000);
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                if (netWorkError != null) {
                    // Any error message containing "400" anywhere sends the user to the network
                    // tips screen; other messages are shown as a toast, and a null error is
                    // ignored.
                    if (netWorkError.getErrorMessage().indexOf("400") >= 0)
                        networkConnectError();
                    else
                        ToastView.show(netWorkError.getErrorMessage());
                }
            }
        });
    }

    private void requestPermission() {
        // Below API 23 there are no runtime permissions, so setup proceeds immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Android 6.0及以上版本
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(context, perms)) {
                PrinterSettingBusiness.shareInstance().initPrinterSetting();
                initViewValue();
            } else {
                // Uses request code 1. The reply comes back through onRequestPermissionsResult,
                // which hands it to EasyPermissions to call onPermissionsGranted or
                // onPermissionsDenied.
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_tip),
                        1, perms);
            }
        } else {
            PrinterSettingBusiness.shareInstance().initPrinterSetting();
            initViewValue();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending task from starting an activity after this one is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void networkConnectError() {
        Intent intent = new Intent(this, NetworkTipsActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can dispatch to this activity's
        // PermissionCallbacks methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Does the same setup as the already-granted branch of requestPermission.
        PrinterSettingBusiness.shareInstance().initPrinterSetting();
        initViewValue();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial shows the app-settings dialog with the rationale text and then closes this
        // screen.
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.permission_tip1)).build().show();
        finish();
    }
}
