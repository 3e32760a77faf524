/*
 * Runs the management login screen: it prefills the merchant code and bound phone number from
 * LocalParamers, checks the three inputs and sends them through ManagementBusiness, then opens
 * MerchantManageActivity and finishes on success. Which call is made depends on local state: with
 * no stored merchant code the credentials go to bindmert, otherwise to managementNoLogin. The back
 * key, the exit button and five quick taps on the logo all lead to the same confirm dialog, which
 * disconnects the printer service and ends the process. A Handler created in initHandler starts
 * the background animation and, after a short delay, attaches the focus listener to the input
 * holders.
 */
package com.zalvonor.management.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.CasherBindMertInfo;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.management.utils.AidlUtil;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

/**
 * 管理端登录页面
 */
@Route(path = "/management/ManagementLoginActivity")
public class ManagementLoginActivity extends BaseActivity implements Handler.Callback, EditTextHolder.OnEditTextFocusChangeListener {

    /**
     * 商户号输入框清除键View
     */
    @BindView(R.id.fr_memcode_delete)
    FrameLayout frMemberCodeDelete;
    /**
     * 登录页面背景图
     */
    @BindView(R.id.img_backgroud)
    ImageView mImgBackgroud;
    /**
     * 登录页logo
     */
    @BindView(R.id.login_logo)
    ImageView loginLogo;
    /**
     * 手机号输入框清除键View
     */
    @BindView(R.id.fr_username_delete)
    FrameLayout mFrUserNameDelete;
    /**
     * 密码输入框清除键View
     */
    @BindView(R.id.fr_psd_delete)
    FrameLayout mFrPasswordDelete;
    /**
     * 商户号输入框
     */
    @BindView(R.id.appMemberCode)
    EditText appMemberCode;
    /**
     * 手机号输入框
     */
    @BindView(R.id.appLoginName)
    EditText mUserNameEt;
    /**
     * 密码输入框
     */
    @BindView(R.id.appPswd)
    EditText mPassWordEt;
    /**
     * 登录键
     */
    @BindView(R.id.appLogin)
    Button mSignInBt;
    /**
     * 连续点击logo退出应用的计数
     */
    private int clickTime = 0;
    /**
     * 系统键盘管理器
     */
    private InputMethodManager mSoftManager;
    /**
     * 商户号输入框实体化类
     */
    EditTextHolder mEditMemberCodeEt;
    /**
     * 手机号输入框实体化类
     */
    EditTextHolder mEditUserNameEt;
    /**
     * 密码输入框实体化类
     */
    EditTextHolder mEditPassWordEt;
    /**
     * 修改密码handler请求码
     */
    private static final int HANDLER_LOGIN_HAS_FOCUS = 3;
    /**
     * 取消修改密码handler请求码
     */
    private static final int HANDLER_LOGIN_HAS_NO_FOCUS = 4;
    /**
     * 启动动画handler
     */
    private Handler mHandler;
    /**
     * 上一次点击logo的时间
     */
    private long lastTime;

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false for every message lets the Handler fall back to its own handleMessage,
        // which for the plain Handler built in initHandler does nothing, so the focus messages
        // sent by doEditPassword and onTouchEvent end there.
        return false;
    }

    /**
     * Registered on the password and phone holders by initHandler; focus changes trigger nothing
     * in this method.
     */
    @Override
    public void onEditTextFocusChange(View v, boolean hasFocus) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_login);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void setStatuBarColor() {
        // Clearing the translucent-status flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes
        // this window paint the status bar background itself instead of drawing under it.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * 离开该页面时隐藏键盘
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The null check lets onPause fetch the manager itself if initProperty has not set it.
        if (mSoftManager == null) {
            mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // The keyboard is hidden only when some view holds focus, because its window token is
        // needed for the call.
        if (getCurrentFocus() != null)
            mSoftManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Back never simply closes the screen; it asks for confirmation to leave the whole app.
        exitApp();
    }

    @Override
    protected void initProperty() {
        mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
        initLogo();
        initLoginName();
        initHandler();
        registListener();
    }

    /**
     * 初始化登录页面logo
     */
    private void initLogo() {
        // Platforms other than these two keep whatever image the layout declares.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOPOINT) {
            loginLogo.setImageResource(R.drawable.icon_new);
        } else if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            loginLogo.setImageResource(R.drawable.logo_yomo);
        }
    }

    /**
     * 对用户名进行初始化
     */
    private void initLoginName() {
        String memberCode = LocalParamers.shareInstance().getMertCode();
        // The stored merchant code goes through ValidateUtil, while the phone number below is
        // checked for null and "" directly; either field is left blank when its value is missing.
        if (!ValidateUtil.validateEmpty(memberCode)) {
            appMemberCode.setText(memberCode);
        }
        String bindPhoneNum = LocalParamers.shareInstance().getBindPhoneNum();
        if (bindPhoneNum != null && !bindPhoneNum.equals("")) {
            mUserNameEt.setText(bindPhoneNum);
        }
        mUserNameEt.setInputType(InputType.TYPE_CLASS_PHONE);
        // Each holder pairs an input with its clear button; the third argument is null for all
        // three.
        mEditMemberCodeEt = new EditTextHolder(appMemberCode, frMemberCodeDelete, null);

        mEditUserNameEt = new EditTextHolder(mUserNameEt, mFrUserNameDelete, null);
        mEditPassWordEt = new EditTextHolder(mPassWordEt, mFrPasswordDelete, null);
    }

    /**
     * 登录请求
     */
    @OnClick(R.id.appLogin)
    public void doLogin() {
        final String memberCode = appMemberCode.getText().toString();
        final String userName = mUserNameEt.getText().toString();
        final String psd = mPassWordEt.getText().toString();
        // Fields are checked in the order merchant code, phone, password; the first empty one
        // shows a toast with duration 2500 and stops the login before the click gate or any
        // request.
        if (ValidateUtil.validateEmpty(memberCode)) {
            ToastView.showNormalTips(getString(R.string.merchantNo_inputEmpty_tip), 2500);
            return;
        }
        if (ValidateUtil.validateEmpty(userName)) {
            ToastView.showNormalTips(getString(R.string.mobilePhone_null), 2500);
            return;
        }
        if (ValidateUtil.validateEmpty(psd)) {
            ToastView.showNormalTips(getString(R.string.pwd_null), 2500);
            return;
        }
        // Loading is shown only after the click gate passes, and the callbacks below cancel it.
        if (ButtonUtil.isFastClick()) {
            Loading.show();
            CasherBindMertInfo info = new CasherBindMertInfo();
            info.setMertCode(memberCode);
            info.setPhoneCode(userName);
            info.setPhonePwd(psd);
            // The branch follows what is stored locally, not the typed code: an empty stored
            // merchant code sends the credentials to bindmert, anything else to managementNoLogin,
            // and the typed values are sent in both cases.
            if (ValidateUtil.validateEmpty(LocalParamers.shareInstance().getMertCode())) {
                ManagementBusiness.shareInstance().bindmert(info, new SuccessListener<String>() {
                    @Override
                    public void onSuccess(String dat) {
                        Intent intent = new Intent(ManagementLoginActivity.this, MerchantManageActivity.class);
                        startActivity(intent);
                        Loading.cancel();
                        // Finishing removes the login screen, so going back from the merchant
                        // screen does not return here.
                        ManagementLoginActivity.this.finish();
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        // On failure the server's message is shown and the user stays on this
                        // screen with the fields kept.
                        ToastView.showNormalTips(error.getErrorMessage(), 2500);
                        Loading.cancel();
                    }
                });
            } else {
                // Only a success listener is passed on this branch.
                ManagementBusiness.shareInstance().managementNoLogin(info, new SuccessListener<ManagementResult>() {
                    @Override
                    public void onSuccess(ManagementResult dat) {
                        Intent intent = new Intent(ManagementLoginActivity.this, MerchantManageActivity.class);
                        startActivity(intent);
                        Loading.cancel();
                        ManagementLoginActivity.this.finish();
                    }
                });
            }

        }
    }

    /**
     * 当焦点在用户密码输入框时，密码输入框点击事件
     */
    @OnClick(R.id.appPswd)
    public void doEditPassword() {
        // Tapping the password field posts HANDLER_LOGIN_HAS_FOCUS to mHandler, which initHandler
        // must already have created.
        Message message = Message.obtain();
        message.what = HANDLER_LOGIN_HAS_FOCUS;
        mHandler.sendMessage(message);
    }

    /**
     * 退出当前程序
     */
    @OnClick(R.id.appmgr_exit)
    public void doExitApp() {
        exitApp();
    }

    /**
     * 记录logo被连续点击的次数，达到后提示退出
     */
    @OnClick(R.id.login_logo)
    public void doExitProgress() {
        // The tally is checked before it is updated: with taps under 1800 ms apart, the first
        // resets it to 0, the next three raise it to 1, 2 and 3, and the fifth sees 3 and opens
        // the exit dialog; any gap of 1800 ms or more starts again at 0.
        if (clickTime == 3) {
            clickTime = 0;
            exitApp();
        } else {
            if ((System.currentTimeMillis() - lastTime) < 1800) {
                clickTime++;
            } else {
                clickTime = 0;
            }
            // lastTime is updated on every tap that is not the exiting one, so the 1800 ms window
            // is measured between consecutive taps.
            lastTime = System.currentTimeMillis();
        }
    }

    /**
     * 退出前的提示框
     */
    private void exitApp() {
        AlertView.showConfirmDialog(getString(R.string.managementLogoutTips), new ComfirmListener() {
            @Override
            public void doComfirm() {
                // The printer service is disconnected before any of the shutdown steps run.
                AidlUtil.getInstance().disconnectPrinterService();
                doEexitApp();
            }
        });
    }

    /**
     * 退出应用
     */
    private void doEexitApp() {
        try {
            // The "onDestroy" marker is stored in LocalParamers before the app leaves for the home
            // screen.
            LocalParamers.shareInstance().setOnDestroyIdetity("onDestroy");
            //返回手机桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            ActivityManager activityManager = (ActivityManager) getSystemService(
                    Context.ACTIVITY_SERVICE);
            // killBackgroundProcesses targets this package; finish and System.exit(0) then end the
            // activity and the process.
            activityManager.killBackgroundProcesses(getPackageName());
            finish();
            System.exit(0);
        } catch (Exception e) {
            // Any failure in these steps is only printed, and the app keeps running.
            e.printStackTrace();
        }
    }

    /**
     * 按下时隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent is reached only for touches no view consumed, so a tap on empty
        // space hides the keyboard and posts HANDLER_LOGIN_HAS_NO_FOCUS.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    // 隐藏键盘
                    mSoftManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Message message = Message.obtain();
                    message.what = HANDLER_LOGIN_HAS_NO_FOCUS;
                    mHandler.sendMessage(message);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 初始化启动动画handler
     */
    private void initHandler() {
        // Created in onCreate on the main thread, so this Handler runs its callbacks there, and
        // message handling is delegated to this activity.
        mHandler = new Handler(this);
        // Posting defers the animation until the current onCreate work has finished.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                Animation translateAnimation = AnimationUtils.loadAnimation(ManagementLoginActivity.this, R.anim.translate_anim);
                mImgBackgroud.startAnimation(translateAnimation);
            }
        });
        // After 200 ms the focus listener is attached to the password and phone holders; the
        // merchant-code holder gets none.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mEditPassWordEt.setmOnEditTextFocusChangeListener(ManagementLoginActivity.this);
                mEditUserNameEt.setmOnEditTextFocusChangeListener(ManagementLoginActivity.this);
            }
        }, 200);
    }

    /**
     * 注册监听
     */
    private void registListener() {
        mUserNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_DONE is handled: it hides the keyboard and returns true to
                // consume the action, while other actions return false and keep their default
                // behaviour.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputManager = (InputMethodManager) textView
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(textView.getWindowToken(),
                            0);
                    return true;
                }
                return false;
            }
        });
        // The password field gets the same Done handling; the merchant-code field has none.
        mPassWordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputManager = (InputMethodManager) textView
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(textView.getWindowToken(),
                            0);
                    return true;
                }
                return false;
            }
        });
    }
}
