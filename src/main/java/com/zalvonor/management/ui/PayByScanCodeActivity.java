/*
 * Shows a QR code that the customer scans to pay an order, then polls until the order is reported
 * paid. onCreate reads the order and the chosen payment name from the intent. Depending on which
 * string resource the name matches, it either builds a QR locally from order fields or asks the
 * server for one, polling every 500 ms until a QR URL arrives. Once a QR is shown, a second timer
 * polls order status every 3 s; on a paid status it opens SettleSuccessActivity and finishes. Each
 * timer has a flag so only one request is outstanding at a time, and both timers are cancelled in
 * onDestroy.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherGwQrcodeInfo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.YoCashConfirmResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.business.PaymentBusiness;
import com.zalvonor.management.constants.dim.PayStatusEnum;
import com.zalvonor.utils.CreateQRCodeUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PayByScanCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_wifiQrCode)
    ImageView ivWifiQrCode;
    @BindView(R.id.tv_wechatAndAlipayTip)
    TextView tv_wechatAndAlipayTip;
    @BindView(R.id.iv_yopoint)
    ImageView ivYopoint;
    private PaymentBusiness paymentBusiness = PaymentBusiness.shareInstance();
    /**
     * Order passed in by the caller; its txKeyid is the key for the pre-pay, QR, status and cancel
     * requests.
     */
    private GetPoResult poResult;
    /**
     * Codes stored in payWay; only YOPOINTPAY is tested, in onBackPressed.
     */
    private static final int WECHAT = 1;
    private static final int ALIPAY = 2;
    private static final int YOPOINTPAY = 3;
    private static final int BOCPAY = 4;
    /**
     * Stays -1 until a way is known; for the pre-pay ways it is set only after getPrePay succeeds,
     * so a back press before then takes the cancel path.
     */
    private int payWay = -1;
    private Timer mTimer;
    /**
     * 支付通道 代號
     */
    private String gateWayCode,payQr = "",chanelCode = "";

    /**
     * doGetToPayQrTimer is cleared when the QR task is scheduled so it is scheduled at most once.
     * canDoquery and doquery are true when no request is outstanding: each tick clears one before
     * sending, and the reply's listener sets it again.
     */
    private boolean doGetToPayQrTimer = false,canDoquery = false;
    private boolean doGetPayStatusTimer = false,doquery = false;
    private Timer mQrCodeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout and ButterKnife.bind must come before getIntentParamers, which
        // sets texts on bound views, and initProperty must create the timers before any branch
        // schedules on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paybyscancode);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // Creates each timer only if absent and arms its flags so the first schedule call and the
        // first tick go through.
        if (null == mTimer){
            mTimer = new Timer();
            doGetPayStatusTimer = true;
            doquery = true;
        }
        if (null == mQrCodeTimer){
            mQrCodeTimer = new Timer();
            doGetToPayQrTimer = true;
            canDoquery = true;
        }
    }

    @Override
    protected void getIntentParamers() {
        int flag = getIntent().getFlags();
        // The order comes from the GetPoResult extra, and gatewayCode is reused by both pre-pay
        // and QR polling.
        poResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");
        gateWayCode=getIntent().getStringExtra("gateWayCode");
        String title = getIntent().getStringExtra("payWayName");
        // The name is compared with localized string resources, so the caller must pass exactly
        // one of them; an unmatched name only sets the title and starts no request or polling.
        if (getString(R.string.settlement_yopoint).equals(title)) {
            tv_wechatAndAlipayTip.setText(getString(R.string.settle_anywherepaytip));
            tv_wechatAndAlipayTip.setVisibility(View.VISIBLE);
            // Local QR path: no server request is needed for the code, so status polling starts at
            // once.
            getAnywhereQr(poResult);
            validateAnyWherePaytStatus();
        } else if (getString(R.string.pay_alipay).equals(title)) {
            tv_wechatAndAlipayTip.setVisibility(View.VISIBLE);
            getPreOrderPay(poResult, ALIPAY);
        } else if (getString(R.string.pay_wechatpay).equals(title)) {
            tv_wechatAndAlipayTip.setVisibility(View.VISIBLE);
            getPreOrderPay(poResult, WECHAT);
        } else if (getString(R.string.pay_taifungpay).equals(title)) {
            tv_wechatAndAlipayTip.setVisibility(View.VISIBLE);
            // This way skips getPrePay and polls for the QR directly.
            taifungPay(poResult);
        }else if (getString(R.string.pay_bocpay).equals(title)){
            tv_wechatAndAlipayTip.setVisibility(View.VISIBLE);
            getPreOrderPay(poResult, BOCPAY);
        }

        tvTitle.setText(title);
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        cancelQrCodeTimer();
    }

    @Override
    public void onBackPressed() {
        // For the local-QR way the screen just closes; otherwise it asks the server to cancel
        // payment for this order and finishes only when that succeeds, so a failed cancel leaves
        // the user here.
        if (payWay == YOPOINTPAY) {
            finish();
        } else {
            CasherUpdateStatusInfo update = new CasherUpdateStatusInfo();
            update.setOpt(LocalParamers.shareInstance().getAuthName());
            List<String> orders = new ArrayList<>();
            orders.add(poResult.getTxKeyid());
            update.setOrderHeaderKeyids(orders);
            update.setUpdateType("1");
            paymentBusiness.cancelPay(update, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void response) {
                    finish();
                }
            });
        }
    }

    private void getAnywhereQr(GetPoResult result) {
        payWay = YOPOINTPAY;
        String merchantCode = result.getMtCode();
        String txKeyid = result.getTxKeyid();
        String cost = result.getPoAmt();
        // The key is fixed fields plus the merchant code, order key and amount, joined with
        // semicolons and ending in 0; NO_WRAP Base64 keeps the encoded text on one line so it fits
        // a single query parameter.
        String dlKey = "YPAPI" + ";" + merchantCode + ";" + "YoShop" + ";" + txKeyid + ";" + cost + ";" + 0;
        String dlCode = Base64.encodeToString(dlKey.getBytes(), Base64.NO_WRAP);
        String url="https://www.qrpay.example/dl.d?code="+dlCode;

        // The bitmap goes into ivWifiQrCode, and ivYopoint is made visible alongside it.
        Bitmap mBitmap = CreateQRCodeUtil.getQRCodeBitmap(url);
        ivYopoint.setVisibility(View.VISIBLE);
        ivWifiQrCode.setImageBitmap(mBitmap);
    }

    private void getPreOrderPay(final GetPoResult result, final int payWay) {
        CasherGwQrcodeInfo casherGwQrcodeInfo = new CasherGwQrcodeInfo();
        casherGwQrcodeInfo.setOpt(LocalParamers.shareInstance().getAuthName());
        casherGwQrcodeInfo.setTxKeyid(result.getTxKeyid());
        casherGwQrcodeInfo.setChanelCode(gateWayCode);

        Loading.show();
        // No error listener is passed, so a failed pre-pay starts no QR polling and leaves payWay
        // at -1.
        paymentBusiness.getPrePay(casherGwQrcodeInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                PayByScanCodeActivity.this.getToPayQr(result);
                PayByScanCodeActivity.this.payWay = payWay;
            }
        });
    }

    private void taifungPay(GetPoResult result) {
        Loading.show();
        getToPayQr(result);
    }

    private void getToPayQr(final GetPoResult result) {
        // A null timer means polling was already cancelled; clearing the flag before scheduling
        // keeps a second call from adding another task.
        if ((null != mQrCodeTimer)&&doGetToPayQrTimer){
            doGetToPayQrTimer = false;
            final ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    // Re-arms polling after an error so the next 500 ms tick retries.
                    canDoquery = true;
                    Loading.cancel();
                }
            };
            final SuccessListener successListener = new SuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        YoCashConfirmResult result = (YoCashConfirmResult) response;
                        // A missing reply or empty QR URL counts as not ready yet, and the next
                        // tick asks again.
                        if ((result != null)&&!ValidateUtil.validateEmpty(result.getQrCodeUrl())) {
                            Loading.cancel();
                            // QR polling stops as soon as a URL arrives, before the status poll is
                            // started below.
                            cancelQrCodeTimer();
                            payQr = result.getQrCodeUrl();
                            Bitmap mBitmap = CreateQRCodeUtil.getQRCodeBitmap(payQr);
                            ivYopoint.setVisibility(View.VISIBLE);
                            ivWifiQrCode.setImageBitmap(mBitmap);
                            payQr = "".intern();
                            validateAnyWherePaytStatus();
                        }
                    }catch (Exception e){
                    }
                    // Set after every reply; once the timer is cancelled no further tick reads it.
                    canDoquery = true;
                }
            };
            // Delay 0 and period 500 ms: the first request goes out immediately and the tick runs
            // on the Timer's own background thread.
            mQrCodeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Skips the tick while a request is outstanding: a reply taking 1.2 s makes
                    // the ticks at 0.5 s and 1.0 s return early, and the next request goes at 1.5
                    // s.
                    if (!canDoquery){
                        return;
                    }
                    canDoquery = false;
                    paymentBusiness.getPayQR(result.getTxKeyid(),gateWayCode,successListener,errorListener);
                }
            },0,500);
        }
    }

    private void validateAnyWherePaytStatus() {
        // cancelTimer nulls mTimer, so nothing is scheduled once payment has succeeded or the
        // activity has been destroyed.
        if ((null != mTimer)&&doGetPayStatusTimer) {
            final ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    Loading.cancel();
                    doquery = true;
                }
            };
            final SuccessListener successListener = new SuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        GetPoResult result = (GetPoResult) response;
                        // Only an order with a non-empty PO code and the PAID status code counts
                        // as paid; any other reply keeps polling.
                        if ((result != null)
                                && !ValidateUtil.validateEmpty(result.getPoCode())
                                && PayStatusEnum.PAID.getTypeCode().equals(result.getPayStatus())) {
                            // Cancel first so a later tick cannot open the success screen a second
                            // time.
                            cancelTimer();
                            goSettleSuccessActivity(result);
                        }
                    }catch (Exception e){
                    }
                    doquery = true;
                }
            };
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!doquery){
                        return;
                    }
                    doquery = false;
                    // Polls with the stored poResult's key, not with a parameter.
                    CheckOrderBusiness.shareInstance().checkPaidOrderToGetPoResult(poResult.getTxKeyid(),successListener,errorListener);
                }
            },0,3000);
        }
    }

    private void goSettleSuccessActivity(GetPoResult result) {
        // Passes the paid order under the same extra key this activity reads, and finishes so that
        // back does not return to the QR screen.
        Intent intent = new Intent(this, SettleSuccessActivity.class);
        intent.putExtra("GetPoResult", result);
        intent.setFlags(1);
        startActivity(intent);
        finish();
    }

    private void cancelQrCodeTimer(){
        // Timer.cancel discards pending tasks; nulling makes the getToPayQr guard fail so QR
        // polling cannot restart, and a repeat call does nothing.
        if (mQrCodeTimer!=null) {
            mQrCodeTimer.cancel();
            mQrCodeTimer = null;
        }
    }

    private void cancelTimer(){
        // Same pattern for the status timer, which guards validateAnyWherePaytStatus against
        // rescheduling.
        if (mTimer!=null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
