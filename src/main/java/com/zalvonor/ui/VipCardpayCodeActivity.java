/*
 * Shows a member card's payment QR code and keeps it current by polling the server. The card
 * arrives in the launching intent and fills the header texts. A single-thread scheduler then asks
 * for the card's pay code every 5 seconds and redraws the QR image only when the code changes.
 * When a later response reports status "1", the activity opens the success screen and closes. Two
 * tabs toggle polling: the pay-code tab turns it on, while the scan tab turns it off and starts
 * the scan flow after registration and permission checks.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.wsbean.result.PayCodeResult;
import com.zalvonor.utils.CreateQRCodeUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.yopoint.R;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

public class VipCardpayCodeActivity extends BaseActivity {

    @BindView(R.id.tv_manage_nema)
    TextView tvManageNema;
    @BindView(R.id.tv_vipcard_nema)
    TextView tvVipcardNema;
    @BindView(R.id.tv_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.iv_pay_qr)
    ImageView ivPayQr;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_scan_pay)
    ImageView ivScanPay;

    private MemberCardInfo memberCardInfo;
    /**
     * Request code handed to EasyPermissions so that the permission result for the scan flow can
     * be told apart from other requests.
     */
    private final int REQUESTPERMISSION_SCAN = 1; //扫一扫权限
    /**
     * Volatile because the click handlers write it on the UI thread while the scheduler thread
     * reads it in vipcardpayQRCode.
     */
    private volatile boolean startThread = true;
    private ScheduledExecutorService executorService;
    /**
     * Last response whose pay code is drawn; it stays null until the first successful poll, and it
     * is compared against each new response.
     */
    private PayCodeResult payCodeResult;
    /**
     * A status of "1" in the first response is not treated as a payment; that response only
     * records and draws the code.
     */
    private boolean firstEntrySign = true; //第一次进来查询支付码结果

    @Override
    protected void onDestroy() {
        // Shutting down stops further scheduled polls so they do not keep running after the screen
        // is gone.
        if (null != executorService) {
            executorService.shutdown();
            executorService = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card_pay_code);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        // The scheduler is created after getIntentParamers so memberCardInfo is already set when
        // the first poll runs at delay 0; later polls follow every 5 seconds on the one pool
        // thread.
        executorService = new ScheduledThreadPoolExecutor(1);
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                vipcardpayQRCode();
            }
        }, 0, 5, TimeUnit.SECONDS);
    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void getIntentParamers() {
        memberCardInfo = (MemberCardInfo) getIntent().getSerializableExtra("memberCardInfo");
        if (null != memberCardInfo) {
            tvManageNema.setText(memberCardInfo.getMertName());
            tvVipcardNema.setText(memberCardInfo.getCardName());
            // The balance is assumed to sit at the end of the text; for a template ending in xxx
            // and a value of "12.50", a 13-character result gives highStart 8, so characters 8 to
            // 13 get the orange colour.
            String currentBalance = getString(R.string.current_balance).replace("xxx", memberCardInfo.getCardCashValue());
            String highStr = memberCardInfo.getCardCashValue();
            int highStart = currentBalance.length() - highStr.length();
            SpannableString spannable = YPAbsoluteSizeSpan.setTextColorSpan(currentBalance, ContextCompat.getColor(this, R.color.bg_orange_color), highStart, currentBalance.length());
            tvCurrentBalance.setText(spannable);
        }
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
        // Called from onCreate before any poll has answered, so there it does nothing; the QR
        // first appears once onSuccess stores a result and calls this again.
        if (null != payCodeResult) {
            Bitmap payQRMap = CreateQRCodeUtil.getQRCodeBitmap(payCodeResult.getPayCode());
            ivPayQr.setImageBitmap(payQRMap);
        }
    }

    private void vipcardpayQRCode() {
        // While startThread is false, the timer keeps firing and only the request is skipped, so
        // switching back resumes within 5 seconds.
        if (startThread)
            MemberCardBusiness.shareInstance().getVipcardpayCode(memberCardInfo.getCardKeyid(), new SuccessListener<PayCodeResult>() {
                @Override
                public void onSuccess(PayCodeResult item) {
                    if ("1".equals(item.getPayStatus()) && !firstEntrySign) {//支付成功
                        Intent intent = new Intent(context, ScanCodePaySuccessActivity.class);
                        intent.putExtra("payCodeResult", item);
                        startActivity(intent);
                        finish();
                    } else {
                        firstEntrySign = false;
                        // Redrawing only on a changed code avoids rebuilding the bitmap on every
                        // 5-second poll.
                        if (null == payCodeResult || !payCodeResult.getPayCode().equals(item.getPayCode())) {
                            payCodeResult = item;
                            initViewValue();
                        }
                    }
                }
            });
    }

    /*
    * 会员卡支付以及切换状态
    * */
    @OnClick(R.id.ll_payment_code)
    protected void paymentCodeOnClick() {
        ivQrcode.setImageResource(R.drawable.icon_qrcode);
        ivScanPay.setImageResource(R.drawable.icon_scaner_off);//扫码支付
        // Polling resumes on the next scheduler tick, not immediately.
        startThread = true;
    }

    @OnClick(R.id.ll_scan_pay)
    protected void scanPayOnClick() {
        // Stops pay-code requests while the scan tab is selected, so a payment result is not acted
        // on from this tab.
        startThread = false;
        ivScanPay.setImageResource(R.drawable.icon_scaner_on);
        ivQrcode.setImageResource(R.drawable.icon_qrcode_off);
        if (!AccountBusiness.shareInstance().hadRegisted()) {  //未进行手机号注册
            needBindPhone();
        } else {
            // Runtime permission checks apply only from Android 6.0; older versions grant camera
            // and location at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String perms[] = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(context, perms)) {
                    context.forwardPhoneGap("ypanywhere");
                } else {
                    // The outcome is delivered to the activity under REQUESTPERMISSION_SCAN; the
                    // scan is not started here.
                    EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, perms);
                }
            } else {
                context.forwardPhoneGap("ypanywhere");
            }
        }
    }

    /*
     * 跳转到绑定手机号页
     * */
    private void needBindPhone() {
        Intent toActivateAccount = new Intent(context, ActivateAccountActivity.class);
        startActivity(toActivateAccount);
    }

    @OnClick(R.id.rl_card_description)
    protected void cardDescriptionOnClick() {
        Intent intent = new Intent(this, QRCodeDescriptionActivity.class);
        startActivity(intent);
    }
}
