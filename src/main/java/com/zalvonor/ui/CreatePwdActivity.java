/*
 * Collects a new login password and an email address and submits them through
 * AccountBusiness.newLoginPwd. A click on the activate button runs a click animation and a
 * rapid-click check, then validates both fields. It then copies them into a PwdInfo and sends it.
 * On success a tips dialog appears whose confirm button broadcasts "updatePwdActiveStatu" and
 * closes the screen.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.common.wsbean.info.PwdInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.PasswordUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

public class CreatePwdActivity extends BaseActivity {
    @BindView(R.id.edt_pwd)
    EditText edt_password;
    @BindView(R.id.edt_email)
    EditText edt_email;
    private AccountBusiness accountBusiness = AccountBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pwd);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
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

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.btn_activate)
    public void doActivate(View v) {
        setViewClickAnimation(v);
        // The request is attempted only when ButtonUtil.isFastClick returns true; otherwise the
        // click does nothing beyond the animation.
        if (ButtonUtil.isFastClick()) {
            if (validate()) {
                PwdInfo pwdInfo = bindPwdInfoData();
                accountBusiness.newLoginPwd(pwdInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void o) {
                        AlertView.showTipsDialog(getString(R.string.activePwdSuccess), new ComfirmListener() {
                            @Override
                            public void doComfirm() {
                                // The broadcast goes out only after the user confirms the dialog,
                                // so listeners for this action react after the confirmation.
                                Intent intent = new Intent("updatePwdActiveStatu");
                                sendBroadcast(intent);
                                onBackPressed();
                            }
                        });
                    }
                });

            }
        }
    }


    private boolean validate() {
        // The password rules live in PasswordUtil. The first failing check shows its tip and
        // stops, so the email is checked only once the password passes.
        if (!PasswordUtil.isPasswordAvailable(edt_password.getEditableText().toString())) {
            ToastView.show(getString(R.string.toast_show_label12));
            return false;
        }
        // The email is checked only for being non-blank, not for format.
        if (!this.isNotEmpty(edt_email.getEditableText().toString())) {
            ToastView.show(getString(R.string.setEmailHint));
            return false;

        }

        return true;
    }

    //是否为空
    private boolean isNotEmpty(String text) {
        // Whitespace-only input counts as empty: "   " trims to "" and returns false.
        if ("".equals(text.trim())) {
            return false;
        }
        return true;
    }

    private PwdInfo bindPwdInfoData() {
        PwdInfo pwdInfo = new PwdInfo();

        // Values are sent as typed, without trimming, even though validation trimmed the email.
        pwdInfo.setChangePwd(edt_password.getEditableText().toString());
        pwdInfo.setUserMail(edt_email.getEditableText().toString());
        return pwdInfo;
    }


}
