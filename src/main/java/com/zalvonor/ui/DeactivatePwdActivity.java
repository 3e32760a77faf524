/*
 * Turns off the login password after the user re-enters it. The typed text goes untrimmed to
 * AccountBusiness.deactivatePwd. On success a tip dialog appears, and only when it is confirmed
 * does the screen broadcast "updatePwdActiveStatu" and go back. Every error shows the same
 * wrong-password toast, whatever the network error said.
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
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

/**
 * 停用登录密码：输入当前登录密码确认后停用。
 */
public class DeactivatePwdActivity extends BaseActivity {

    /**
     * Shared business instance that performs the deactivation.
     */
    private AccountBusiness accountBusiness = AccountBusiness.shareInstance();

    @BindView(R.id.et_oldPwd)
    EditText et_oldPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deactivate_pwd);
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

    @OnClick(R.id.bt_confirm)
    public void doDeactivateClick(View v) {
        // The request is sent only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            setViewClickAnimation(v);
            // No local check is made, so an empty field is sent as an empty string, and spaces are
            // kept.
            String loginPwd = et_oldPwd.getEditableText().toString();
            // The entered password is checked against the one stored at login.
            accountBusiness.deactivatePwd(loginPwd, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    AlertView.showTipsDialog(getString(R.string.deactivePwdSuccess), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            // The broadcast waits for the dialog confirmation, so listeners update
                            // as this screen leaves.
                            Intent intent = new Intent("updatePwdActiveStatu");
                            sendBroadcast(intent);
                            onBackPressed();
                        }
                    });
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError netWorkError) {
                    // The NetWorkError's own message is ignored.
                    ToastView.show(getString(R.string.pwderror));
                }
            });
        }
    }
}
