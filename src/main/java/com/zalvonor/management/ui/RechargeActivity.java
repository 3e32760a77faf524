/*
 * Lets the user top up a refill card by entering or scanning its card number and typing an amount,
 * then submitting both through RefillCardBusiness.refillCardMt. The launching intent can supply
 * "cashValue" and "checkCode" extras, which show the available balance and prefill the card
 * number. The scan screen can send back the same two extras through onActivityResult. The scan
 * button asks for camera and fine-location permission on API 23 and later, and the EasyPermissions
 * callbacks resume or abandon the scan. A successful top-up shows a dialog with the new balance,
 * and confirming it closes the screen.
 */
package com.zalvonor.management.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.RefillCardBusiness;
import com.zalvonor.management.ui.scan.summiscan.RefillCardScanBySunMiActivity;
import com.zalvonor.management.ui.scan.zxingscan.RefillCardScanByZXingActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;
import com.zalvonor.management.wsbean.result.MemberCardTxResult;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class RechargeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_cardNo)
    EditText et_cardNo;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.available_balance)
    TextView available_balance;

    /**
     * Filled from the launching intent. A non-null cashValue is what makes the balance line
     * visible and copies checkCode into the card-number field.
     */
    private String cashValue;
    private String checkCode;

    /**
     * Passed to EasyPermissions when asking for the scan permissions. Neither permission callback
     * below reads the request code back.
     */
    private final int REQUESTPERMISSION_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the binding searches the content
        // already set. getIntentParamers must run before initViewValue, which reads the fields it
        // fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * Sent with the scan activity launch. onActivityResult ignores any result that lacks this
     * code, is not RESULT_OK, or has no data.
     */
    private final int REQUEST_CODE = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // These locals shadow the fields of the same names. A scan updates only the views and
            // leaves the stored intent values unchanged.
            String cashValue = data.getStringExtra("cashValue");
            String checkCode = data.getStringExtra("checkCode");
            // If cashValue is absent, a returned checkCode is also ignored and the screen stays as
            // it was.
            if (cashValue != null) {
                available_balance.setVisibility(View.VISIBLE);
                available_balance.setText(getString(R.string.available_balance) + " " + cashValue);
                et_cardNo.setText(checkCode);
            }
        }
    }


    @Override
    protected void getIntentParamers() {
        cashValue = getIntent().getStringExtra("cashValue");
        checkCode = getIntent().getStringExtra("checkCode");
    }

    @Override
    protected void initViewValue() {
        if (cashValue != null) {
            available_balance.setVisibility(View.VISIBLE);
            available_balance.setText(getString(R.string.available_balance) + " " + cashValue);
            et_cardNo.setText(checkCode);
        }
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initProperty() {
        ValidateUtil.decimalPlaces(et_amount);
    }

    @OnClick(R.id.btn_confirm)
    public void doConfirmClick() {
        // The fast-click guard is checked only after both fields pass judgeEmpty, so an empty form
        // always gets its toast.
        if (judgeEmpty()) {
            if (ButtonUtil.isFastClick()) {
                // Both values are sent as raw text. No number parsing or range check is done here.
                String cardNo = et_cardNo.getText().toString();
                String amount = et_amount.getText().toString();
                // Only a success listener is given, so this activity has no code path for a failed
                // top-up.
                RefillCardBusiness.shareInstance().refillCardMt(cardNo, amount, new SuccessListener<MemberCardTxResult>() {
                    @Override
                    public void onSuccess(MemberCardTxResult result) {
                        AlertView.showTipsDialog(getString(R.string.refillSuccess) + " " + getString(R.string.available_capbalance) + result.getCashValue(), new ComfirmListener() {
                            @Override
                            public void doComfirm() {
                                // Confirming the success dialog closes the screen, so each
                                // successful top-up ends this activity.
                                finish();
                            }
                        });
                    }
                });
            }
        }
    }

    @OnClick(R.id.ll_parent)
    public void doHideKeyboard(View view) {
        // Takes the window token from the tapped background view, which hides the keyboard for
        // whichever field currently has it.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R.id.tv_scan)
    public void doScanClick() {
        if (ButtonUtil.isFastClick()) {
            // Runtime permission checks apply from API 23. Below that, the scan starts straight
            // away.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(context, perms)) {
                    doScanTopUpOperate();
                } else {
                    // The result of this request comes back through onPermissionsGranted or
                    // onPermissionsDenied.
                    EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, perms);
                }
            } else {
                doScanTopUpOperate();
            }
        }
    }


    /**
     * Chooses the scanner from Configuration.APP_PLATFORM: PLATFORM_YOPOINT uses the ZXing screen
     * and PLATFORM_YOMO uses the SunMi screen.
     */
    private void doScanTopUpOperate() {
        Intent intent=new Intent();
        if(Configuration.APP_PLATFORM== PlatformEnum.PLATFORM_YOPOINT){
            intent = new Intent(this, RefillCardScanByZXingActivity.class);
        }else if(Configuration.APP_PLATFORM== PlatformEnum.PLATFORM_YOMO){
            intent = new Intent(this, RefillCardScanBySunMiActivity.class);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * Checks the card number before the amount, so when both are empty only the card-number toast
     * appears.
     */
    private boolean judgeEmpty() {
        if (ValidateUtil.validateEmpty(et_cardNo)) {
            ToastView.show(getString(R.string.recharge_cardno_tip));
            return false;
        }
        if (ValidateUtil.validateEmpty(et_amount)) {
            ToastView.show(getString(R.string.recharge_amount_tip));
            return false;
        }
        return true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Checks both permissions again, because this callback can report a partial grant. The
        // scan starts only when both are held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            doScanTopUpOperate();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial of either permission opens a dialog that leads to the app's settings screen.
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.permission_tip1)).build().show();
    }
}
