/*
 * Lets the signed-in user change the login password. The email field is prefilled from
 * LocalParamers. On a confirm click, the four fields are read and checked in validate; if they
 * pass, the old password, new password and email go to AccountBusiness.changeLoginPwd. Success
 * shows a toast and goes back; failure shows the server's error message.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PwdInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.PasswordUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

/**
 * 修改密码
 */

public class ChangePwdActivity extends BaseActivity {
    private AccountBusiness accountBusiness = AccountBusiness.shareInstance();
    private LocalParamers localParamers = LocalParamers.shareInstance();
    @BindView(R.id.et_oldPwd)
    EditText et_oldPwd;
    @BindView(R.id.et_newPwd)
    EditText et_newPwd;
    @BindView(R.id.et_retypeNewPwd)
    EditText et_retypeNewPwd;
    @BindView(R.id.edt_email)
    EditText edt_email;
    /**
     * Filled only by getEditTextValue, which validate runs first, so bindPwdInfoData depends on
     * validate having run just before it.
     */
    private String oldPwd = "";
    private String newPwd = "";
    private String retypeNewPwd = "";
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initViewValue() {
        String localAccountEmail = localParamers.getLocalAccountEmail();
        edt_email.setText(localAccountEmail);
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    private boolean validate() {
        /**
         * 1.判断旧密码是否输入正确
         * 2.判断新密码是否符合规范
         * 3.判断重复密码是否符合规范
         * 4.判断email是否为空
         */
        //获取editTextValue
        getEditTextValue();
        // Exact, case-sensitive match against the locally stored login password, with no trimming.
        String localAccountLoginPwd = localParamers.getLocalAccountLoginPwd();
        if (!oldPwd.equals(localAccountLoginPwd)) {
            ToastView.show(getString(R.string.pwderror));
            return false;
        }
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown
        // per attempt.
        if (!PasswordUtil.isPasswordAvailable(newPwd)) {
            ToastView.show(getString(R.string.toast_show_label12));
            return false;
        }
        if (!PasswordUtil.isConfirmPasswordAvailable(newPwd, retypeNewPwd)) {
            ToastView.show(getString(R.string.toast_show_label13));
            return false;
        }
        if ("".equals(email.trim())) {
            ToastView.show(getString(R.string.toast_show_label23));
            return false;
        }
        return true;
    }

    @OnClick(R.id.bt_confirm)
    public void doChangePws(View v) {
        // Animation, validation and the request all run only when ButtonUtil.isFastClick() returns
        // true.
        if (ButtonUtil.isFastClick()) {
            setViewClickAnimation(v);
            if (validate()) {
                // Only the old password, new password and email are sent; the retyped password is
                // used only in validation.
                PwdInfo pwdInfo = bindPwdInfoData();
                accountBusiness.changeLoginPwd(pwdInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ToastView.showSuccess(getString(R.string.edit_successfully), 2000);
                        onBackPressed();
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError netWorkError) {
                        ToastView.showFaild(netWorkError.getErrorMessage());
                    }
                });
            }
        }
    }

    private void getEditTextValue() {
        oldPwd = et_oldPwd.getEditableText().toString();
        newPwd = et_newPwd.getEditableText().toString();
        retypeNewPwd = et_retypeNewPwd.getEditableText().toString();
        email = edt_email.getEditableText().toString();
    }

    private PwdInfo bindPwdInfoData() {
        PwdInfo pwdInfo = new PwdInfo();
        pwdInfo.setOldPwd(oldPwd);
        pwdInfo.setChangePwd(newPwd);
        pwdInfo.setUserMail(email);
        return pwdInfo;
    }

}
