/*
 * Offers two actions. Activate asks AccountBusiness to enable the password, shows a success tip,
 * and once that is confirmed broadcasts the status change and leaves. Change opens the
 * change-password screen. The BaseActivity set-up steps have nothing to do here.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

/**
 * 启用登录密码：密码已创建但未启用时进入。可启用密码，或去修改密码。
 */
public class ActivatePwdActivity extends BaseActivity {

    private AccountBusiness accountBusiness = AccountBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_pwd);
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

    @OnClick(R.id.bt_activate)
    public void doActivateClick() {
        // Acts only when ButtonUtil.isFastClick returns true, like the other buttons.
        if (ButtonUtil.isFastClick()) {
            // The password already exists on the server; activating only turns it on locally.
            accountBusiness.activatePwd();
            // The success tip follows the call directly; no answer from activatePwd is read.
            AlertView.showTipsDialog(getString(R.string.activePwdSuccess), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    // The same action CreatePwdActivity sends, so the "my" page shows the new state.
                    Intent intent = new Intent("updatePwdActiveStatu");
                    // The broadcast goes out before the screen closes, so listeners learn of the
                    // change either way.
                    sendBroadcast(intent);
                    onBackPressed();
                }
            });
        }
    }

    @OnClick(R.id.bt_changePassword)
    public void doChangePasswordClick() {
        if (ButtonUtil.isFastClick()) {
            // Opened on top of this screen, which stays in the back stack.
            startActivity(new Intent(this, ChangePwdActivity.class));
        }
    }
}
