/*
 * Login screen for a returning account. It greets the user by nickname and avatar, checks that a
 * password was typed, and calls AccountBusiness.login, moving to HomePageActivity on success. A
 * forgotten password goes through a confirm dialog to AccountBusiness.resetPassword. The back key
 * asks whether to quit the whole app instead of closing only this screen.
 */
package com.zalvonor.ui;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.db.PersonAccDB;
import com.zalvonor.common.localstore.localbean.PersonAccBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PersonAccInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

public class AccountLoginActivity extends BaseActivity {

    /**
     * Shared AccountBusiness instance, used for login, password reset and loading the avatar.
     */
    private AccountBusiness accountBusiness = AccountBusiness.shareInstance();
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.tx_welcomTip)
    TextView tx_welcomTip;
    @BindView(R.id.headImg)
    ImageView headImg;
    /**
     * Filled in by validate just before login, which sends this value.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    public void onBackPressed() {
        try {
            confirmExitApp();
        } catch (Exception e) {

        }
    }

    private void confirmExitApp() {
        String msg = getString(R.string.close_dialog_msg);
        String sureText = getString(R.string.close_dialog_ok);
        String concelText = getString(R.string.close_dialog_cancel);
        // Only the confirm button gets a listener; cancel is given null.
        AlertView.showConfirmDialog(msg, sureText, new ComfirmListener() {
            @Override
            public void doComfirm() {
                exitApp();
            }
        }, concelText, null);
    }

    private void exitApp() {
        // Exit marks the session with the "onDestroy" identity and drops the cached merchant info
        // before leaving.
        LocalParamers.shareInstance().setOnDestroyIdetity("onDestroy");
        CommonApplication.getInstance().setManagementMerchantInfo(null);
        // The home intent brings the launcher to the front first. Then this package's background
        // processes are killed, the activity is finished, and the VM ends with System.exit(0).
        Intent home = new Intent(Intent.ACTION_MAIN);

        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        activityManager.killBackgroundProcesses(getPackageName());

        AccountLoginActivity.this.finish();

        System.exit(0);
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void initViewValue() {
        setWelComTip();
    }

    private void setWelComTip() {
        String accom = "";
        PersonAccBean personAccBean;
        PersonAccInfo personAccInfo = CommonApplication.getInstance().getPersonAccInfo();
        // The in-memory account is used only when it exists and has a non-empty nickname.
        // Otherwise the nickname and avatar come from the PersonAccDB record.
        if (personAccInfo == null || ValidateUtil.validateEmpty(personAccInfo.getNkName())) {
            personAccBean = PersonAccDB.shareInstance().getPersonAccBean();
            accom = personAccBean.getNkName();
            accountBusiness.setUserIcon(personAccBean.getImgUrl(),headImg);
        } else {
            accom = personAccInfo.getNkName();
            accountBusiness.setUserIcon(personAccInfo.getImgUrl(),headImg);
        }
        // Two spaces separate the name from the greeting. For example, nickname "Lee" gives "Lee
        // " followed by the welcomToYp string.
        accom += "  ";
        accom = accom + getString(R.string.welcomToYp);
        tx_welcomTip.setText(accom);
    }

    private boolean validate() {
        // Stores the typed text in the password field as a side effect. When the text is empty, a
        // toast asks for it.
        password = edt_password.getEditableText().toString();
        if (ValidateUtil.validateEmpty(password)) {
            ToastView.showNormalTips(getString(R.string.setPwdHint));
            return false;
        }
        return true;
    }

    @OnClick(R.id.bt_forgeetPwd)
    public void doForgetPwdClick() {
        // The dialog opens only when ButtonUtil.isFastClick() returns true. The reply text is then
        // shown as a success toast, with 3000 as its duration argument.
        if (ButtonUtil.isFastClick()) {
            String msg = getString(R.string.cnfRstpwd);
            AlertView.showConfirmDialog(msg, new ComfirmListener() {
                @Override
                public void doComfirm() {
                    accountBusiness.resetPassword(new SuccessListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastView.showSuccess(data, 3000);
                        }
                    });
                }
            });
        }
    }

    @OnClick(R.id.bt_login)
    public void doLoginClick() {
        // Both checks must pass. Because validate runs second, a rejected click never reads the
        // password.
        if (ButtonUtil.isFastClick() && validate()) {
            Loading.show();
            doHideKeyboardClick();
            accountBusiness.login(password, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void data) {
                    Intent intent = new Intent(AccountLoginActivity.this, HomePageActivity.class);
                    // If a HomePageActivity is already in the task, CLEAR_TOP removes the
                    // activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Loading.cancel();
                    AccountLoginActivity.this.finish();
                }
            });
        }
    }

    /**
     * Hides the soft keyboard using the decor view's window token, whichever field has focus.
     */
    public void doHideKeyboardClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
