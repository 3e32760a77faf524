/*
 * Final step of phone activation, where the user enters the SMS code. On tap the code is
 * validated, and an ActiveAcctInfo is built from the intent values, the local UUID and the token
 * from DysnCodeInfo. The request is then sent to either the re-activation or the first-activation
 * service, chosen by the isPhoneCodeExist extra. A non-null success result shows a dialog. Its
 * confirm action passes the returned token and phone to the PhoneGap activity, saves both locally
 * and closes every registered activity. On error the loading indicator is dismissed and the error
 * message is toasted.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.PhoneGapApplication;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CountryCodeBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ActiveAcctInfo;
import com.zalvonor.common.wsbean.info.DysnCodeInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

public class SmsVerificationActivity extends BaseActivity {

    @BindView(R.id.et_SMSCode)
    EditText etSMSCode;

    /**
     * countryCode and phoneCode come from the intent. They are sent in the request and, after
     * success, combined into the saved bound phone number.
     */
    private String countryCode;
    private String phoneCode;
    /**
     * Must be present in the intent, because activateClick reads its token id without a null
     * check.
     */
    private DysnCodeInfo dysnCodeInfo;
    private String verificationCode;
    /**
     * Chooses between reActivePersonAccount (true) and activePersonAccount (false). It defaults to
     * false when the extra is absent.
     */
    private boolean phoneCodeExist;

    private CountryCodeBusiness countryCodeBusiness = CountryCodeBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smsverification);

        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // Registers this screen so the removeALLActivity call after a confirmed activation closes
        // it too.
        CommonApplication.getInstance().addActivity(SmsVerificationActivity.this);
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        countryCode = intent.getStringExtra("CountryCode");
        phoneCode = intent.getStringExtra("PhoneCode");
        verificationCode = intent.getStringExtra("VerificationCode");
        dysnCodeInfo = (DysnCodeInfo) intent.getSerializableExtra("DysnCodeInfo");

        phoneCodeExist = intent.getBooleanExtra("isPhoneCodeExist", false);// 判断手机号是否已经存在
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.btn_activate)
    public void activateClick() {
        // When validation fails a toast has already been shown, and no request or loading
        // indicator is started.
        if (validate()) {
            ActiveAcctInfo activeAcctInfo = new ActiveAcctInfo();
            activeAcctInfo.setCountryCode(countryCode);
            activeAcctInfo.setPhoneCode(phoneCode);
            // The notice id is the device's locally stored UUID.
            activeAcctInfo.setNoticeId(LocalParamers.shareInstance().getLocalUUid());
            // Sends the same trimmed text that validate checked.
            activeAcctInfo.setSmsCode(etSMSCode.getText().toString().trim());
            activeAcctInfo.setPhoneIm(dysnCodeInfo.getTokenId());

            // Shown once per tap. It is dismissed on error, on a null result, or when the success
            // dialog is confirmed.
            Loading.show();

            if (phoneCodeExist) {
                countryCodeBusiness.reActivePersonAccount(activeAcctInfo, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(final YPRestResult result) {
                        // A null result shows no dialog and only dismisses the loading indicator;
                        // otherwise it is cancelled inside the dialog's confirm action.
                        if (result != null) {
                            AlertView.showTipsDialog(getString(R.string.activationSuccess), new ComfirmListener() {
                                @Override
                                public void doComfirm() {
                                    Loading.cancel();
                                    // Uses the static phoneGapActivity reference, which must be
                                    // set by then, and passes the token from the result.
                                    PhoneGapApplication.phoneGapActivity.sendTokenAndPhoneToJs(result.getImeCode(), countryCode, phoneCode);
                                    LocalParamers.shareInstance().saveYPToken(result.getImeCode());
                                    // Stores country code and phone concatenated, for example "86"
                                    // and "12345" become "8612345".
                                    LocalParamers.shareInstance().saveBindPhoneNum(countryCode + phoneCode);
                                    CommonApplication.getInstance().removeALLActivity();//关闭所有已经开启的页面
                                }
                            });
                        } else {
                            Loading.cancel();
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        Loading.cancel();
                        ToastView.showFaild(error.getErrorMessage());
                    }
                });
            } else {
                // First-time activation. The success, null and error handling is the same as in
                // the re-activation branch.
                countryCodeBusiness.activePersonAccount(activeAcctInfo, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(final YPRestResult result) {
                        if (result != null) {
                            AlertView.showTipsDialog(getString(R.string.activationSuccess), new ComfirmListener() {
                                @Override
                                public void doComfirm() {
                                    Loading.cancel();
                                    PhoneGapApplication.phoneGapActivity.sendTokenAndPhoneToJs(result.getImeCode(), countryCode, phoneCode);
                                    LocalParamers.shareInstance().saveYPToken(result.getImeCode());
                                    LocalParamers.shareInstance().saveBindPhoneNum(countryCode + phoneCode);
                                    CommonApplication.getInstance().removeALLActivity();//关闭所有已经开启的页面
                                }
                            });
                        } else {
                            Loading.cancel();
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        Loading.cancel();
                        ToastView.showFaild(error.getErrorMessage());
                    }
                });
            }
        }
    }

    /**
     * Returns true only when both checks pass. Each failing check shows its own toast and returns
     * false at once.
     */
    private boolean validate() {
        if (ValidateUtil.validateEmpty(etSMSCode)) {
            ToastView.show(getString(R.string.inputSmsCode));
            return false;
        }
        // Rejects the code whenever ValidateUtil.validatePureDigits returns true for the trimmed
        // input.
        if (ValidateUtil.validatePureDigits(etSMSCode.getText().toString().trim())) {
            ToastView.show(getString(R.string.smscdint));
            return false;
        }

        return true;
    }
}
