/*
 * Lets the user turn YP into cash in the currency given by the currcyCode extra. getDatas runs on
 * every resume: it fills the balance and rate views from getYpRedeemCashInfo and updates the
 * app-wide cached YP. convertClick later reads the redeemable count back from tvCanRedeemCount and
 * the rate from redeemCash, so it depends on a finished fetch. After a confirm dialog, the
 * redemption goes to anywhereCashRedeem, and a success code triggers a fresh fetch. Other buttons
 * open related screens, one of them behind the READ_CONTACTS permission, handled through
 * EasyPermissions.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AnywhereBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.result.AnywhereCashResult;
import com.zalvonor.common.wsbean.result.RedeemInfoResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class RedeemActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    //显示YP的数量
    @BindView(R.id.tv_pinyCount)
    TextView tvPinyCount;
    //显示YP兑换成CNY的数量
    @BindView(R.id.tv_cnyCount)
    TextView tvCnyCount;
    //显示输入YP的数量
    @BindView(R.id.et_inputPinyCount)
    EditText etInputPinyCount;
    //显示当前CNY可以的兑换数量
    @BindView(R.id.tv_currentCnyCount)
    TextView tvCurrentCnyCount;
    //显示当前可使用YP兑幻的数量
    @BindView(R.id.tv_canRedeemCount)
    TextView tvCanRedeemCount;
    /**
     * Two fixed decimals with at least one integer digit, e.g. 6 becomes "6.00" and 0.5 becomes
     * "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    //兑换字符串
    private String redeemCash ;
    /**
     * Read from the intent once; used for the rate request and in the confirm text.
     */
    private String currcyCode;

    private AnywhereBusiness anywhereBusiness = AnywhereBusiness.shareInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(RedeemActivity.this);
        initProperty();
        getIntentParamers();
        initViewValue();
    }

    /**
     * Fetching here refreshes the balances every time the screen returns to the foreground.
     * onResume also follows onCreate, so the first load happens here too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDatas();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        currcyCode = getIntent().getStringExtra("currcyCode");
    }

    @Override
    protected void getDatas() {
        // Only a success listener is given, so the views keep their previous text unless a result
        // arrives.
        anywhereBusiness.getYpRedeemCashInfo(currcyCode ,new SuccessListener<RedeemInfoResult>() {
            @Override
            public void onSuccess(RedeemInfoResult result) {
                // getCash is the per-YP rate. It is shown next to the currency and stored in
                // redeemCash, which convertClick multiplies by the YP entered.
                tvCnyCount.setText(result.getCur()+" "+result.getCash());
                tvPinyCount.setText(result.getYp());
                tvCurrentCnyCount.setText(result.getAccAmt());
                // This text is the limit convertClick checks against; it is parsed back there with
                // Integer.parseInt.
                tvCanRedeemCount.setText(result.getAccyp());
                redeemCash=result.getCash();
                // An empty accyp counts as 0. Any other text is parsed with Long.valueOf, which
                // throws NumberFormatException if it is not a whole number.
                long yp = ValidateUtil.validateEmpty(result.getAccyp())?0:Long.valueOf(result.getAccyp());
                CommonApplication.getInstance().getPersonAccInfo().setYp(yp);
            }
        });
    }


    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.tv_convert)
    public void convertClick() {
        // The body runs only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {

            final String ypValue = etInputPinyCount.getText().toString().trim();
            final String canRedeemText = tvCanRedeemCount.getText().toString().trim();
            int canRedeemValue = ValidateUtil.validateEmpty(canRedeemText) ? 0 : Integer.parseInt(canRedeemText);
            int tempYpValue = 0;
            // tempYpValue stays 0 for empty input, for "0", and for text that fails
            // validateZeroAndPositiveInteger. All three are rejected as an empty amount below,
            // unless the limit check fires first.
            if(!ValidateUtil.validateEmpty(ypValue) && ValidateUtil.validateZeroAndPositiveInteger(ypValue)) {
                if (ypValue.equals("0")) {
                    tempYpValue = 0;
                } else {
                    tempYpValue = Integer.parseInt(ypValue);
                }
            }
            // The limit check comes first. With a limit of 50, an input of 80 shows the
            // insufficient message. With a limit of 0 or no limit text, every input gets this
            // message, even an empty one.
            if (ValidateUtil.validateEmpty(canRedeemText) || canRedeemValue == 0 || tempYpValue > canRedeemValue) {
                ToastView.show(getString(R.string.canRedeemInsufficient));
                return;
            }

            // Reached only with a positive limit and an amount within it; this catches empty, zero
            // and invalid amounts.
            if (ValidateUtil.validateEmpty(ypValue) || tempYpValue <= 0) {
                ToastView.show(getString(R.string.redeemYpNull));
                return;
            }

            // A missing rate becomes 0 here.
            float fRedeemCash = ValidateUtil.validateEmpty(redeemCash) ? 0 : Float.parseFloat(redeemCash);

            // && binds tighter than ||, so the dialog opens whenever redeemCash is non-empty. With
            // an empty rate, the click ends here with no message.
            if(!ValidateUtil.validateEmpty(redeemCash) || fRedeemCash > 0 && !ValidateUtil.validateEmpty(currcyCode)){
                // Example: a rate of 0.05 and 120 YP give 6.0, formatted as "6.00". The product is
                // computed in float.
                float cashResult = fRedeemCash * tempYpValue;
                String cashResultValue = df.format(cashResult);
                // $@yp gets the amount exactly as typed; $@cash gets the currency code, a space
                // and the formatted total.
                AlertView.showConfirmDialog(getString(R.string.redeemYpToCashTips).replace("$@yp", ypValue).replace("$@cash", new StringBuffer(currcyCode).append(" ").append(cashResultValue).toString()), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // The trimmed input string is sent, not the parsed number.
                        anywhereBusiness.anywhereCashRedeem(ypValue, new SuccessListener<AnywhereCashResult>() {
                            @Override
                            public void onSuccess(AnywhereCashResult result) {
                                // Only result code "00" counts as success. On success, getDatas
                                // reloads the balances and the input is cleared.
                                if(result.getRcd().equals("00")){
                                    getDatas();
                                    etInputPinyCount.setText("");
                                    AlertView.showTipsDialog(getString(R.string.redeemSuccess), new ComfirmListener() {
                                        @Override
                                        public void doComfirm() {

                                        }
                                    });
                                }else{
                                    AlertView.showTipsDialog(getString(R.string.redeemFail), new ComfirmListener() {
                                        @Override
                                        public void doComfirm() {

                                        }
                                    });
                                }
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError error) {
                                // Network errors show the fail text followed by the error's
                                // message.
                                ToastView.showFaild(getString(R.string.redeemFail)+" "+error.getErrorMessage());
                            }
                        });
                    }
                });
            }
        }
    }

    @OnClick(R.id.ll_requestCode)
    public void requestCodeClick() {
        Intent intent = new Intent(this, RequestCodeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_getAll)
    public void getAllClick() {
        // Before Android 6.0, permissions are granted at install, so the screen opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_CONTACTS};
            if (EasyPermissions.hasPermissions(context, perms)) {
                Intent intent = new Intent(this, AnywhereGetTogetherActivity.class);
                startActivity(intent);
            } else {
                // Uses request code 0. The answer arrives in onRequestPermissionsResult, which
                // hands it to EasyPermissions to call onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(context, getString(R.string.permission_tip),0, perms);
            }
        } else {
            Intent intent = new Intent(this, AnywhereGetTogetherActivity.class);
            startActivity(intent);

        }
    }

    @OnClick(R.id.ll_getFromFriend)
    public void getFromFriendlClick() {
        Intent intent=new Intent(this, YoBuddyActivity.class);
        // Passes AskYobuddyYoPointFunction under the "SelectedFunctionEnums" key as a Serializable
        // extra.
        intent.putExtra("SelectedFunctionEnums", YoBuddyActivity.SelectedFunctionEnums.AskYobuddyYoPointFunction);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions needs this forwarding; without it, the two callbacks below are never
        // called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 0 is ever made in this class, so any grant opens
        // AnywhereGetTogetherActivity.
        Intent intent = new Intent(this, AnywhereGetTogetherActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, a dialog offers to open the app's system settings, where the permission can
        // be granted by hand.
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.permission_tip1)).build().show();
    }
}
