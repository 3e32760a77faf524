/*
 * Lets the user turn cloud-printer authorization on or off for the current merchant. It starts or
 * stops PrinterService to match. getDatas reads the stored AuthorizePrintMerchantBean and checks
 * whether the merchant has changed since the last bind. Depending on the platform, a change either
 * stops the old binding or shows a tip naming the previous merchant. initViewValue then sets the
 * button state from the bean. The button runs doStop, or doStart, which rebinds over the network
 * or restarts the service with the same printer code. isAuthPrint is returned to the caller on
 * back or on dialog cancel.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.AuthorizePrintMerchantBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.CancelListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

public class PrintAuthorizeActivity extends BaseActivity {

    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.goHome)
    LinearLayout goHome;
    @BindView(R.id.tv_mertchantName)
    TextView tvMertchantName;
    @BindView(R.id.et_printerCode)
    EditText etPrinterCode;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tx_print_time_data)
    TextView txPrintTimeData;
    @BindView(R.id.tv_bindTip)
    TextView tvBindTip;
    @BindView(R.id.tv_stopTip)
    TextView tvStopTip;
    @BindView(R.id.tv_startService)
    TextView tvStartService;
    @BindView(R.id.tv_authCode)
    TextView tvAuthCode;

    private CloudPrinterBusiness cloudPrinterBusiness = CloudPrinterBusiness.shareInstance();
    private LocalParamers localParamers = LocalParamers.shareInstance();

    /**
     * Result flag passed back to the caller in the "isAuthPrint" extra.
     */
    private boolean isAuthPrint;
    private String memberCode;
    private String merchantName;
    /**
     * Bean for the current merchant; never null after getDatas.
     */
    private AuthorizePrintMerchantBean authMerchantBean;
    /**
     * Stored bean as first read; may be null, and is treated as the previously bound merchant.
     */
    private AuthorizePrintMerchantBean preMertBean;
    /**
     * When true, a successful bind offers the next step of adding a network printer.
     */
    private boolean noPrinter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printauthorize);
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
    public void onBackPressed() {
        // Whatever the user did, the caller gets RESULT_OK with the current authorization flag.
        Intent mIntent = new Intent();
        mIntent.putExtra("isAuthPrint", isAuthPrint);
        setResult(Activity.RESULT_OK, mIntent);
        super.onBackPressed();
    }

    @Override
    protected void getIntentParamers() {
        memberCode = LocalParamers.shareInstance().getMertCode();
        merchantName = getIntent().getStringExtra("merchantName");
        noPrinter = getIntent().getBooleanExtra("noPrinter", false);
        // Sets the merchant name here, so ButterKnife.bind must already have run.
        tvMertchantName.setText(merchantName);

    }

    @Override
    protected void getDatas() {
        authMerchantBean = cloudPrinterBusiness.getAuthMerchant();
        preMertBean = cloudPrinterBusiness.getAuthMerchant();
        if (null == authMerchantBean) {
            authMerchantBean = new AuthorizePrintMerchantBean();
        }
        isAuthPrint = authMerchantBean.isAuthStatus();
        //判断是否是之前的商户
        if (!localParamers.getPreMertCode().equals(memberCode)) {
            if (null != preMertBean && preMertBean.isAuthStatus()) {
                //yomo运营平台，之前的商户直接取消绑定打印机
                if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
                    // doStop also saves authMerchantBean with status false, so initViewValue then
                    // shows the start state.
                    doStop();
                } else {
                    //提示需要开启打印机
                    tvBindTip.setVisibility(View.VISIBLE);
                    showBindTip();
                }
            }
        } else if (null != preMertBean) {
            // Same merchant: pre-fills the printer code it used last time.
            etPrinterCode.setText(preMertBean.getPrinterScn());
        }
    }


    @Override
    protected void initViewValue() {
        // Bound state hides the code input and shows a red stop button; unbound shows the start
        // button.
        if (authMerchantBean.isAuthStatus()) {
            btnOpen.setBackgroundResource(R.drawable.alertbtn_redcolor_selector);
            btnOpen.setText(R.string.stop_to_use);
            tvStopTip.setVisibility(View.VISIBLE);
            tvStartService.setVisibility(View.VISIBLE);
            etPrinterCode.setVisibility(View.GONE);
            tvAuthCode.setVisibility(View.GONE);
        } else {
            btnOpen.setBackgroundResource(R.drawable.alertbtn_confirm_selector);
            btnOpen.setText(R.string.start_to_use);
        }
        // Shows the stored last print time and record count; doStop clears it.
        txPrintTimeData.setText(CommonApplication.getLastPrintTimeAndRepDateSize());
    }

    private void doStart(String printerScn) {
        // An active earlier binding is stopped locally, then bound again through the server with
        // the new code.
        if (preMertBean != null && preMertBean.isAuthStatus()) {  // 正在运行中
            //解绑并重新绑定新的打印机
            stopPrinterService();
            bindPrintMertAndStartPrinter(printerScn);
        } else {
            // Same code as the stored binding: restarts the service and marks the bean bound
            // without a network call.
            if (printerScn.equals(authMerchantBean.getPrinterScn())) { //开启进程去发请求，不需要再绑定一次，更换为停止按钮
                startPrinterService(memberCode);
                btnOpen.setBackgroundResource(R.drawable.alertbtn_redcolor_selector);
                btnOpen.setText(R.string.stop_to_use);

                bindSuccessStatus();

                isAuthPrint = true;
                if (null != preMertBean) {
                    // The earlier bean is saved as false before authMerchantBean is saved as true,
                    // so the true status is written last.
                    preMertBean.setAuthStatus(false);
                    cloudPrinterBusiness.saveAuthMerchant(preMertBean);
                }
                authMerchantBean.setAuthStatus(true);
                cloudPrinterBusiness.saveAuthMerchant(authMerchantBean);
                localParamers.savePrinterOpenFlag(true);
            } else {
                bindPrintMertAndStartPrinter(printerScn);
            }
        }
    }

    //停止使用、取消服务
    private void doStop() {
        stopPrinterService();
        CommonApplication.setLastPrintTimeAndRepDateSize("");
        isAuthPrint = false;
        btnOpen.setBackgroundResource(R.drawable.alertbtn_confirm_selector);
        txPrintTimeData.setText("");
        btnOpen.setText(R.string.start_to_use);
        tvStopTip.setVisibility(View.GONE);
        tvStartService.setVisibility(View.GONE);
        etPrinterCode.setVisibility(View.VISIBLE);
        tvAuthCode.setVisibility(View.VISIBLE);
        authMerchantBean.setAuthStatus(false);
        cloudPrinterBusiness.saveAuthMerchant(authMerchantBean);
    }

    //开启使用/停止使用
    @OnClick(R.id.btn_open)
    public void openOrStopUse() {
        // One button both starts and stops; the bean's status picks the action.
        if (authMerchantBean.isAuthStatus()) { //已绑定
            doStop();
        } else {//未绑定
            String printerScn = etPrinterCode.getText().toString().trim();
            // A blank code entered or code made only of spaces is rejected before any stop or
            // network call.
            if (ValidateUtil.validateEmpty(printerScn)) {
                ToastView.show(getString(R.string.input_authorize_tip));
                return;
            } else {
                doStart(printerScn);
            }

        }
    }

    //绑定打印机并启动打印机
    private void bindPrintMertAndStartPrinter(String printerScn) {
        // Disabled during the request to block repeat taps; both callbacks enable it again.
        btnOpen.setEnabled(false);
        cloudPrinterBusiness.getBindPrintMert(printerScn, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult yoShopOrderResult) {

                if (preMertBean != null) {
                    preMertBean.setAuthStatus(false);
                    cloudPrinterBusiness.saveAuthMerchant(preMertBean);
                }

                btnOpen.setBackgroundResource(R.drawable.alertbtn_redcolor_selector);
                btnOpen.setText(R.string.stop_to_use);
                btnOpen.setEnabled(true);

                authMerchantBean.setMerchantCode(memberCode);
                // The key from the bind response is kept with the printer code and merchant code,
                // so the bind can be reused later.
                authMerchantBean.setPrinterApiKey(yoShopOrderResult.getPoKeyId());
                authMerchantBean.setPrinterScn(printerScn);
                authMerchantBean.setAuthStatus(true);

                cloudPrinterBusiness.saveAuthMerchant(authMerchantBean);
                localParamers.savePrinterOpenFlag(true);
                isAuthPrint = true;
                startPrinterService(memberCode);

                // Records this merchant as the previous one, so the next getDatas sees no merchant
                // change.
                localParamers.savePreMertCode(memberCode);
                localParamers.savePreMertName(merchantName);
                bindSuccessStatus();
                Loading.cancel();
                tvBindTip.setVisibility(View.GONE);
                if (noPrinter) {
                    AlertView.showConfirmDialog(getString(R.string.start_success), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            //跳转到网络打印机绑定页面
                            Intent intent = new Intent(PrintAuthorizeActivity.this, AddNetPrinterActivity.class);
                            // Without the dialog, the activity stays open in the stopped-tip
                            // state.
                            intent.setFlags(Activity.RESULT_FIRST_USER);
                            startActivity(intent);
                            finish();
                        }
                    }, new CancelListener() {
                        @Override
                        public void doCancel() {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("isAuthPrint", isAuthPrint);
                            setResult(Activity.RESULT_OK, mIntent);
                            finish();
                        }
                    });
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                // Failure leaves the stored bean and the service untouched.
                ToastView.showFaild(error.getErrorMessage());
                Loading.cancel();
                btnOpen.setEnabled(true);

            }
        });
    }

    public void stopPrinterService() {
        // The action plus this app's package gives an intent that startService and stopService
        // accept on current Android versions.
        Intent intent = new Intent();
        intent.setAction("com.zalvonor.service.PrinterService");
        intent.setPackage(getPackageName());
        stopService(intent);
    }

    public void startPrinterService(String memberCode) {
        Intent intent = new Intent();
        intent.setAction("com.zalvonor.service.PrinterService");
        // The service receives the merchant code in the "merchantCode" extra.
        intent.putExtra("merchantCode", memberCode);
        intent.setPackage(getPackageName());
        startService(intent);
    }

    /**
     * Shows the same views as a stored bound state does in initViewValue; doStop reverses it.
     */
    private void bindSuccessStatus() {
        tvStopTip.setVisibility(View.VISIBLE);
        tvStartService.setVisibility(View.VISIBLE);
        etPrinterCode.setVisibility(View.GONE);
        tvAuthCode.setVisibility(View.GONE);
    }

    private void showBindTip() {
        String startTip = getString(R.string.start_tip);
        // Span offsets come from the template; the comma index is shifted by the replacement length. The first 'x' must start "xxx",
        // so the name begins at the same index in text. The template must contain 'x' and ',';
        // otherwise an index of -1 makes setSpan throw.
        int spaceInx = startTip.indexOf(",");
        int tipInx = startTip.indexOf("x");
        // The padding spaces count in the length used to offset both span ends.
        String newMerName = " " + localParamers.getPreMertName() + " ";
        String text = startTip.replace("xxx", newMerName);
        // Example: if newMerName is " AB " (length 4), a comma at index 12 moves to 13.
        spaceInx += newMerName.length() - "xxx".length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Four spans in order: gray before the name, black name, gray up to spaceInx + 4, then red
        // to the end.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), 0, tipInx, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), tipInx, tipInx + newMerName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), tipInx + newMerName.length(), spaceInx + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.back_red)), spaceInx + 4, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvBindTip.setText(spannableString);
    }

}
